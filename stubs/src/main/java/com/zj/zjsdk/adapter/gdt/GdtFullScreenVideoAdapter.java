// Stand-in for the ZJ ad SDK (com.zj): its GdtFullScreenVideoAdapter network adapter; with no network here it loads nothing.
package com.zj.zjsdk.adapter.gdt;

import android.app.Activity;
import com.zj.zjsdk.ad.ZjFullScreenVideoAdListener;
import com.zj.zjsdk.base.FullScreenVideoAdBase;

public class GdtFullScreenVideoAdapter extends FullScreenVideoAdBase {
    public GdtFullScreenVideoAdapter(Activity activity, String adId, ZjFullScreenVideoAdListener listener) {
        super(activity, adId, listener);
    }
}
