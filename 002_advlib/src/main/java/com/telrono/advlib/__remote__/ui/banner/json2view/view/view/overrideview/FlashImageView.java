package com.telrono.advlib.__remote__.ui.banner.json2view.view.view.overrideview;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

/**
 * The frame of an icon that flashes: startAnimation() dims it once and brings it back.
 */
public class FlashImageView extends FrameLayout {

    public FlashImageView(Context context) {
        super(context);
    }

    public void startAnimation() {
        AlphaAnimation flash = new AlphaAnimation(1f, 0.3f);
        flash.setDuration(300);
        flash.setRepeatMode(Animation.REVERSE);
        flash.setRepeatCount(1);
        startAnimation(flash);
    }
}
