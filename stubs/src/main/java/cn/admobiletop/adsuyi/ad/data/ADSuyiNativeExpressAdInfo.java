// Stand-in for the ADSuyi ad SDK: a loaded native express ad (none is ever delivered here).
package cn.admobiletop.adsuyi.ad.data;

import android.view.View;
import android.view.ViewGroup;

public abstract class ADSuyiNativeExpressAdInfo extends ADSuyiNativeAdInfo {
    public abstract View getNativeExpressAdView(ViewGroup container);

    public abstract void render(ViewGroup container);
}
