/*
 * Watches touches on the web view once a loaded URL has matched. A mostly vertical drag beyond the
 * system touch slop stops the countdown, then restarts it when the slide guide is enabled and
 * checkState is still 0, and hides the slide guide views. Lifting the finger when the page can no
 * longer scroll down clears the running flag and calls checkPaused.
 */
package com.meltara.speech.experience;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceBrowseWebViewActivity;

public class BrowseTouchListener implements View.OnTouchListener {

    public ViewConfiguration viewConfiguration;

    public float downX;
    public float downY;

    public final SpeechVoiceBrowseWebViewActivity activity;

    public BrowseTouchListener(SpeechVoiceBrowseWebViewActivity activity) {
        this.activity = activity;
        viewConfiguration = ViewConfiguration.get(activity);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Distances are measured from the position of the gesture's ACTION_DOWN, where downX and
        // downY are recorded.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Example: a drag from (100, 400) to (110, 300) gives y1 = 100 and x1 = 10, so it
            // counts as vertical. With a scaled slop of 24 px it passes the threshold.
            float y1 = Math.abs(downY - event.getY());
            float x1 = Math.abs(downX - event.getX());
            if (y1 > x1) {
                if (y1 > viewConfiguration.getScaledTouchSlop()) {
                    activity.stopCountdown();
                    if (activity.slideGuideEnabled
                            && activity.checkState == 0) {
                        // 计时尚未结束, 继续开始计时
                        activity.resumeCountdown();
                    }
                    // 隐藏滑动引导
                    activity.slideGuideView.setVisibility(View.GONE);
                    activity.slideGuideTextView.setVisibility(View.GONE);
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // 抬起手
            if (!activity.webController.canScrollVertically(1)) {
                // 已经滑动到最底部了
                SpeechVoiceBrowseWebViewActivity.setCountdownRunning(activity, false);
                // The return value of checkPaused is not used here.
                activity.checkPaused();
            }
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }
        // Returning false leaves every event to the web view, so normal scrolling still works.
        return false;
    }
}
