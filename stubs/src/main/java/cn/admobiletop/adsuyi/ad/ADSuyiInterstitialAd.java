// Stand-in for the ADSuyi ad SDK: interstitial loader.
package cn.admobiletop.adsuyi.ad;

import android.app.Activity;

import cn.admobiletop.adsuyi.ad.error.ADSuyiError;
import cn.admobiletop.adsuyi.ad.listener.ADSuyiInterstitialAdListener;

public class ADSuyiInterstitialAd extends ADSuyiAdLoader {
    private ADSuyiInterstitialAdListener listener;

    public ADSuyiInterstitialAd(Activity activity) { super(activity); }

    public void setListener(ADSuyiInterstitialAdListener listener) { this.listener = listener; }

    @Override
    void fail(ADSuyiError error) { if (listener != null) listener.onAdFailed(error); }
}
