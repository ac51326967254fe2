/*
 * Restores the countdown state that BrowseQuitClickListener recorded when it showed the quit
 * dialog. When the dialog closes, a countdown that was running is stopped and a paused one is
 * resumed. Each flag is then cleared, so a later dismissal does not repeat the action.
 */
package com.meltara.speech.experience;

import android.content.DialogInterface;

import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceBrowseWebViewActivity;

public class BrowseDismissListener implements DialogInterface.OnDismissListener {

    public final SpeechVoiceBrowseWebViewActivity activity;

    public BrowseDismissListener(SpeechVoiceBrowseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (activity.wasCountingDown) {
            activity.stopCountdown();
            SpeechVoiceBrowseWebViewActivity.setWasCountingDown(activity, false);
        }
        if (activity.wasPaused) {
            activity.resumeCountdown();
            SpeechVoiceBrowseWebViewActivity.setWasPaused(activity, false);
        }
    }
}
