package com.telrono.advlib.__remote__.framework.Ch4omeFw;

import android.os.Bundle;

import com.telrono.advlib.__remote__.framework.Ch4omeFw.webview.WebViewApi;

/** A landing page that another screen embeds (LandPageLauncher): its web view and the arguments it shows. */
public interface LandPage extends Ch4omeHandler {
    WebViewApi getWebViewApi();

    /** Loads the page's "weburl" and hands the arguments on as the page's data (the ad's "video_url" and "play_time"). */
    void setArguments(Bundle args);
}
