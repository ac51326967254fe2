/*
 * Shows a full-screen dialog whose lower area is a white frame holding a web view tied to the ad
 * object, and loads the given form URL when the dialog is shown. The parent dialog builds its
 * content through createBottomView, and show depends on mWebViewContainer having been set there;
 * if it is still null, the resulting exception is caught and printed, and the dialog is not shown.
 */
package com.elvenor.advlib.__remote__.ui.banner.json2view.view.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elvenor.advlib.__remote__.core.proto.response.AdsObject;
import com.elvenor.advlib.__remote__.framework.ui.webview.WebViewContainer;

public class WebViewFullScreenDialog extends FullScreenDialog {
    private WebViewContainer mWebViewContainer;
    private String formUrl;

    public WebViewFullScreenDialog(Context context, String title, AdsObject adsObject, String formUrl) {
        super(context, title, adsObject);
        this.formUrl = formUrl;
    }

    @Override
    protected View createBottomView() {
        FrameLayout f = new FrameLayout(getContext());
        f.setBackgroundColor(Color.WHITE);
        mWebViewContainer = new WebViewContainer(getContext(),mAdsObject);
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // The web view height is the screen height in pixels less 60, so a 1920-pixel-high screen
        // gives 1860.
        mWebViewContainer.initLayout(dm.heightPixels-60,null);
        mWebViewContainer.initWebView();
        // The ad object goes to the container's constructor and also straight to its web view.
        mWebViewContainer.getWebView().setAdsObject(mAdsObject);
        f.addView(mWebViewContainer);
        f.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        return f;
    }

    @Override
    public void show() {
        try {
            mWebViewContainer.getWebView().loadUrl(formUrl);
            super.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
