// Stand-in for the AnyThink (TopOn) loaded native ad. ATNative never hands one out (no ad network).
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public abstract class NativeAd {
    public abstract void setNativeEventListener(ATNativeEventListener listener);
    public abstract void setDislikeCallbackListener(ATNativeDislikeListener listener);
    public abstract void renderAdView(ATNativeAdView view, ATNativeAdRenderer<?> renderer);
    public abstract void prepare(ATNativeAdView view, List<View> clickViews, FrameLayout.LayoutParams closeParams);
    public abstract void destory();
    public abstract void onResume();
    public abstract void onPause();
}
