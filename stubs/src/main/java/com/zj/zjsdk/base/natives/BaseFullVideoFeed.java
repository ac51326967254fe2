// Stand-in for the ZJ ad SDK (com.zj): base of its NativeFullVideoFeed ads and their network adapters.
package com.zj.zjsdk.base.natives;

import android.app.Activity;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.natives.ZjNativeFullVideoFeedListener;
import com.zj.zjsdk.base.BaseAd;

public abstract class BaseFullVideoFeed extends BaseAd {
    public ZjNativeFullVideoFeedListener feedListener;

    public BaseFullVideoFeed(Activity activity, String posId, ZjNativeFullVideoFeedListener feedListener) {
        super(activity, posId, "NativeFullVideoFeed");
        this.feedListener = feedListener;
    }

    public void setPlatAndId(String platform, String posId) {
        this.platform = platform;
        this.zjPosId = posId;
    }

    protected void onZjAdError(ZjAdError error) {
        if (feedListener != null) feedListener.onZjAdError(error);
    }

    /** No ad network is reachable here: a load fails at once, and the mediator may try its next placement. */
    public void loadAd(int count) {
        ZjAdError error = new ZjAdError(999996, "no ad");
        onZjAdError(error);
    }

    public void loadAd() {
        loadAd(1);
    }
}
