/*
 * Wraps a WebView that shows an ad landing page and hands most behavior to a CpcBridge created
 * during construction. Each constructor runs setup, which creates the bridge, registers the page's
 * JavaScript interfaces, applies settings and layout, and installs the chrome, page, download and
 * long-click clients. Those clients forward page events such as title, progress, errors, resource
 * loads, downloads and URL overrides to the bridge. Hosts bind an ad, set a listener and load a
 * URL through the WebViewApi methods. stop tears the view down once, and handleBack decides
 * whether a back press stays inside the page.
 */
package com.telrono.advlib.__remote__.framework.ChromeFw.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.util.DeviceUtils;
import com.telrono.advlib.__remote__.framework.ChromeFw.JSCallback;
import com.telrono.advlib.__remote__.framework.ChromeFw.JsObjectRegistry;
import com.telrono.advlib.__remote__.utils.Logger;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class CpcWebView extends WebView implements WebViewApi {
    /**
     * Holds the ad, listener and JS callback state. It is created in setup before any JavaScript
     * interface or client is installed, so the clients can forward to it.
     */
    private CpcBridge bridge;
    /**
     * Set to true after the first onPageFinished and never reset here. handleBack only steps back
     * through history once this is true.
     */
    private boolean pageLoaded = false;
    /**
     * Guards stop so the teardown is posted at most once. The first stop call clears it.
     */
    private boolean active = true;

    public CpcWebView(Context context) {
        super(context);
        setup(context);
    }

    public CpcWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public CpcWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup(context);
    }

    /**
     * Runs the page's backClient hook only when the bridge reports that this visibility change
     * should notify the page. When there is no bridge, nothing is run.
     */
    protected void handleVisibilityChanged(View view, int visibility) {
        Logger.verbose(getClass().getSimpleName(), "onVisibilityChanged");
        // Lets the page know the user came back to it
        if (bridge != null && bridge.handleVisibility(visibility)) {
            loadJs("javascript:window.cpcJs.backClient();");
        }
    }

    /**
     * Lets the bridge react to detachment before the view's own detach handling runs. It relies on
     * the bridge that setup created.
     */
    protected void handleDetachedFromWindow() {
        Logger.verbose(getClass().getSimpleName(), "onDetachedFromWindow");
        bridge.onDetached();
        super.onDetachedFromWindow();
    }

    /**
     * Asks the bridge to rewrite the URL and loads nothing when the result is null or empty. If
     * the bridge asks for it, network images are blocked for this load; PageClient.onPageFinished
     * turns them back on.
     */
    public void loadPageUrl(String url) {
        Logger.verbose(getClass().getSimpleName(), "loadUrl %s", url);
        String cooked = bridge.processUrl(url);
        if (!TextUtils.isEmpty(cooked)) {
            if (bridge.shouldBlockImages(cooked)) {
                getSettings().setBlockNetworkImage(true);
            }
            // The ad asks for the page to be opened without a referer
            if (bridge.adsObject != null && bridge.adsObject.native_material != null && bridge.adsObject.native_material.do_referer == 1) {
                // The double-brace map is an anonymous HashMap subclass holding one Referer header
                // with an empty value. It is passed as the extra headers for this single load.
                super.loadUrl(cooked, new HashMap<String, String>() {
                    {
                        put("Referer", "");
                    }
                });
            } else {
                super.loadUrl(cooked);
            }
        }
    }

    /**
     * Runs a script string. On API 19 and above it uses evaluateJavascript with a callback that
     * ignores the result; on older releases it loads the string as a URL. If evaluateJavascript
     * throws, the same string is retried through loadUrl. That path only runs script for
     * javascript: URLs, like the one handleVisibilityChanged passes. Null or empty input does
     * nothing.
     */
    public void loadJs(String url) {
        Logger.verbose(getClass().getSimpleName(), "loadJs %s", url);
        if (!TextUtils.isEmpty(url)) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    evaluateJavascript(url, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                } else {
                    super.loadUrl(url);
                }
            } catch (Exception e) {
                e.printStackTrace();
                super.loadUrl(url);
            }
        }
    }

    /**
     * Stores the ad on the bridge, then sets media autoplay. On API 17 and above, a non-null ad
     * allows playback without a user gesture and a null ad requires one; below API 17 the setting
     * is left alone. A non-empty ua in the ad's native material replaces the whole user agent,
     * including the suffix added in configureSettings.
     */
    @Override
    public void bindAds(AdsObject ads) {
        this.bridge.setAdsObject(ads);
        if (ads == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getSettings().setMediaPlaybackRequiresUserGesture(true);
            }
        } else {
            getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        if (!(ads == null || ads.native_material == null || TextUtils.isEmpty(ads.native_material.ua))) {
            getSettings().setUserAgentString(ads.native_material.ua);
        }
    }

    @Override
    public void setCallback(LandingListener callback) {
        this.bridge.setCallback(callback);
    }

    @Override
    public void callJs(String action, String message, String callback) {
        bridge.callJs(action, message, callback);
    }

    @Override
    public void callJsWithFlag(String action, String message, String callback, boolean deleteAfterCall) {
        bridge.callJsWithFlag(action, message, callback, deleteAfterCall);
    }

    /**
     * Marks the view inactive at once and posts the teardown through View.post, so it runs later
     * from the view's message queue; a second call only logs a warning. The posted work releases
     * the bridge, drops the download listener, stops loading and removes child views.
     */
    @Override
    public void stop() {
        if (!this.active) {
            Logger.warn("ChromeLite", "Already released ...");
            return;
        }
        this.active = false;
        post(new Runnable() {
            @Override
            public void run() {
                Logger.debug("ChromeLiteLite", "Stop performs anything and await further operation", new Object[0]);
                bridge.release();
                setDownloadListener(null);
                stopLoading();
                removeAllViews();
            }
        });
    }

    /**
     * Returns true only when history can go back and a page has finished loading, and then it
     * navigates back. Otherwise it stops the view and returns false so the caller handles the back
     * press. For example, a back press before the first onPageFinished calls stop and yields false
     * even when history exists.
     */
    @Override
    public boolean handleBack() {
        if (super.canGoBack()) {
            if (this.pageLoaded) {
                super.goBack();
                return true;
            }
            Logger.debug("ChromeLite", "The land page didn't load correctly in this session, send BACK event to activity instead of webview.", new Object[0]);
            stop();
            return false;
        }
        stop();
        return false;
    }

    /**
     * resumeTimers runs only for the exact text onResume. Every event, onResume included, is then
     * passed on to the bridge.
     */
    @Override
    public void onLifecycleEvent(String eventText) {
        if ("onResume".equals(eventText)) {
            resumeTimers();
        }
        bridge.onLifecycleEvent(eventText);
    }

    @Override
    public void load(String url) {
        loadPageUrl(url);
    }

    /**
     * Sends the current URL through loadPageUrl again, so the bridge rewrite, image blocking and
     * referer rule all apply a second time.
     */
    @Override
    public void reloadCurrentUrl() {
        loadPageUrl(getUrl());
    }

    @Override
    public JSCallback getBridge() {
        return bridge.getJsCallback();
    }

    @Override
    public void sendEvent(String jsonData) {
        bridge.sendEvent(jsonData);
    }

    /**
     * Treats every URL as non-landing when there is no bridge, so the error callbacks report
     * nothing to it.
     */
    private boolean isLandingUrl(String url) {
        if (bridge == null) {
            return false;
        }
        return bridge.isLandingUrl(url);
    }

    /**
     * The bridge must exist before injectJsBridge reads its JSCallback and before the clients that
     * forward to it are installed.
     */
    private void setup(Context context) {
        this.bridge = new CpcBridge(context, this, this);
        injectJsBridge();
        configureSettings();
        configureLayout();
        setupClients();
    }

    /**
     * On devices that DeviceUtils.isOppo accepts and that run API 22 through 24, the view draws
     * with a software layer instead of hardware acceleration.
     */
    private void configureSettings() {
        if (DeviceUtils.isOppo()) {
            Logger.debug("ChromeLite", "Manufacturer = OPPO detected", new Object[0]);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
                Logger.debug("ChromeLite", "brand=OPPO, SDK_INT=" + Build.VERSION.SDK_INT + ", disable hardware accelerate for webview sane.", new Object[0]);
                // Software layer
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        }
        WebSettings webSettings = getSettings();
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(-1);
        webSettings.setAppCacheEnabled(true);
        // The app's cache directory serves as both the app cache path and the database path.
        String appCachePath = getContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath(appCachePath);
        // Appends a fixed marker to the engine's default user agent. bindAds may later replace the
        // whole string.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " clicash_android v=3.433 cpc_app_x5_kernel");
        webSettings.setSavePassword(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Logger.debug("ChromeLite", "Enable mixed content mode (above lolipop)", new Object[0]);
            getSettings().setMixedContentMode(2);
        }
        // WebContents debugging is switched on only on API 19 and above, and only when the host
        // package name equals one of two fixed names.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && ("com.fenmetor.browserdemo.debug".equals(getContext().getPackageName()) || "com.elvenor.advqtt".equals(getContext().getPackageName()))) {
            Logger.debug("ChromeLite", "ChromeLite enable debugging in this instance", new Object[0]);
            setWebContentsDebuggingEnabled(true);
        }
    }

    /**
     * Exposes the bridge's JSCallback to page script as window.cpcAndroid. It then adds each entry
     * of the shared JsObjectRegistry outer-bridge map under its key, skipping null objects and
     * empty names. A null map adds nothing.
     */
    private void injectJsBridge() {
        addJavascriptInterface(this.bridge.getJsCallback(), "cpcAndroid");
        Logger.debug("CpcWebView", "initJSBridge outer bridge", new Object[0]);
        Map<String, Object> outerBridges = JsObjectRegistry.getOuterBridges();
        if (outerBridges != null) {
            for (Map.Entry<String, Object> entry : outerBridges.entrySet()) {
                if (!(entry.getValue() == null || TextUtils.isEmpty(entry.getKey()))) {
                    addJavascriptInterface(entry.getValue(), entry.getKey());
                }
            }
        }
    }

    private void configureLayout() {
        // The view fills its parent's width, and its height follows its content.
        setBackgroundColor(-1);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void setupClients() {
        setWebChromeClient(new ChromeClient());
        setDownloadListener(new DownloadHandler());
        setWebViewClient(new PageClient());
        setOnLongClickListener(new LongClickHandler());
    }

    /**
     * Passes the hit-test type and extra to the bridge and consumes the long click only when the
     * bridge returns true. It returns false when there is no hit result or no bridge.
     */
    class LongClickHandler implements OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            Logger.verbose(getClass().getSimpleName(), "onLongClick");
            HitTestResult result = CpcWebView.this.getHitTestResult();
            return (result == null || CpcWebView.this.bridge == null) ? false : bridge.handleLongClick(result.getType(), result.getExtra());
        }
    }

    class ChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            Logger.verbose(getClass().getSimpleName(), "onReceivedTitle");
            if (CpcWebView.this.bridge != null) {
                bridge.onReceivedTitle(title);
            }
            super.onReceivedTitle(webView, title);
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            Logger.verbose(getClass().getSimpleName(), "onProgressChanged");
            if (CpcWebView.this.bridge != null) {
                bridge.onProgressChanged(newProgress);
            }
            super.onProgressChanged(webView, newProgress);
        }
    }

    class PageClient extends WebViewClient {
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
            Logger.verbose(getClass().getSimpleName(), "shouldInterceptRequest");
            InputStream cpcContent = bridge.interceptRequest(url);
            if (cpcContent != null) {
                return new WebResourceResponse("text/html", "utf-8", cpcContent);
            }
            return super.shouldInterceptRequest(webView, url);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            Logger.verbose(getClass().getSimpleName(), "onPageStarted");
            super.onPageStarted(webView, url, favicon);
        }

        /**
         * Lifts any image block set by loadPageUrl and notifies the bridge. Only after that does
         * it record pageLoaded, which lets handleBack navigate through history.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            Logger.verbose(getClass().getSimpleName(), "onPageFinished");
            if (view.getSettings().getBlockNetworkImage()) {
                view.getSettings().setBlockNetworkImage(false);
            }
            bridge.onPageFinished(view, url);
            super.onPageFinished(view, url);
            CpcWebView.this.pageLoaded = true;
        }

        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Logger.verbose(getClass().getSimpleName(), "shouldOverrideUrlLoading");
            if (CpcWebView.this.bridge != null) {
                return bridge.shouldOverrideUrlLoading(url);
            }
            return false;
        }

        /**
         * Request-based error callback. It acts only on API 23 and above, and only for URLs the
         * bridge counts as landing URLs; other failures are just logged at verbose level.
         */
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            Logger.verbose(getClass().getSimpleName(), "onReceivedError");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && CpcWebView.this.isLandingUrl(request.getUrl().toString())) {
                Logger.error("ChromeLiteLite", "webpage dead with response code " + error.getErrorCode());
                if (CpcWebView.this.bridge != null) {
                    bridge.onPageError(request.getUrl().toString());
                }
            }
        }

        /**
         * Older error callback form with no API level check. It reports the failing URL to the
         * bridge when it is a non-null landing URL.
         */
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Logger.verbose(getClass().getSimpleName(), "onReceivedError");
            if (failingUrl != null && CpcWebView.this.isLandingUrl(failingUrl)) {
                Logger.error("ChromeLiteLite", "webpage dead with response code " + errorCode);
                if (CpcWebView.this.bridge != null) {
                    bridge.onPageError(failingUrl);
                }
            }
        }

        public void onLoadResource(WebView view, String url) {
            Logger.verbose(getClass().getSimpleName(), "onLoadResource");
            if (CpcWebView.this.bridge != null) {
                bridge.onLoadResource(url);
            }
        }

        /**
         * Reports the HTTP status code to the bridge on API 21 and above, and only for landing
         * URLs.
         */
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            Logger.verbose(getClass().getSimpleName(), "onReceivedHttpError");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && CpcWebView.this.isLandingUrl(request.getUrl().toString()) && CpcWebView.this.bridge != null) {
                bridge.onHttpError(request.getUrl().toString(), errorResponse.getStatusCode());
            }
        }
    }

    class DownloadHandler implements DownloadListener {
        /**
         * Passes only the URL to the bridge. The user agent, content disposition, MIME type and
         * length are ignored.
         */
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
            Logger.verbose(getClass().getSimpleName(), "onDownloadStart");
            if (CpcWebView.this.bridge != null) {
                bridge.onDownloadStart(url);
            }
        }
    }
}
