/*
 * Handles notification callbacks from the RongCloud push SDK. An arriving notification is only
 * logged. A click first asks the ImService found through ARouter to get a token and connect, then
 * logs. Both callbacks return false and so do not claim the event as handled. showNotification
 * builds its own notification that opens ImActivity for the message's target.
 */
package com.zennerix.module_im;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import arouterservice.ImService;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.utils.LogUtil;
import com.zennerix.framework.utils.NotificationUtils;
import com.example.module_im.R;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class SealNotificationReceiver extends PushMessageReceiver {

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        LogUtil.d("SealNotificationReceiver", "onNotificationMessageArrived====PushType==" + pushType + "==" + pushNotificationMessage.getPushContent());
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        // ImService is looked up through ARouter on each click, so the token fetch and connect run
        // every time a notification is tapped.
        ARouter.getInstance().navigation(ImService.class).getTokenThenConnect();
        LogUtil.d("SealNotificationReceiver", "onNotificationMessageClicked===pushType====" + pushType + "===" + pushNotificationMessage.getPushContent());
        return false;
    }

    public void showNotification(Context context, PushNotificationMessage pushNotificationMessage) {
        String notificationTitle = pushNotificationMessage.getPushTitle();
        String notificationText = pushNotificationMessage.getPushContent();
        Intent intent = new Intent(context, ImActivity.class);
        intent.putExtra("targetId", pushNotificationMessage.getTargetId());
        intent.putExtra("title", pushNotificationMessage.getTargetUserName());
        // The request code is part of a PendingIntent's identity: distinct codes give distinct
        // PendingIntents, and on a repeated code FLAG_UPDATE_CURRENT replaces the old extras with
        // this targetId and title.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NotificationUtils.getRandomReqCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationUtils.showIntentNotification(context, notificationTitle, notificationText, pendingIntent, R.drawable.push_small, R.drawable.push, "", null, null);
    }
}
