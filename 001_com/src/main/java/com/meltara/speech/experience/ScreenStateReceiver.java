/*
 * Watches screen on and off for a RewardBaseActivity and acts only while the advertised app is
 * installed. Screen-on during an opened or begun trial (state 2 or more) sends the begin request
 * again through scheduleRewardNotify. Screen-off drops any pending auto begin. For a begun trial
 * (state 3) it also cancels the reminder, reports stepFinish to the server and steps the state
 * back to 2, so the next screen-on begins again.
 */
package com.meltara.speech.experience;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.meltara.speech.net.EmptyResponseCallback;
import com.meltara.speech.net.RequestBuilder;
import com.meltara.speech.network.ApiClient;

import java.util.HashMap;

public class ScreenStateReceiver extends BroadcastReceiver {

    private final RewardBaseActivity activity;

    public ScreenStateReceiver(RewardBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Screen changes while the app is not yet installed are ignored.
        boolean installed = activity.downloadPresenter.isInstalled();
        if (installed) {
            if (TextUtils.equals(intent.getAction(), Intent.ACTION_SCREEN_ON)) {
                // 应用已经打开过，这个时候回来需要发送通知
                if (activity.experienceState >= 2) {
                    activity.scheduleRewardNotify();
                    // Returning here keeps a handled screen-on away from the screen-off checks.
                    return;
                }
            }

            if (TextUtils.equals(intent.getAction(), Intent.ACTION_SCREEN_OFF)) {
                activity.cancelAutoBegin();
                if (activity.experienceState == 3) {
                    activity.cancelRewardNotify();
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("tagId", activity.adData.getTagId());
                    ApiClient.Holder.INSTANCE.service
                            .stepFinish(RequestBuilder.build(params))
                            .enqueue(new EmptyResponseCallback<>());
                    activity.experienceState = 2;
                }
            }
        }
    }
}
