// Stand-in for the AnyThink (TopOn) native-banner view: a load with a unit id fills it with a placeholder, a solid
// block titled 广告, and reports it loaded and shown; an empty unit id answers an error.
package com.anythink.nativead.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;

import java.util.Map;

public class ATNativeBannerView extends FrameLayout {
    private ATNativeBannerListener listener;
    private String unitId;

    public ATNativeBannerView(Context context) {
        super(context);
    }

    /** The placeholder takes the size of the view. */
    public void setBannerConfig(ATNativeBannerConfig config) {
    }

    public void setUnitId(String unitId) { this.unitId = unitId; }

    public void setAdListener(ATNativeBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd(Map<String, String> extra) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(unitId)) {
                if (listener != null) listener.onAdError("no ad: the unit id is empty");
                return;
            }
            removeAllViews();
            addView(com.anythink.banner.api.ATBannerView.placeholder(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (listener != null) {
                listener.onAdLoaded();
                listener.onAdShow(new ATAdInfo());
            }
        });
    }
}
