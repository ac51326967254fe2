package com.meltara.speech.voicereadsdk.bean.resp;

import java.io.Serializable;

/** One answer of an ad's question. */
public class AdvertQaAnswer implements Serializable {
    private String answer;
    private boolean correct;

    public String getAnswer() { return answer; }

    public boolean isCorrect() { return correct; }
}
