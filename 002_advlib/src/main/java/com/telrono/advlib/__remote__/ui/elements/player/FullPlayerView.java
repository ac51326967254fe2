package com.telrono.advlib.__remote__.ui.elements.player;

import android.content.Context;

/** The play icon over a video's preview: the whole player dimmed under the icon. */
public class FullPlayerView extends BasicPlayerView {
    public FullPlayerView(Context context) {
        super(context);
        setBackgroundColor(0x40000000);
    }
}
