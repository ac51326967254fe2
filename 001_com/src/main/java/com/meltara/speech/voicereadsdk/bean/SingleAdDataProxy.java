package com.meltara.speech.voicereadsdk.bean;

import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

/** An ad loaded as a single voice ad. */
public class SingleAdDataProxy implements IAdData {
    public final SingleAdDetailResult data;

    public SingleAdDataProxy(SingleAdDetailResult data) {
        this.data = data;
    }

    public String getAdId() { return data.adId; }

    public String getLogId() { return data.logId; }

    public String getTagId() { return data.tagId; }

    public String getAdName() { return data.adName; }

    public String getAdContent() { return data.adContent; }

    public String getIconUrl() { return data.iconUrl; }

    public String getPackageName() { return data.packageName; }

    public String getDownloadUrl() { return data.downloadUrl; }

    public String getAdUrl() { return data.adUrl; }

    public boolean isUrlScheme() { return data.isUrlScheme(); }

    public boolean isH5Download() { return data.downloadType == 1; }

    public boolean isExperience() { return data.taskType > 0; }

    public boolean isScreenshotTask() { return data.taskType == 2; }

    public float getIcpmOne() { return data.icpmOne; }

    public float getIcpmTwo() { return data.icpmTwo; }

    public InstallTips getInstallTips() { return data.installTips; }

    public SingleAdDetailResult convertSingleAdDetail() { return data; }
}
