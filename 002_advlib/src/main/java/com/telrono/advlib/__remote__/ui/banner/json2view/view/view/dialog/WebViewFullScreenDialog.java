/*
 * Fills the sheet with a LandingPageView built from the ad object and loads the form address into
 * it when the dialog is shown. The web view is created in createBottomView during the base
 * constructor, before formUrl is stored. That is why loading waits until show.
 */
package com.telrono.advlib.__remote__.ui.banner.json2view.view.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.framework.ChromeFw.webview.LandingPageView;

public class WebViewFullScreenDialog extends FullScreenDialog {

    private String formUrl;
    private LandingPageView mWebViewContainer;

    public WebViewFullScreenDialog(@NonNull Context context, String title, AdsObject adsObject, String formUrl, boolean isFullScreen) {
        super(context, title, adsObject, isFullScreen);
        this.formUrl = formUrl;
    }

    @Override
    protected View createBottomView() {
        FrameLayout frameLayout = new FrameLayout(getContext());
        frameLayout.setBackgroundColor(Color.WHITE);
        mWebViewContainer = new LandingPageView(getContext(), mAdsObject);

        int screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        // The height passed is in raw pixels, the screen height minus 60. For example, 1920 - 60 =
        // 1860.
        mWebViewContainer.setupWebView(screenHeight - 60, null);
        mWebViewContainer.initViews();
        mWebViewContainer.getWebContainer().bindAds(mAdsObject);
        frameLayout.addView(mWebViewContainer);

        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return frameLayout;
    }

    @Override
    public void show() {
        try {
            // The page load starts before super.show. If load or show throws, the error is printed
            // and the dialog does not appear.
            mWebViewContainer.getWebContainer().load(formUrl);
            super.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
