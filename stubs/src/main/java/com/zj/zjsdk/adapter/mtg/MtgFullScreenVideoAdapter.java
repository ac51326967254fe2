// Stand-in for the ZJ ad SDK (com.zj): its MtgFullScreenVideoAdapter network adapter; with no network here it loads nothing.
package com.zj.zjsdk.adapter.mtg;

import android.app.Activity;
import com.zj.zjsdk.ad.ZjFullScreenVideoAdListener;
import com.zj.zjsdk.base.FullScreenVideoAdBase;

public class MtgFullScreenVideoAdapter extends FullScreenVideoAdBase {
    public MtgFullScreenVideoAdapter(Activity activity, String adId, String unitId, ZjFullScreenVideoAdListener listener) {
        super(activity, adId, listener);
    }
}
