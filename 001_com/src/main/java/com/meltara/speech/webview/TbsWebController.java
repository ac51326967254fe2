package com.meltara.speech.webview;

import android.graphics.Bitmap;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/** The web page of a voice ad's task in Tencent's X5 WebView, as SystemWebController runs it in the system's. */
public class TbsWebController implements WebController {
    public final WebView webView;
    public final String referer;

    public TbsWebController(WebView webView, String referer) {
        this.webView = webView;
        this.referer = referer;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener listener) {
        webView.setOnTouchListener(listener);
    }

    @Override
    public void setPageListener(PageListener pageListener) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pageListener.onPageStarted(TbsWebController.this, url, favicon);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                pageListener.onReceivedError(TbsWebController.this, errorCode, description, failingUrl);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                pageListener.onPageFinished(TbsWebController.this, url);
                super.onPageFinished(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                pageListener.shouldInterceptRequest(TbsWebController.this, url);
                return super.shouldInterceptRequest(view, url);
            }
        });
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public boolean canGoBack() {
        return webView.canGoBack();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return webView.canScrollVertically(direction);
    }

    @Override
    public void goBack() {
        webView.goBack();
    }
}
