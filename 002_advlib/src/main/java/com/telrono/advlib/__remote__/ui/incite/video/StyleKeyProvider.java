package com.telrono.advlib.__remote__.ui.incite.video;

/** The names of the json2view styles that draw the reward page's dashboard: before, during (float) and after the video. */
public interface StyleKeyProvider {
    String getFloatStyleName();

    String getEndStyleName();

    String getBeginStyleName();
}
