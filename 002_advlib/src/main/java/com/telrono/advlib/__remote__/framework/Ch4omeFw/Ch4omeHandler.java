package com.telrono.advlib.__remote__.framework.Ch4omeFw;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.telrono.advlib.__remote__.framework.Ch4omeFw.webview.WebViewApi;

/** One landing page in the ad browser: its views, its web view, its data and its back key. */
public interface Ch4omeHandler {
    void attach(Activity activity);

    WebViewApi getWebView();

    View getContentView();

    void setData(Bundle data);

    boolean handleBack();
}
