// Stand-in for the ADSuyi ad SDK: splash callbacks.
package cn.admobiletop.adsuyi.ad.listener;

import cn.admobiletop.adsuyi.ad.data.ADSuyiAdInfo;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;

public interface ADSuyiSplashAdListener {
    void onAdReceive(ADSuyiAdInfo info);
    void onAdExpose(ADSuyiAdInfo info);
    void onAdClick(ADSuyiAdInfo info);
    void onAdSkip(ADSuyiAdInfo info);
    void onADTick(long countdownSeconds);
    void onAdClose(ADSuyiAdInfo info);
    void onAdFailed(ADSuyiError error);
}
