/*
 * Opens an enlarged example screenshot with its requirement text on the upload page. The click
 * does nothing unless experienceInfo exists, its checkPic is 1 and it has a screenshot config. The
 * event is tracked only after these checks pass.
 */
package com.meltara.speech.experience;

import android.view.View;

import com.meltara.speech.dialog.ExampleDialog;
import com.meltara.speech.service.EventTracker;
import com.meltara.speech.util.SafeClickListener;
import com.meltara.speech.voicereadsdk.bean.ScreenshotConfig;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceUploadPictureActivity;

public class ExampleAmplifyClickListener extends SafeClickListener {

    public final SpeechVoiceUploadPictureActivity activity;

    public ExampleAmplifyClickListener(SpeechVoiceUploadPictureActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSafeClick(View v) {
        if (activity.experienceInfo == null
                || activity.experienceInfo.getCheckPic() != 1
                || activity.experienceInfo.getScreenshotConfig() == null) {
            return;
        }
        EventTracker.track("screenshot_go_amplification");
        ScreenshotConfig config = activity.experienceInfo.getScreenshotConfig();
        // Showing a dialog on an activity that is finishing can fail with a bad window token, so
        // the dialog is skipped in that case.
        if (!activity.isFinishing()) {
            new ExampleDialog(activity, config.getExamplePic(), config.getRequirement()).show();
        }
    }
}
