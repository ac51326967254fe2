// Stand-in for the Huawei HMS push service. There is no HMS here; a start intent carrying
// EXTRA_TOKEN or EXTRA_DATA (and optionally EXTRA_BODY) is handed to the app's overrides, as HMS
// would hand a new token or a data message.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    public static final String EXTRA_TOKEN = "token", EXTRA_DATA = "data", EXTRA_BODY = "body";

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    public void onMessageSent(String msgId) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra(EXTRA_TOKEN)) {
            onNewToken(intent.getStringExtra(EXTRA_TOKEN));
        } else if (intent != null && intent.hasExtra(EXTRA_DATA)) {
            String body = intent.getStringExtra(EXTRA_BODY);
            onMessageReceived(new RemoteMessage(intent.getStringExtra(EXTRA_DATA), body == null ? null : new RemoteMessage.Notification(body)));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
