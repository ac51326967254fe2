/*
 * Requires experienceRegistered before selection opens. Until it is set, a click only shows a hint
 * toast.
 */
package com.meltara.speech.experience;

import android.view.View;

import com.meltara.speech.service.EventTracker;
import com.meltara.speech.util.PictureSelector;
import com.meltara.speech.util.SafeClickListener;
import com.meltara.speech.util.ToastUtils;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceUploadPictureActivity;

/**
 * Opens the picture selector when the experience is registered.
 */
public class ScreenshotSelectClickListener extends SafeClickListener {

    public final SpeechVoiceUploadPictureActivity activity;

    public ScreenshotSelectClickListener(SpeechVoiceUploadPictureActivity activity) {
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

        EventTracker.track("screenshot_go_select_click");
        PictureSelector.select(activity);
    }
}
