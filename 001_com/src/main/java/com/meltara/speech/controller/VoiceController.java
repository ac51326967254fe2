package com.meltara.speech.controller;

/** One part of a voice ad's page (reading, a question, a video) that its host runs in turn. */
public interface VoiceController {
    /** The host hands itself over before the part shows. */
    default void bind(VoiceControllerHost controllerHost) {}

    /** The part's turn has come. */
    default void onStart(VoiceControllerHost host) {}

    default void start() {}

    default void play() {}

    default void pause() {}

    default void stop() {}

    default void reset() {}

    /** What runs the parts of a page. */
    interface VoiceControllerHost {
    }
}
