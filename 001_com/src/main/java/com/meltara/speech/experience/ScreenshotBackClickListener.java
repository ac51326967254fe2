/*
 * When SafeClickListener calls onSafeClick, this listener records a screenshot_back_click event
 * and finishes the SpeechVoiceUploadPictureActivity it was built with, leaving the upload screen.
 */
package com.meltara.speech.experience;

import android.view.View;

import com.meltara.speech.service.EventTracker;
import com.meltara.speech.util.SafeClickListener;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceUploadPictureActivity;

public class ScreenshotBackClickListener extends SafeClickListener {

    private final SpeechVoiceUploadPictureActivity activity;

    public ScreenshotBackClickListener(SpeechVoiceUploadPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        EventTracker.track("screenshot_back_click");
        activity.finish();
    }
}
