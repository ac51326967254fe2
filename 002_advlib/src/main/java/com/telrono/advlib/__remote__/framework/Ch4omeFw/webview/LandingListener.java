package com.telrono.advlib.__remote__.framework.Ch4omeFw.webview;

/** Told what the landing page shows. */
public interface LandingListener {
    void onReceivedTitle(String title);
}
