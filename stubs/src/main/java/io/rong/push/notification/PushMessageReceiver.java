// Stand-in for the RongCloud IM SDK (io.rong.push.notification.PushMessageReceiver): a receiver that turns a push broadcast
// (action ...ARRIVED or ...CLICKED, extras pushType, pushTitle, pushContent, targetId, targetUserName) into the callbacks.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED", ACTION_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        PushType type = PushType.valueOf(extras.getString("pushType", PushType.RONG.name()));
        PushNotificationMessage message = new PushNotificationMessage(extras);
        if (ACTION_CLICKED.equals(intent.getAction())) onNotificationMessageClicked(context, type, message);
        else if (ACTION_ARRIVED.equals(intent.getAction())) onNotificationMessageArrived(context, type, message);
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);
}
