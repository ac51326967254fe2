// Stand-in for the ZJ ad SDK (com.zj): its KsFullScreenVideoAdapter network adapter; with no network here it loads nothing.
package com.zj.zjsdk.adapter.ks;

import android.app.Activity;
import com.zj.zjsdk.ad.ZjFullScreenVideoAdListener;
import com.zj.zjsdk.base.FullScreenVideoAdBase;

public class KsFullScreenVideoAdapter extends FullScreenVideoAdBase {
    public KsFullScreenVideoAdapter(Activity activity, String adId, ZjFullScreenVideoAdListener listener) {
        super(activity, adId, listener);
    }
}
