/*
 * Clears both the chosen screenshot image and its URI, then asks the activity to reset its picture
 * view so a new picture can be chosen.
 */
package com.meltara.speech.experience;

import android.view.View;

import com.meltara.speech.util.SafeClickListener;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceUploadPictureActivity;

public class ScreenshotResetClickListener extends SafeClickListener {

    public final SpeechVoiceUploadPictureActivity activity;

    public ScreenshotResetClickListener(SpeechVoiceUploadPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        activity.selectedImage = null;
        activity.selectedImageUri = null;
        activity.resetPicture();
    }
}
