package com.lanvadex;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders a TopOn native ad as its title; the rendered view is the click area passed to prepare.
 */
public class TONativeRender implements ATNativeAdRenderer<CustomNativeAd> {
    private final Context context;
    private final List<View> clickView = new ArrayList<>();

    public TONativeRender(Context context) {
        this.context = context;
    }

    @Override
    public View createView(Context context, int networkFirmId) {
        return new TextView(this.context);
    }

    @Override
    public void renderAdView(View view, CustomNativeAd ad) {
        ((TextView) view).setText(ad.getTitle());
        clickView.clear();
        clickView.add(view);
    }

    public List<View> getClickView() {
        return clickView;
    }
}
