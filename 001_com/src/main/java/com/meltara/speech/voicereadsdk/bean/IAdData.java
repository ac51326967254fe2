package com.meltara.speech.voicereadsdk.bean;

import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

/** The facts of a shown ad that its reward pages read, whichever result it was loaded as. */
public interface IAdData {
    String getAdId();

    String getLogId();

    String getTagId();

    String getAdName();

    String getAdContent();

    String getIconUrl();

    String getPackageName();

    String getDownloadUrl();

    String getAdUrl();

    boolean isUrlScheme();

    boolean isH5Download();

    boolean isExperience();

    boolean isScreenshotTask();

    float getIcpmOne();

    float getIcpmTwo();

    InstallTips getInstallTips();

    SingleAdDetailResult convertSingleAdDetail();
}
