// Stand-in for the ADSuyi ad SDK: a loaded native ad (none is ever delivered here).
package cn.admobiletop.adsuyi.ad.data;

public abstract class ADSuyiNativeAdInfo extends ADSuyiAdInfo {
    public abstract boolean isNativeExpress();
}
