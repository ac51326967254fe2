// Stand-in for the ZJ ad SDK (com.zj): its TtFullScreenVideoAdapter network adapter; with no network here it loads nothing.
package com.zj.zjsdk.adapter.tt;

import android.app.Activity;
import com.zj.zjsdk.ad.ZjFullScreenVideoAdListener;
import com.zj.zjsdk.base.FullScreenVideoAdBase;

public class TtFullScreenVideoAdapter extends FullScreenVideoAdBase {
    public TtFullScreenVideoAdapter(Activity activity, String adId, ZjFullScreenVideoAdListener listener) {
        super(activity, adId, listener);
    }
}
