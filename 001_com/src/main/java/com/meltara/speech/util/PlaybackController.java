package com.meltara.speech.util;

/** The state of a reading page's slogan playback: 0 idle, 2 held too briefly, 3 nothing heard, 4 failed. */
public class PlaybackController {
    public int state;

    public void setState(int state) {
        this.state = state;
    }

    public void stop() {
        state = 0;
    }
}
