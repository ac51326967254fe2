/*
 * Wraps a platform WebView behind the WebController interface. The constructor stores the view and
 * a referer and configures settings and a download handler at once, so the view is ready before
 * any load. setPageListener installs a client that forwards page events to the listener before the
 * default handling. That client also keeps network URLs in the same view, adding the referer for
 * one payment host, and hands other schemes to an outside app.
 */
package com.meltara.speech.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import android.graphics.Bitmap;

import java.util.HashMap;

public class SystemWebController implements WebController {

    public WebView webView;
    /**
     * Referer header value, sent only on payment-host loads; null or empty means no header is
     * added.
     */
    public String referer;

    public SystemWebController(WebView webView, String referer) {
        this.webView = webView;
        this.referer = referer;
        configure(webView);
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener l) {
        webView.setOnTouchListener(l);
    }

    public void configure(WebView webView) {
        // Downloads are not fetched by the page; each is handed to an outside app through
        // DownloadHandler.
        webView.setDownloadListener(new DownloadHandler(webView.getContext()));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setMediaPlaybackRequiresUserGesture(true);
        settings.setTextZoom(100);
        settings.setSupportZoom(true);
        // Wide viewport together with overview mode makes pages honor their viewport meta tag and
        // open zoomed out to the screen width.
        settings.setUseWideViewPort(true);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);

        // App cache capped at 8 * 1024 * 1024 = 8,388,608 bytes, kept in the app's cache
        // directory.
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(webView.getContext().getCacheDir().getAbsolutePath());

        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // This later call replaces the true set above, so media may play without a user gesture.
        settings.setMediaPlaybackRequiresUserGesture(false);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // https 页面仅允许加载被动的 http 内容（如图片），脚本与框架不加载
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    public void setPageListener(PageListener pageListener) {
        // Each call replaces the whole WebViewClient, so only the latest listener gets events;
        // until it is called, the URL handling in RefererWebViewClient is not installed either.
        webView.setWebViewClient(new ListenerWebViewClient(pageListener));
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

    public class ListenerWebViewClient extends RefererWebViewClient {

        public final PageListener pageListener;

        public ListenerWebViewClient(PageListener pageListener) {
            this.pageListener = pageListener;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            pageListener.onPageStarted(SystemWebController.this, url, favicon);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            pageListener.onReceivedError(SystemWebController.this, errorCode, description, failingUrl);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            pageListener.onPageFinished(SystemWebController.this, url);
            super.onPageFinished(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // The listener is only notified; the default response, null, is returned, so the view
            // loads the resource normally.
            pageListener.shouldInterceptRequest(SystemWebController.this, url);
            return super.shouldInterceptRequest(view, url);
        }

    }

    /**
     * Opens a download URL with ACTION_VIEW in whatever app handles it; NEW_TASK lets the start
     * work from a context that is not an activity.
     */
    public static class DownloadHandler implements DownloadListener {

        public final Context context;

        public DownloadHandler(Context context) {
            this.context = context;
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                    long contentLength) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // With no matching app, the download is dropped instead of throwing
            // ActivityNotFoundException.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        }

    }

    public class RefererWebViewClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                Context context = view.getContext();

                // http and https URLs are loaded into this same view, and true is returned so the
                // view does not load them a second time.
                if (URLUtil.isNetworkUrl(url)) {
                    // The header is added only when the URL contains the payment host and the
                    // referer is non-empty; with a null referer the URL loads without it.
                    if (url.contains("https://wx.tenpay.com") && !TextUtils.isEmpty(referer)) {
                        HashMap<String, String> extraHeaders = new HashMap<>();
                        extraHeaders.put("Referer", referer);
                        view.loadUrl(url, extraHeaders);
                    } else {
                        view.loadUrl(url);
                    }
                    return true;
                } else {
                    // Other schemes go to an outside app; clearing component and selector and
                    // requiring BROWSABLE limits matches to browsable activities.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    }
                    // True is returned even when no app matches, so the view never tries to render
                    // an unknown scheme.
                    return true;
                }
            } catch (Exception e) {
                // Any exception from parsing the URL or starting the activity falls back to the
                // default decision.
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    }

}
