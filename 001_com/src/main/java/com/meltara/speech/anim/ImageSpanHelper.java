package com.meltara.speech.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

/** The module's looping hint animations: a breathing button and a tapping or moving hand. */
public class ImageSpanHelper {
    public static class GestureAnimation {
        private final Animator animator;

        GestureAnimation(Animator animator) {
            this.animator = animator;
        }

        public void cancel() {
            animator.cancel();
        }
    }

    private static Animator loop(View view, long duration, PropertyValuesHolder... values) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, values);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
        return animator;
    }

    public static void startBreathAnimation(View view) {
        loop(view, 1000, PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f, 1f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f, 1f));
    }

    public static void startGestureAnimation(View view) {
        float d = view.getResources().getDisplayMetrics().density * 10;
        loop(view, 800, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, d, 0f), PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, d, 0f));
    }

    /** Turns the view round once every duration milliseconds, like a playing record. */
    public static void startAnim(View view, long duration) {
        loop(view, duration, PropertyValuesHolder.ofFloat(View.ROTATION, 0f, 360f));
    }

    /** Moves the hand through the (x, y) points of path, in pixels; without points it taps in place. */
    public static GestureAnimation startGestureMoveAnimation(View layout, View hand, float[] path) {
        if (path.length < 4) {
            float d = hand.getResources().getDisplayMetrics().density * 10;
            return new GestureAnimation(loop(hand, 800, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, d, 0f)));
        }
        float[] xs = new float[path.length / 2], ys = new float[path.length / 2];
        for (int i = 0; i < xs.length; i++) {
            xs[i] = path[2 * i];
            ys[i] = path[2 * i + 1];
        }
        return new GestureAnimation(loop(hand, 600L * xs.length, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, xs), PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, ys)));
    }
}
