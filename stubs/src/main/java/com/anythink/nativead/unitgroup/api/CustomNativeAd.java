// Stand-in for the AnyThink (TopOn) base of a custom-network native ad. The notify* events go to the
// listener that the SDK sets as it renders the ad; the defaults are those of an ad with no media, logo or extras.
package com.anythink.nativead.unitgroup.api;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.BaseAd;

import java.util.List;

public abstract class CustomNativeAd extends BaseAd {
    private String title;
    private String mainImageUrl;
    private List<String> imageUrlList;
    private ExtraInfo extraInfo;
    private EventListener eventListener;

    /** The SDK's listener of the ad's events (the name of the notify* method's event). */
    public interface EventListener {
        void onEvent(String event);
    }

    public void setEventListener(EventListener listener) { eventListener = listener; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public void setMainImageUrl(String url) { this.mainImageUrl = url; }

    public void setImageUrlList(List<String> urls) { this.imageUrlList = urls; }

    public ExtraInfo getExtraInfo() { return extraInfo; }

    public View getAdMediaView(Object... object) { return null; }

    public Bitmap getAdLogo() { return null; }

    public boolean isNativeExpress() { return false; }

    public void prepare(View view, FrameLayout.LayoutParams layoutParams) {}

    public void prepare(View view, List<View> clickViewList, FrameLayout.LayoutParams layoutParams) {}

    public void clear(View view) {}

    public void destroy() {}

    public final void notifyAdClicked() { event("onAdClicked"); }

    public final void notifyAdImpression() { event("onAdImpression"); }

    public final void notifyAdDislikeClick() { event("onAdDislikeClick"); }

    private void event(String name) {
        if (eventListener != null) eventListener.onEvent(name);
    }

    public static class ExtraInfo {
        private View closeView;

        public View getCloseView() { return closeView; }
    }
}
