package com.telrono.advlib.__remote__.ui.elements.player;

import android.content.Context;

/** The play icon over a video's preview: the bare triangle, without the disc. */
public class PlainPlayerView extends BasicPlayerView {
    public PlainPlayerView(Context context) {
        super(context);
        drawDisc = false;
    }
}
