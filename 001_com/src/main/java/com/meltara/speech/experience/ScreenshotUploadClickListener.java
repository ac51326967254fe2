/*
 * Handles the upload button with the same registration check and hint toast as
 * ScreenshotSelectClickListener. Once registered, it tracks the click. With storage permission it
 * uploads selectedImage; without it, it opens the picture selector.
 */
package com.meltara.speech.experience;

import android.view.View;

import com.meltara.speech.service.EventTracker;
import com.meltara.speech.util.PictureSelector;
import com.meltara.speech.util.SafeClickListener;
import com.meltara.speech.util.ToastUtils;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceUploadPictureActivity;

public class ScreenshotUploadClickListener extends SafeClickListener {

    public final SpeechVoiceUploadPictureActivity activity;

    public ScreenshotUploadClickListener(SpeechVoiceUploadPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        if (!activity.experienceRegistered) {
            try {
                // 未点击去体验, 不可进行操作
                ToastUtils.show(activity.experienceInfo.getScreenshotConfig().getGoExperienceHintText());
            } catch (Throwable e) {
                ToastUtils.show("请先注册体验再上传截图");
            }
            return;
        }

        EventTracker.track("screenshot_go_upload_click");
        if (SpeechVoiceUploadPictureActivity.hasStoragePermission(activity)){
            // selectedImage is passed as it stands; ScreenshotResetClickListener sets it to null.
            activity.uploadScreenshot(activity.selectedImage);
        } else {
            PictureSelector.select(activity);
        }
    }
}
