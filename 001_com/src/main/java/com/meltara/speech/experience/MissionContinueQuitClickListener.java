/*
 * Handles the quit button on the continue-mission page. Each click tracks an event and sends a
 * close-experience request for the mission's tagId; its reply is not used. Once the close count
 * reaches its maximum, a QuitTipDialog is offered. Confirming sends a quitReward request behind a
 * loading dialog, and cancelling returns to the mission. Below the maximum, and on any thrown
 * error, only a failure is reported.
 */
package com.meltara.speech.experience;

import android.view.View;

import com.meltara.speech.dialog.LoadingDialog;
import com.meltara.speech.dialog.QuitTipDialog;
import com.meltara.speech.net.EmptyResponseCallback;
import com.meltara.speech.net.RequestBuilder;
import com.meltara.speech.network.ApiClient;
import com.meltara.speech.service.EventTracker;
import com.meltara.speech.util.Analytics;
import com.meltara.speech.util.SafeClickListener;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardMissionContinueActivity;
import com.meltara.speech.voice.AdLauncher;
import com.meltara.speech.voice.DismissCallback;

import java.util.HashMap;

public class MissionContinueQuitClickListener extends SafeClickListener {

    public final SpeechVoiceMultipleRewardMissionContinueActivity activity;

    public MissionContinueQuitClickListener(SpeechVoiceMultipleRewardMissionContinueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        try {
            EventTracker.track("keepexperience_ask_quit_click");
            String tagId = activity.missionInfo.getTagId();
            ApiClient apiClient = ApiClient.Holder.INSTANCE;
            HashMap<String, Object> params = new HashMap<>();
            params.put("tagId", tagId);
            // The request is asynchronous, so the count check below uses the locally held
            // closeTimes, not the server's reply.
            apiClient.service.closeExperience(RequestBuilder.build(params))
                    .enqueue(new EmptyResponseCallback<>());
            // Example: closeTimes 3 with closeMaxTimes 3 shows the dialog; 2 of 3 only reports a
            // failure.
            if (activity.missionInfo.getCloseTimes() >= activity.missionInfo.getCloseMaxTimes()) {
                QuitTipDialog quitTipDialog = new QuitTipDialog(activity, activity.rewardResult.getRewardInfo());
                quitTipDialog.confirmListener = new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        AdLauncher launcher = AdLauncher.Holder.INSTANCE;
                        // tagId is read again when confirm is tapped, so it reflects missionInfo
                        // at that moment.
                        String tagId = activity.missionInfo.getTagId();
                        LoadingDialog loadingDialog = new LoadingDialog(activity);
                        loadingDialog.show();
                        // The loading dialog is passed to DismissCallback together with the
                        // launcher, and that callback handles the quitReward response.
                        DismissCallback callback = new DismissCallback(launcher, loadingDialog);
                        ApiClient apiClient = ApiClient.Holder.INSTANCE;
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("tagId", tagId);
                        apiClient.service.quitReward(RequestBuilder.build(params)).enqueue(callback);
                    }
                };
                String topText = activity.missionInfo.getCloseTips();
                quitTipDialog.titleText.setText(topText);
                quitTipDialog.cancelListener = new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        // 继续任务
                        SpeechVoiceMultipleRewardMissionContinueActivity.returnToMission(activity);
                    }
                };
                // Showing a dialog on a finishing activity can fail with a bad window token, so it
                // is skipped then.
                if (!activity.isFinishing()) {
                    quitTipDialog.show();
                }
            } else {
                Analytics.AnalyticsEvents.INSTANCE.reportFailure();
            }
        } catch (Throwable e) {
            // Catching Throwable turns any error here, such as a null missionInfo or rewardResult,
            // into a failure report instead of a crash.
            Analytics.AnalyticsEvents.INSTANCE.reportFailure();
        }
    }
}
