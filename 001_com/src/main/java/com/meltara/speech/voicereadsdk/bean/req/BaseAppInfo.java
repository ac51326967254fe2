package com.meltara.speech.voicereadsdk.bean.req;

/** The ad and page an app-info report is about. */
public class BaseAppInfo {
    public String adId, logId, tagId, fromPage;

    public void setAdId(String adId) { this.adId = adId; }

    public void setLogId(String logId) { this.logId = logId; }

    public void setTagId(String tagId) { this.tagId = tagId; }

    public void setFromPage(String fromPage) { this.fromPage = fromPage; }
}
