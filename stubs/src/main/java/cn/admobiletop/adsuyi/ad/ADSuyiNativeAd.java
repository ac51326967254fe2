// Stand-in for the ADSuyi ad SDK: native ad loader.
package cn.admobiletop.adsuyi.ad;

import android.app.Activity;

import cn.admobiletop.adsuyi.ad.entity.ADSuyiExtraParams;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;
import cn.admobiletop.adsuyi.ad.listener.ADSuyiNativeAdListener;

public class ADSuyiNativeAd extends ADSuyiAdLoader {
    private ADSuyiNativeAdListener listener;
    private ADSuyiExtraParams extraParams;

    public ADSuyiNativeAd(Activity activity) { super(activity); }

    public void setLocalExtraParams(ADSuyiExtraParams extraParams) { this.extraParams = extraParams; }

    public void setListener(ADSuyiNativeAdListener listener) { this.listener = listener; }

    @Override
    void fail(ADSuyiError error) { if (listener != null) listener.onAdFailed(error); }
}
