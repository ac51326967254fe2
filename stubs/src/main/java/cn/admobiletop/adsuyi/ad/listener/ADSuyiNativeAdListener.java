// Stand-in for the ADSuyi ad SDK: native ad callbacks.
package cn.admobiletop.adsuyi.ad.listener;

import java.util.List;

import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;

public interface ADSuyiNativeAdListener {
    void onAdReceive(List<ADSuyiNativeAdInfo> infos);
    void onAdExpose(ADSuyiNativeAdInfo info);
    void onAdClick(ADSuyiNativeAdInfo info);
    void onAdClose(ADSuyiNativeAdInfo info);
    void onRenderFailed(ADSuyiNativeAdInfo info, ADSuyiError error);
    void onAdFailed(ADSuyiError error);
}
