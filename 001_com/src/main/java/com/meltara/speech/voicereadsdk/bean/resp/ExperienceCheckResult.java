package com.meltara.speech.voicereadsdk.bean.resp;

/** The server's check of a trial: passed or not, the seconds still needed, and how long the reward shows. */
public class ExperienceCheckResult {
    private boolean result;
    private int needSecond;
    private int tipsSecond;

    public boolean isResult() { return result; }

    public int getNeedSecond() { return needSecond; }

    public int getTipsSecond() { return tipsSecond; }
}
