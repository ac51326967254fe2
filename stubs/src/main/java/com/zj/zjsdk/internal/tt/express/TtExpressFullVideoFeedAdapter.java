// Stand-in for the ZJ ad SDK (com.zj): its TtExpressFullVideoFeedAdapter network adapter; with no network here it loads nothing.
package com.zj.zjsdk.internal.tt.express;

import android.app.Activity;
import android.view.ViewGroup;
import com.zj.zjsdk.ad.ZjSize;
import com.zj.zjsdk.ad.express.ZjExpressFullVideoFeedListener;
import com.zj.zjsdk.base.express.ExpressFullVideoBase;

public class TtExpressFullVideoFeedAdapter extends ExpressFullVideoBase {
    public TtExpressFullVideoFeedAdapter(Activity activity, String adId, ViewGroup container, ZjSize viewSize, ZjExpressFullVideoFeedListener listener) {
        super(activity, adId, viewSize, listener);
    }
}
