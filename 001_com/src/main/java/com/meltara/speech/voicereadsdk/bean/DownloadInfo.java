package com.meltara.speech.voicereadsdk.bean;

/** What a download of an advertised app needs. */
public class DownloadInfo {
    public String title, url, description, adId, packageName, logId, tagId;

    public void setTitle(String title) { this.title = title; }

    public void setUrl(String url) { this.url = url; }

    public void setDescription(String description) { this.description = description; }

    public void setAdId(String adId) { this.adId = adId; }

    public void setPackageName(String packageName) { this.packageName = packageName; }

    public void setLogId(String logId) { this.logId = logId; }

    public void setTagId(String tagId) { this.tagId = tagId; }
}
