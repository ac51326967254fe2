package com.meltara.speech.voicereadsdk.bean.resp;

import java.io.Serializable;

/** The texts of the dialog asking for the microphone. */
public class MicPermission implements Serializable {
    private final String title, tip, btn, cancelBtn;

    public MicPermission(String title, String tip, String btn, String cancelBtn) {
        this.title = title;
        this.tip = tip;
        this.btn = btn;
        this.cancelBtn = cancelBtn;
    }

    public String getTitle() { return title; }

    public String getTip() { return tip; }

    public String getBtn() { return btn; }

    public String getCancelBtn() { return cancelBtn; }
}
