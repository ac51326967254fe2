package com.meltara.speech.player;

/** Hears a played audio or video start and end (complete 1 when it played to its end). */
public interface VideoListener {
    void onPlayStart();

    void onPlayEnd(int complete);
}
