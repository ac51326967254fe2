/*
 * Declares what a landing-page web view offers its host, extending IChromeLike: loading and
 * reloading URLs, binding an ad and a LandingListener, calling page script, sending events,
 * forwarding lifecycle events and back presses, and stopping. CpcWebView implements it and
 * delegates most calls to its bridge.
 */
package com.telrono.advlib.__remote__.framework.ChromeFw.webview;

import android.view.View;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.framework.ChromeFw.IChromeLike;
import com.telrono.advlib.__remote__.framework.ChromeFw.JSCallback;

public interface WebViewApi extends IChromeLike {
    boolean handleBack();

    void onLifecycleEvent(String eventText);

    void setCallback(LandingListener landingListener);

    void setOnTouchListener(View.OnTouchListener onTouchListener);

    void stop();

    void bindAds(AdsObject adsObject);

    void callJs(String action, String message, String callback);

    void callJsWithFlag(String action, String message, String callback, boolean deleteAfterCall);

    JSCallback getBridge();

    void load(String url);

    void reloadCurrentUrl();

    void sendEvent(String jsonData);
}
