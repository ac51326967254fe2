/*
 * Runs the page's entry animation and, once it ends, starts the close countdown. startAnimation
 * shows the header, builds the animator through createAnimator and registers this object as its
 * listener. That way onAnimationEnd fires after the voice image has flipped in and the alpha view
 * has faded in. onAnimationEnd then notifies the host and, when needCountDown is set, either runs
 * a countdown that reveals the tip view at zero or shows the countdown and tip views straight
 * away.
 */
package com.meltara.speech.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.meltara.speech.controller.BaseVoiceAnimator;
import com.meltara.speech.controller.VoiceController.VoiceControllerHost;
import com.meltara.speech.controller.VoiceControllerHostImpl;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.meltara.speech.voicereadsdk.ui.widget.CountDownTextView;
import com.meltara.speech.voicereadsdk.ui.widget.XlxVoiceCustomVoiceImage;

/**
 * 界面进入动画，结束后开始倒计时
 */
public class VoiceEntryAnimator extends BaseVoiceAnimator {

    public final View headerView;
    public XlxVoiceCustomVoiceImage voiceImage;

    public View alphaView;

    public final boolean needCountDown;
    public final CountDownTextView countDownView;
    public View tipView;

    public SingleAdDetailResult adDetail;
    
    public VoiceEntryAnimator(View headerView,
                              XlxVoiceCustomVoiceImage voiceImage,
                              View alphaView,
                              View tipView,
                              CountDownTextView countDownView,
                              boolean needCountDown,int type,SingleAdDetailResult adDetail) {
        this.headerView = headerView;
        this.voiceImage = voiceImage;
        this.alphaView = alphaView;
        this.countDownView = countDownView;
        this.needCountDown = needCountDown;
        this.tipView = tipView;
        this.adDetail = adDetail;
    }

    @Override
    public void startAnimation(VoiceControllerHost controllerHost) {
        // The host is kept so onAnimationEnd can report completion; it must be a
        // VoiceControllerHostImpl, because it is cast to that type there.
        controller = controllerHost;
        showHeaderView();
        animator = createAnimator();
        animator.addListener(this);
        animator.start();
    }

    private void showTipView() {
        tipView.setVisibility(View.VISIBLE);
    }

    @Override
    public Animator createAnimator() {
        // Start values are set before the animator runs, so the views begin from their hidden pose
        // rather than their final one.
        voiceImage.getVoiceImageLayout().setRotationX(-90f);
        Animator animator1 = ObjectAnimator.ofFloat(voiceImage.getVoiceImageLayout(), "rotationX", -90f, 0f);
        animator1.addListener(new AnimatorListenerAdapter(){
            @Override
            public void onAnimationStart(Animator animation) {
                // The layout becomes visible only when the flip starts, while it is still turned
                // edge-on at -90 degrees.
                voiceImage.getVoiceImageLayout().setVisibility(View.VISIBLE);
            }
        });
        
        alphaView.setAlpha(0f);
        Animator animator2 = ObjectAnimator.ofFloat(alphaView, "alpha", 0f, 1f);
        animator2.setDuration(500);
        
        AnimatorSet animatorSet = new AnimatorSet();
        // Both animations run together: the flip keeps its default duration and the fade lasts 500
        // ms.
        animatorSet.play(animator1).with(animator2);

        return animatorSet;
    }

    @Override
    public void showHeaderView() {
        headerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The finished set is dropped so it is no longer held.
        animator = null;
        if (controller != null) {
            ((VoiceControllerHostImpl) controller).onAnimatorEnd();
        }
        if (needCountDown) {
            try {
                // A null adDetail or a wait of 0 seconds or less skips the countdown and shows
                // both views at once; any exception here, such as a null readingTips, falls back
                // to the same result.
                if (adDetail != null && adDetail.readingTips.getCloseWaitSecond() > 0) {
                    // The tip view stays hidden until the countdown reports completion.
                    countDownView.setOnCountDownListener(() -> showTipView());
                    countDownView.startCountDown(adDetail.readingTips.getCloseWaitSecond(), null);
                } else {
                    countDownView.setVisibility(View.VISIBLE);
                    tipView.setVisibility(View.VISIBLE);
                }
            } catch (Throwable throwable) {
                countDownView.setVisibility(View.VISIBLE);
                tipView.setVisibility(View.VISIBLE);
            }
        }
    }
}
