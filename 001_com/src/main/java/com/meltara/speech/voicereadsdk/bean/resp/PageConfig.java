package com.meltara.speech.voicereadsdk.bean.resp;

import java.io.Serializable;

/** The reading page's settings. */
public class PageConfig implements Serializable {
    public SpotVoice spotVoice;
    /** true: the server's success audio plays after a good reading, else the built-in one */
    public boolean useServiceReadSuccessAudio;
    public MicPermission micPermission;

    public static class SpotVoice implements Serializable {
        /** seconds the record button must be held for a reading */
        public int microphoneHoldTime = 2;
    }
}
