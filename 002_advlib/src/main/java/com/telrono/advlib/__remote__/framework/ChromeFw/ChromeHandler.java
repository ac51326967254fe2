package com.telrono.advlib.__remote__.framework.ChromeFw;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.telrono.advlib.__remote__.framework.ChromeFw.webview.WebViewApi;

/** One landing page in the ad browser: its views, its web view, its data and its back key. */
public interface ChromeHandler {
    void attach(Activity activity);

    WebViewApi getWebView();

    View getContentView();

    void setData(Bundle data);

    boolean handleBack();
}
