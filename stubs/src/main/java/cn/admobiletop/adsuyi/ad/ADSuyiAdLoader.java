// Stand-in for the ADSuyi ad SDK: what its loaders share; with no ad server every load answers "no ad".
package cn.admobiletop.adsuyi.ad;

import android.app.Activity;

import cn.admobiletop.adsuyi.ad.error.ADSuyiError;

abstract class ADSuyiAdLoader {
    final Activity activity;

    ADSuyiAdLoader(Activity activity) { this.activity = activity; }

    public void loadAd(String posId) {
        activity.runOnUiThread(() -> fail(new ADSuyiError(-1, "no ad: " + posId)));
    }

    abstract void fail(ADSuyiError error);

    public void release() {}
}
