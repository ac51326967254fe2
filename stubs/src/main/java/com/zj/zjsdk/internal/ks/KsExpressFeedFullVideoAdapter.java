// Stand-in for the ZJ ad SDK (com.zj): its KsExpressFeedFullVideoAdapter network adapter; with no network here it loads nothing.
package com.zj.zjsdk.internal.ks;

import android.app.Activity;
import com.zj.zjsdk.ad.ZjSize;
import com.zj.zjsdk.ad.express.ZjExpressFeedFullVideoListener;
import com.zj.zjsdk.base.express.ExpressAdapter;

public class KsExpressFeedFullVideoAdapter extends ExpressAdapter {
    public KsExpressFeedFullVideoAdapter(Activity activity, String adId, ZjSize viewSize, ZjExpressFeedFullVideoListener listener) {
        super(activity, adId, viewSize, listener);
    }
}
