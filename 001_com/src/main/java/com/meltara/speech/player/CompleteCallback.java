package com.meltara.speech.player;

/** A player of the module's audio. */
public interface CompleteCallback {
    void setListener(VideoListener listener);

    void play(String url);

    /** The playing audio's length in milliseconds. */
    long getDuration();
}
