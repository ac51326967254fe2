package com.meltara.speech.voicereadsdk.component.media.video;

/** A player of an ad's video. */
public interface VideoPlayer {
    void play();

    void pause();
}
