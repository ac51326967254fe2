package com.telrono.advlib.__remote__.framework.ChromeFw.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tencent.smtt.sdk.WebView;
import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.framework.DownloadManUtils.AdEventReporter;
import com.telrono.advlib.__remote__.framework.ChromeFw.JSCallback;
import com.telrono.advlib.__remote__.ui.front._imp_adbrowser;

import org.json.JSONObject;

import java.io.InputStream;

/**
 * What CpcWebView does with its page: the ad it shows, the page script's callbacks (window.cpcJs), the
 * listener told of the title, deep links and downloads, and the reports of the page's errors.
 */
public class CpcBridge {
    private final Context context;
    private final CpcWebView webView;
    private final JSCallback jsCallback;
    AdsObject adsObject;
    private LandingListener callback;
    private String landingUrl;
    private boolean hidden;

    CpcBridge(Context context, CpcWebView webView, WebViewApi page) {
        this.context = context;
        this.webView = webView;
        this.jsCallback = new JSCallback(context, page);
    }

    void setAdsObject(AdsObject adsObject) {
        this.adsObject = adsObject;
    }

    void setCallback(LandingListener callback) {
        this.callback = callback;
    }

    JSCallback getJsCallback() {
        return jsCallback;
    }

    /** The page is told when the user comes back to it after leaving it. */
    boolean handleVisibility(int visibility) {
        boolean back = hidden && visibility == View.VISIBLE;
        hidden = visibility != View.VISIBLE;
        return back;
    }

    /** The first URL loaded is the landing page. */
    String processUrl(String url) {
        if (landingUrl == null) {
            landingUrl = url;
        }
        return url;
    }

    boolean shouldBlockImages(String url) {
        return false;
    }

    boolean isLandingUrl(String url) {
        return url.equals(landingUrl);
    }

    void callJs(String action, String message, String callbackName) {
        webView.loadJs("javascript:" + callbackName + "(" + JSONObject.quote(action) + "," + JSONObject.quote(message) + ")");
    }

    void callJsWithFlag(String action, String message, String callbackName, boolean deleteAfterCall) {
        callJs(action, message, callbackName);
        if (deleteAfterCall) {
            webView.loadJs("javascript:delete window." + callbackName);
        }
    }

    void onLifecycleEvent(String event) {
        sendEvent(JSONObject.quote(event));
    }

    void sendEvent(String jsonData) {
        webView.loadJs("javascript:window.cpcJs && window.cpcJs.onEvent && window.cpcJs.onEvent(" + jsonData + ");");
    }

    void onReceivedTitle(String title) {
        if (callback != null) {
            callback.onTitleAvailable(title);
        }
    }

    void onProgressChanged(int progress) {
        if (callback != null) {
            callback.onProgressChanged(progress);
        }
    }

    InputStream interceptRequest(String url) {
        return null;
    }

    void onPageFinished(WebView view, String url) {
        if (callback != null) {
            callback.onLoadFinish(view.getTitle(), url);
        }
    }

    /** A deep link opens its app; web pages stay in the web view. */
    boolean shouldOverrideUrlLoading(String url) {
        return !url.startsWith("http") && _imp_adbrowser.jumpFenmetorDp(context, url);
    }

    boolean handleLongClick(int type, String extra) {
        return false;
    }

    void onPageError(String url) {
        AdEventReporter.report(adsObject, "REPORT_LANDPAGE_ERROR");
        if (callback != null) {
            callback.onLoadFail();
        }
    }

    void onHttpError(String url, int statusCode) {
        AdEventReporter.report(adsObject, "REPORT_LANDPAGE_HTTP_ERROR_" + statusCode);
    }

    void onLoadResource(String url) {
    }

    /** A download link goes to the system's handler for it. */
    void onDownloadStart(String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    void onDetached() {
    }

    void release() {
        callback = null;
    }
}
