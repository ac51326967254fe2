package com.meltara.speech.voicereadsdk.bean.resp;

import java.io.Serializable;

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
