package com.meltara.speech.voicereadsdk.bean.resp;

/** The server's answer to a browse task's check: whether the page was read long enough. */
public class BrowseCheckResult {
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
