/*
 * Chooses which WebView implementation backs a page and returns its controller, passing the url
 * argument on to the controller's constructor; for the system view it becomes the referer.
 */
package com.meltara.speech.webview;

import android.view.ViewGroup;
import android.webkit.WebView;

public class WebViewFactory {

    public static WebController create(WebView webView, String url, int activityStyle) {
        boolean isTencentTbs = isTencentTbs();
        // The view is replaced only when the alternative WebView class is present and
        // activityStyle is 1; otherwise the given view is kept.
        if (isTencentTbs && activityStyle == 1) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
            // Reusing the index, layout params and id puts the new view exactly where the old one
            // was, so lookups by id still find it; the old view must have a ViewGroup parent.
            int index = parent.indexOfChild(webView);
            parent.removeView(webView);
            com.tencent.smtt.sdk.WebView tbsWebView = new com.tencent.smtt.sdk.WebView(webView.getContext());
            tbsWebView.setId(webView.getId());
            parent.addView(tbsWebView, index, layoutParams);
            return new TbsWebController(tbsWebView, url);
        } else {
            return new SystemWebController(webView, url);
        }
    }

    /**
     * Detects the library by loading its class; a ClassNotFoundException or any other Exception
     * means it is treated as absent.
     */
    private static boolean isTencentTbs() {
        try {
            Class.forName("com.tencent.smtt.sdk.WebView");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

}
