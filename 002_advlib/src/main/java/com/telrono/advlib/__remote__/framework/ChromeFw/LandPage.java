package com.telrono.advlib.__remote__.framework.ChromeFw;

import android.os.Bundle;

import com.telrono.advlib.__remote__.framework.ChromeFw.webview.WebViewApi;

/** A landing page that another screen embeds (LandPageLauncher): its web view and the arguments it shows. */
public interface LandPage extends ChromeHandler {
    WebViewApi getWebViewApi();

    /** Loads the page's "weburl" and hands the arguments on as the page's data (the ad's "video_url" and "play_time"). */
    void setArguments(Bundle args);
}
