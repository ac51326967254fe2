package com.meltara.speech.recorder;

/** What a reading's page hears from its recorder. */
public interface RecordCallback {
    /** The reading ended and is being checked. */
    void showVerifying();

    /** Nothing, or not the right words, was heard (the recogniser's sub error, 9001 wrong words). */
    void onRecordError(int code);

    /** The right words were read. */
    void onReadingFinished(String successAudioUrl);
}
