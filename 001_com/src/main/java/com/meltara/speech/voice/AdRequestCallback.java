/*
 * Handles the server's Boolean answer to the tag-status query. A true response fetches a single ad
 * for the manager's current ad slot and passes the dialog, activity, message and callback on to an
 * AdLoadListener, which later dismisses the dialog. A false response or an error dismisses the
 * dialog at once, and an error also toasts its message.
 */
package com.meltara.speech.voice;

import android.app.Activity;

import com.meltara.speech.callback.CompleteCallback;
import com.meltara.speech.dialog.LoadingDialog;
import com.meltara.speech.net.ApiError;
import com.meltara.speech.net.BaseCallback;
import com.meltara.speech.util.ToastUtils;
import com.meltara.speech.voicereadsdk.entrance.SpeechVoiceManager;

public class AdRequestCallback extends BaseCallback<Boolean> {

    public final AdLauncher launcher;
    public final Activity activity;
    public final LoadingDialog dialog;
    public final String message;
    public final CompleteCallback callback;

    public AdRequestCallback(AdLauncher launcher, Activity activity, LoadingDialog dialog, String message, CompleteCallback callback) {
        this.launcher = launcher;
        this.activity = activity;
        this.dialog = dialog;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public void onError(ApiError error) {
        super.onError(error);
        ToastUtils.show(error.message);
        dialog.dismiss();
    }

    @Override
    public void onSuccess(Boolean response) {
        // Unboxing the Boolean means a null response throws a NullPointerException rather than
        // taking the else branch.
        if (response) {
            SpeechVoiceManager voiceManager = SpeechVoiceManager.getVoiceManager();
            voiceManager.getSingleAdDetail(voiceManager.getAdSlot(), "", new AdLoadListener(launcher, dialog, activity, message, callback, voiceManager));
        } else {
            dialog.dismiss();
        }
    }

}
