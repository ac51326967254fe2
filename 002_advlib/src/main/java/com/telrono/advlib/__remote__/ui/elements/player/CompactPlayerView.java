package com.telrono.advlib.__remote__.ui.elements.player;

import android.content.Context;

import com.telrono.advlib.__remote__.core.proto.util.DensityUtils;

/** The play icon over a video's preview: a smaller disc in the middle of the whole player. */
public class CompactPlayerView extends BasicPlayerView {
    public CompactPlayerView(Context context) {
        super(context);
        maxRadius = DensityUtils.dp2px(context, 22);
    }
}
