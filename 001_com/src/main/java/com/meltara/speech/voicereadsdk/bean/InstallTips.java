package com.meltara.speech.voicereadsdk.bean;

import java.io.Serializable;

/** What the install-hint dialog shows while the advertised app installs, and how long it waits. */
public class InstallTips implements Serializable {
    private String title;
    private String installTip;
    private String installTipPic;
    private String button;
    private int waitSecond;

    public String getTitle() {
        return title;
    }

    public String getInstallTip() {
        return installTip;
    }

    public String getInstallTipPic() {
        return installTipPic;
    }

    public String getButton() {
        return button;
    }

    public int getWaitSecond() {
        return waitSecond;
    }
}
