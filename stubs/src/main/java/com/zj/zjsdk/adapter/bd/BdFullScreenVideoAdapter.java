// Stand-in for the ZJ ad SDK (com.zj): its BdFullScreenVideoAdapter network adapter; with no network here it loads nothing.
package com.zj.zjsdk.adapter.bd;

import android.app.Activity;
import com.zj.zjsdk.ad.ZjFullScreenVideoAdListener;
import com.zj.zjsdk.base.FullScreenVideoAdBase;

public class BdFullScreenVideoAdapter extends FullScreenVideoAdBase {
    public BdFullScreenVideoAdapter(Activity activity, String adId, ZjFullScreenVideoAdListener listener) {
        super(activity, adId, listener);
    }
}
