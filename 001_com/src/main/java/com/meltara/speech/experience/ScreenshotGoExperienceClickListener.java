/*
 * Starts the experience from the upload page. It tracks the click, and only if uploadHelper
 * reports that upload is possible does it mark uploading enabled on the activity. It then starts
 * with the ad's URL-scheme flag and ad URL.
 */
package com.meltara.speech.experience;

import android.view.View;

import com.meltara.speech.service.EventTracker;
import com.meltara.speech.util.SafeClickListener;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceUploadPictureActivity;

public class ScreenshotGoExperienceClickListener extends SafeClickListener {

    public final SpeechVoiceUploadPictureActivity activity;

    public ScreenshotGoExperienceClickListener(SpeechVoiceUploadPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        EventTracker.track("screenshot_go_experience_click");
        if (activity.uploadHelper.canUpload()) {
            SpeechVoiceUploadPictureActivity.setUploadEnabled(activity, true);
            activity.uploadHelper.startUpload(activity.adDetail.isUrlScheme(), activity.adDetail.getAdUrl());
        }
    }
}
