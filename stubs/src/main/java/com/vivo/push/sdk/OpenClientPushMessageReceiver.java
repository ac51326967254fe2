// Stand-in for the vivo push receiver. There is no vivo push service here; a broadcast carrying
// EXTRA_REG_ID, or EXTRA_SKIP_CONTENT (with EXTRA_MSG_ID) for a tapped notification, is handed to
// the app's overrides.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    public static final String EXTRA_REG_ID = "regId", EXTRA_SKIP_CONTENT = "skipContent", EXTRA_MSG_ID = "msgId";

    public abstract void onNotificationMessageClicked(Context context, UPSNotificationMessage message);

    public abstract void onReceiveRegId(Context context, String regId);

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra(EXTRA_REG_ID)) {
            onReceiveRegId(context, intent.getStringExtra(EXTRA_REG_ID));
        } else if (intent.hasExtra(EXTRA_SKIP_CONTENT)) {
            onNotificationMessageClicked(context, new UPSNotificationMessage(intent.getLongExtra(EXTRA_MSG_ID, 0), intent.getStringExtra(EXTRA_SKIP_CONTENT)));
        }
    }
}
