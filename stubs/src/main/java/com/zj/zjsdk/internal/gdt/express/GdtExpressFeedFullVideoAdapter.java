// Stand-in for the ZJ ad SDK (com.zj): its GdtExpressFeedFullVideoAdapter network adapter; with no network here it loads nothing.
package com.zj.zjsdk.internal.gdt.express;

import android.app.Activity;
import com.zj.zjsdk.ad.ZjSize;
import com.zj.zjsdk.ad.express.ZjExpressFeedFullVideoListener;
import com.zj.zjsdk.base.express.ExpressAdapter;

public class GdtExpressFeedFullVideoAdapter extends ExpressAdapter {
    public GdtExpressFeedFullVideoAdapter(Activity activity, String adId, ZjSize viewSize, ZjExpressFeedFullVideoListener listener) {
        super(activity, adId, viewSize, listener);
    }
}
