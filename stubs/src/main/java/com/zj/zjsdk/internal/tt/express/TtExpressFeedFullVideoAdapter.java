// Stand-in for the ZJ ad SDK (com.zj): its TtExpressFeedFullVideoAdapter network adapter; with no network here it loads nothing.
package com.zj.zjsdk.internal.tt.express;

import android.app.Activity;
import com.zj.zjsdk.ad.ZjSize;
import com.zj.zjsdk.ad.express.ZjExpressFeedFullVideoListener;
import com.zj.zjsdk.base.express.ExpressAdapter;

public class TtExpressFeedFullVideoAdapter extends ExpressAdapter {
    public TtExpressFeedFullVideoAdapter(Activity activity, String adId, ZjSize viewSize, ZjExpressFeedFullVideoListener listener) {
        super(activity, adId, viewSize, listener);
    }
}
