/*
 * Handles the server's answer to a browse check for the web browsing activity. A true result
 * notifies the SDK's reward listener if one is registered, sets checkState to 3 and calls
 * onCheckPassed. A false result or a network error sets checkState to 2 and shows the activity's
 * error view.
 */
package com.meltara.speech.experience;

import android.view.View;

import com.meltara.speech.net.ApiError;
import com.meltara.speech.net.BaseCallback;
import com.meltara.speech.util.ToastUtils;
import com.meltara.speech.voicereadsdk.bean.resp.BrowseCheckResult;
import com.meltara.speech.voicereadsdk.entrance.SpeechVoiceSdk;
import com.meltara.speech.voicereadsdk.entrance.LormeTecListener;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceBrowseWebViewActivity;

public class BrowseCheckCallback extends BaseCallback {

    public final SpeechVoiceBrowseWebViewActivity activity;

    public BrowseCheckCallback(SpeechVoiceBrowseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        // The body is cast straight to BrowseCheckResult, so this callback must only be enqueued
        // for requests that return that type.
        BrowseCheckResult checkResult = (BrowseCheckResult) o;

        if (checkResult.isResult()) {
            if (SpeechVoiceSdk.getAdManger().getLormeTecListener() != null) {
                LormeTecListener lormeTecListener = SpeechVoiceSdk.getAdManger().getLormeTecListener();
                lormeTecListener.onRewardVerify(activity.adDetail.openLogId, activity.adDetail.icpmOne, 1);
            }
            activity.checkState = 3;
            activity.onCheckPassed();
        } else {
            activity.checkState = 2;
            activity.errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(ApiError apiError) {
        // The base class handles the error first; the activity state changes and the toast with
        // the server message follow.
        super.onError(apiError);
        activity.checkState = 2;
        activity.errorView.setVisibility(View.VISIBLE);
        ToastUtils.show(apiError.message, false);
    }
}
