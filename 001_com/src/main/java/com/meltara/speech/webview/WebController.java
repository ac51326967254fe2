/*
 * Lets callers drive either a platform web view or an alternative one through the same calls.
 * PageListener has empty defaults, so a listener overrides only the page events it needs.
 */
package com.meltara.speech.webview;

import android.graphics.Bitmap;
import android.view.View;

public interface WebController {

    void setOnTouchListener(View.OnTouchListener listener);

    void setPageListener(final PageListener pageListener);

    void loadUrl(String url);

    boolean canGoBack();

    boolean canScrollVertically(int i);

    void goBack();

    class PageListener {

        public void onPageStarted(WebController webController, String url, Bitmap favicon) {}

        public void onReceivedError(WebController webController, int errorCode, String description, String failingUrl) {}

        public void onPageFinished(WebController webController, String url) {}

        public void shouldInterceptRequest(WebController webController, String url) {}

    }

}
