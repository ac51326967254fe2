package views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A view that pulses (grows and fades, again and again) while its animation runs. */
public class BreathView extends View {
    private AnimatorSet animator;

    public BreathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        cancelAnimation();
        ObjectAnimator sx = ObjectAnimator.ofFloat(this, SCALE_X, 1f, 1.3f);
        ObjectAnimator sy = ObjectAnimator.ofFloat(this, SCALE_Y, 1f, 1.3f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(this, ALPHA, 1f, 0.2f);
        for (ObjectAnimator a : new ObjectAnimator[]{sx, sy, alpha}) {
            a.setRepeatCount(ValueAnimator.INFINITE);
            a.setRepeatMode(ValueAnimator.REVERSE);
        }
        animator = new AnimatorSet();
        animator.playTogether(sx, sy, alpha);
        animator.setDuration(1000);
        animator.start();
    }

    public void cancelAnimation() {
        if (animator != null) animator.cancel();
        animator = null;
        setScaleX(1f);
        setScaleY(1f);
        setAlpha(1f);
    }
}
