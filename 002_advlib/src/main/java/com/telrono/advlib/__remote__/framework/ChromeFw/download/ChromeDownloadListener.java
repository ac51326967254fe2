package com.telrono.advlib.__remote__.framework.ChromeFw.download;

import com.telrono.advlib.__remote__.framework.ChromeFw.webview.LandingListener;
import com.telrono.advlib.__remote__.framework.DownloadManUtils.DownloadTask;

/**
 * A landing page's listener on a download it started: the download's events go to the page's LandingListener, and a
 * later landing page of the same app takes them over.
 */
public abstract class ChromeDownloadListener implements DownloadTask.DownloadProgressListener {
    protected LandingListener landingListener;

    public void setLandingListener(LandingListener landingListener) {
        this.landingListener = landingListener;
    }
}
