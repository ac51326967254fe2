// Stand-in for the ADSuyi ad SDK: a loaded interstitial (none is ever delivered here).
package cn.admobiletop.adsuyi.ad.data;

import android.app.Activity;

public abstract class ADSuyiInterstitialAdInfo extends ADSuyiAdInfo {
    public abstract void showInterstitial(Activity activity);

    public abstract void release();
}
