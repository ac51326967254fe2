package com.meltara.speech.videomall;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the stage 3 card has grown, the goods name and description under the video give way to it; closing the card
 * brings them back.
 */
public class ScaleAnimatorListener extends AnimatorListenerAdapter {
    public final VideoMallView owner;

    public ScaleAnimatorListener(VideoMallView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.tvGoodsName.setVisibility(VideoMallView.GONE);
        owner.tvGoodsDesc.setVisibility(VideoMallView.GONE);
    }
}
