package com.meltara.speech.voicereadsdk.bean.resp;

import java.io.Serializable;

/** The reading page's tips: how long before it may be closed. */
public class ReadingTips implements Serializable {
    private int closeWaitSecond;

    public int getCloseWaitSecond() { return closeWaitSecond; }
}
