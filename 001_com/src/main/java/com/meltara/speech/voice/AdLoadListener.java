/*
 * Receives the result of loading a single ad and decides what the user sees. On success it
 * dismisses the loading dialog, shows the stored message as a long toast near the bottom, finishes
 * the activity, runs the completion callback and then asks the voice manager to show the ad. On
 * error it dismisses the dialog. It then either completes and reports an analytics event, or only
 * toasts the error message.
 */
package com.meltara.speech.voice;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

import com.meltara.speech.callback.CompleteCallback;
import com.meltara.speech.dialog.LoadingDialog;
import com.meltara.speech.util.Analytics;
import com.meltara.speech.util.ToastUtils;
import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.entrance.SpeechVoiceManager;
import com.meltara.speech.voicereadsdk.entrance.LormeTecPluginLoadListener;

public class AdLoadListener implements LormeTecPluginLoadListener {

    public final LoadingDialog dialog;
    public final Activity activity;
    public final String message;
    public final CompleteCallback callback;
    public final SpeechVoiceManager manager;

    public AdLoadListener(AdLauncher launcher, LoadingDialog dialog, Activity activity, String message, CompleteCallback callback, SpeechVoiceManager manager) {
        this.dialog = dialog;
        this.activity = activity;
        this.message = message;
        this.callback = callback;
        this.manager = manager;
    }

    @Override
    public void onAdLoadSuccess(float v, float v1, float v2, int i, int i1) {
        dialog.dismiss();
        Toast toast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.BOTTOM, 0, activity.getResources().getDimensionPixelOffset(R.dimen.xlx_voice_dp_20));
        toast.show();
        // The activity is finished before the callback and the ad display, so both receive an
        // activity that is already finishing.
        activity.finish();

        if (callback != null) {
            callback.onComplete(activity);
        }
        // 展示广告
        manager.showLormeTec(activity, null);
    }

    @Override
    public void onAdLoadError(int errorCode, String errorMsg) {
        dialog.dismiss();
        // Only codes 8007 and 8008 count as completion; any other code just shows errorMsg and the
        // callback is never called.
        if (errorCode == 8007 || errorCode == 8008) {
            if (callback != null) {
                callback.onComplete(activity);
            }
            Analytics.AnalyticsEvents.INSTANCE.report();
        } else {
            ToastUtils.show(errorMsg);
        }
    }

}
