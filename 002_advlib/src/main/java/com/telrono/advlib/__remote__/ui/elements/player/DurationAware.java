package com.telrono.advlib.__remote__.ui.elements.player;

/** A play-icon view that shows the video's duration (seconds; 0 shows none). */
public interface DurationAware {
    void setDuration(int duration);
}
