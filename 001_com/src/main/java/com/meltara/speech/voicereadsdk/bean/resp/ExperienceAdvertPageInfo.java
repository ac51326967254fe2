package com.meltara.speech.voicereadsdk.bean.resp;

import com.meltara.speech.voicereadsdk.bean.ScreenshotConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The trial-task page of an ad: how long the trial must run, how long is left, and the guide's texts. */
public class ExperienceAdvertPageInfo implements Serializable {
    private int taskNeedSeconds;
    private int surplusNeedSeconds;
    private ExperienceGuide experienceGuide;

    public int getTaskNeedSeconds() {
        return taskNeedSeconds;
    }

    public int getSurplusNeedSeconds() {
        return surplusNeedSeconds;
    }

    public ExperienceGuide getExperienceGuide() {
        return experienceGuide;
    }

    private String adName, adIntroduce, sponsorLogo, guideTip, downloadingClickTip, prepareExperienceTips;
    private int pageMode, canDownloadPause, checkAppDirectoryExist, beginExperienceMode, autoBeginExperienceWaitTime = 3, downloadTips,
            downloadCompleteWaitSecond = -1, disableExperienceGuideDialog, quitToExperienceWaitSecond, btnTipsShow, delaySeconds;
    private List<String> advertTags = new ArrayList<>();
    private List<GuideListDTO> guideList = new ArrayList<>();
    private DownloadH5Config downloadH5Config;
    private AdvertAppInfo advertAppInfo;
    private List<String> appPermissionList;
    /** 1: the trial is proven by a screenshot, described by screenshotConfig */
    private int checkPic;
    private ScreenshotConfig screenshotConfig;

    public String getAdName() { return adName; }
    public String getAdIntroduce() { return adIntroduce; }
    public String getSponsorLogo() { return sponsorLogo; }
    public String getGuideTip() { return guideTip; }
    public String getDownloadingClickTip() { return downloadingClickTip; }
    public String getPrepareExperienceTips() { return prepareExperienceTips; }
    public int getPageMode() { return pageMode; }
    public int getCanDownloadPause() { return canDownloadPause; }
    public int getCheckAppDirectoryExist() { return checkAppDirectoryExist; }
    public int getBeginExperienceMode() { return beginExperienceMode; }
    public int getAutoBeginExperienceWaitTime() { return autoBeginExperienceWaitTime; }
    public int getDownloadTips() { return downloadTips; }
    public int getDownloadCompleteWaitSecond() { return downloadCompleteWaitSecond; }
    public int getDisableExperienceGuideDialog() { return disableExperienceGuideDialog; }
    public int getQuitToExperienceWaitSecond() { return quitToExperienceWaitSecond; }
    public int getBtnTipsShow() { return btnTipsShow; }
    public int getDelaySeconds() { return delaySeconds; }
    public List<String> getAdvertTags() { return advertTags; }
    public List<GuideListDTO> getGuideList() { return guideList; }
    public DownloadH5Config getDownloadH5Config() { return downloadH5Config; }
    public AdvertAppInfo getAdvertAppInfo() { return advertAppInfo; }
    public List<String> getAppPermissionList() { return appPermissionList; }
    public int getCheckPic() { return checkPic; }
    public ScreenshotConfig getScreenshotConfig() { return screenshotConfig; }

    /** One step of the trial guide: download, try, collect. */
    public static class GuideListDTO implements Serializable {
        private String title, content, guideTip, stepName;
        public String getTitle() { return title; }
        public String getContent() { return content; }
        public String getGuideTip() { return guideTip; }
        public String getStepName() { return stepName; }
    }

    /** The texts and wait of an ad downloaded through its H5 page. */
    public static class DownloadH5Config implements Serializable {
        private String tips, btn, btnOpen;
        private int waitSecond;
        public String getTips() { return tips; }
        public String getBtn() { return btn; }
        public String getBtnOpen() { return btnOpen; }
        public int getWaitSecond() { return waitSecond; }
    }

    /** The advertised app's facts shown before its download. */
    public static class AdvertAppInfo implements Serializable {
        public boolean hasAdvertAppInfo;
        public String appName, versionName, developer, privacyUrl;
    }

    public static class ExperienceGuide implements Serializable {
        private String button;
        private String continueButton;
        private String subButton;
        private int subButtonClickType;
        private String subButtonClickTips;
        private String taskRequirement1;
        private String taskRequirement2;
        private String guideTip;
        private int showGuideType;
        private int showGuideDuration;
        private int failureAnimationModifySeconds;

        public int getFailureAnimationModifySeconds() {
            return failureAnimationModifySeconds;
        }

        public String getButton() {
            return button;
        }

        public String getContinueButton() {
            return continueButton;
        }

        public String getSubButton() {
            return subButton;
        }

        public int getSubButtonClickType() {
            return subButtonClickType;
        }

        public String getSubButtonClickTips() {
            return subButtonClickTips;
        }

        public String getTaskRequirement1() {
            return taskRequirement1;
        }

        public String getTaskRequirement2() {
            return taskRequirement2;
        }

        public String getGuideTip() {
            return guideTip;
        }

        public int getShowGuideType() {
            return showGuideType;
        }

        public int getShowGuideDuration() {
            return showGuideDuration;
        }
    }
}
