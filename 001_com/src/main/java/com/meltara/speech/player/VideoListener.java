package com.meltara.speech.player;

/** Hears a played audio or video start and end (complete 1 when it played to its end), its first frame and its error. */
public interface VideoListener {
    default void onPlayStart() {}

    default void onPlayEnd(int complete) {}

    default void onRenderedFirstFrame() {}

    /** -1: the media could not be loaded or played. */
    default void onError(int errorCode) {}
}
