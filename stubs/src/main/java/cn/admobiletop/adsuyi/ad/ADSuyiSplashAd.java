// Stand-in for the ADSuyi ad SDK: splash loader, showing into the given container.
package cn.admobiletop.adsuyi.ad;

import android.app.Activity;
import android.view.ViewGroup;

import cn.admobiletop.adsuyi.ad.error.ADSuyiError;
import cn.admobiletop.adsuyi.ad.listener.ADSuyiSplashAdListener;

public class ADSuyiSplashAd extends ADSuyiAdLoader {
    private final ViewGroup container;
    private ADSuyiSplashAdListener listener;

    public ADSuyiSplashAd(Activity activity, ViewGroup container) { super(activity); this.container = container; }

    public void setListener(ADSuyiSplashAdListener listener) { this.listener = listener; }

    @Override
    void fail(ADSuyiError error) { if (listener != null) listener.onAdFailed(error); }
}
