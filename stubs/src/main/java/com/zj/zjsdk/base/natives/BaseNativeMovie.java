// Stand-in for the ZJ ad SDK (com.zj): base of its NativeAd ads and their network adapters.
package com.zj.zjsdk.base.natives;

import android.app.Activity;
import android.view.ViewGroup;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.natives.ZjNativeMovieAdListener;
import com.zj.zjsdk.base.BaseAd;
import com.zj.zjsdk.platform.common.AdLoadFailNotifier;

public abstract class BaseNativeMovie extends BaseAd {
    public ZjNativeMovieAdListener listener;
    public AdLoadFailNotifier.AdLoadFailListener adapterListener;
    protected ViewGroup container;
    protected boolean autoPlayMuted;
    protected int skipTime;

    public BaseNativeMovie(Activity activity, ViewGroup container, String posId, ZjNativeMovieAdListener listener) {
        super(activity, posId, "NativeAd");
        this.listener = listener;
        this.container = container;
    }

    public void setPlatAndId(String platform, String posId) {
        this.platform = platform;
        this.zjPosId = posId;
    }

    protected void onZjAdError(ZjAdError error) {
        if (listener != null) listener.onZjAdError(error);
    }

    /** No ad network is reachable here: a load fails at once, and the mediator may try its next placement. */
    public void loadAd() {
        ZjAdError error = new ZjAdError(999996, "no ad");
        if (adapterListener != null) adapterListener.onAdLoadFail(posId, platform, error);
        else onZjAdError(error);
    }

    public void setAutoPlayMuted(boolean autoPlayMuted) {
        this.autoPlayMuted = autoPlayMuted;
    }

    public void setSkipTime(int seconds) {
        skipTime = seconds;
    }

    /** Nothing is ever loaded here, so there is nothing to resume or free. */
    public void resume() {
    }

    public void destroy() {
    }
}
