package com.meltara.speech.recorder;

import android.content.Context;

import com.baidu.speech.EventListener;
import com.meltara.speech.asr.SpeechRecognizer;

/** One reading's recognition: its recogniser and the file its audio is kept in. */
public class AsrSession {
    public final SpeechRecognizer recognizer;
    public final String outFileName = "voice_read_" + System.currentTimeMillis() + ".pcm";

    public AsrSession(Context context, EventListener listener) {
        recognizer = new SpeechRecognizer(context, listener);
    }
}
