// Stand-in for the ZJ ad SDK (com.zj): its GdtExpressFullVideoFeedAdapter network adapter; with no network here it loads nothing.
package com.zj.zjsdk.internal.gdt.express;

import android.app.Activity;
import android.view.ViewGroup;
import com.zj.zjsdk.ad.express.ZjExpressFullVideoFeedListener;
import com.zj.zjsdk.base.express.ExpressFullVideoBase;

public class GdtExpressFullVideoFeedAdapter extends ExpressFullVideoBase {
    public GdtExpressFullVideoFeedAdapter(Activity activity, String adId, ZjExpressFullVideoFeedListener listener, ViewGroup container) {
        super(activity, adId, null, listener);
    }
}
