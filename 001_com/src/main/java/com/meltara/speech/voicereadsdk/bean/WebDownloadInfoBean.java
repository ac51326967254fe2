package com.meltara.speech.voicereadsdk.bean;

/** The download state a web page is told: the app, its progress in percent and whether it is done. */
public class WebDownloadInfoBean {
    public final String adName, packageName, progress;
    public final boolean finished;

    public WebDownloadInfoBean(String adName, String packageName, String progress, boolean finished) {
        this.adName = adName;
        this.packageName = packageName;
        this.progress = progress;
        this.finished = finished;
    }
}
