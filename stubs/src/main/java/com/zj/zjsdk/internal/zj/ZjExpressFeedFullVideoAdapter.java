// Stand-in for the ZJ ad SDK (com.zj): its own-network feed video adapter; with no ZJ server here it loads nothing.
package com.zj.zjsdk.internal.zj;

import android.app.Activity;
import com.zj.zjsdk.ad.ZjSize;
import com.zj.zjsdk.ad.express.ZjExpressFeedFullVideoListener;
import com.zj.zjsdk.base.express.ExpressAdapter;

public class ZjExpressFeedFullVideoAdapter extends ExpressAdapter {
    public String zj_posId;

    public ZjExpressFeedFullVideoAdapter(Activity activity, String adId, ZjSize viewSize, ZjExpressFeedFullVideoListener listener) {
        super(activity, adId, viewSize, listener);
    }
}
