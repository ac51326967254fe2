// Stand-in for the AnyThink (TopOn) loaded native ad: a placeholder titled 广告, drawn by the app's renderer on a
// plain solid background; it reports its impression once it is laid out on screen.
package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.List;

public class NativeAd {
    private final CustomNativeAd ad = new CustomNativeAd() {
    };
    private ATNativeEventListener listener;

    NativeAd() {
        ad.setTitle("广告");
    }

    public void setNativeEventListener(ATNativeEventListener listener) { this.listener = listener; }

    /** The placeholder has no close button. */
    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void renderAdView(ATNativeAdView view, ATNativeAdRenderer renderer) {
        View content = renderer.createView(view.getContext(), 0);
        renderer.renderAdView(content, ad);
        content.setBackgroundColor(0xFFFFE0B2);
        if (content instanceof TextView) ((TextView) content).setGravity(android.view.Gravity.CENTER);
        view.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void prepare(ATNativeAdView view, List<View> clickViews, FrameLayout.LayoutParams closeParams) {
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                if (listener != null) listener.onAdImpressed(view, new ATAdInfo());
                return true;
            }
        });
    }

    public void destory() {
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
