// Stand-in for the GeTui push SDK's receiving service: PushManager starts it (manifest action
// PushManager.ACTION_MESSAGE) with a client id, a pass-through message or a command result, and it
// hands each to the app's overrides.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.io.Serializable;

public abstract class GTIntentService extends Service {
    public abstract void onReceiveServicePid(Context context, int pid);
    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);
    public abstract void onReceiveClientId(Context context, String clientid);
    public abstract void onReceiveOnlineState(Context context, boolean online);
    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);
    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);
    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String cid = intent.getStringExtra(PushManager.EXTRA_CLIENT_ID);
            Serializable msg = intent.getSerializableExtra(PushManager.EXTRA_MESSAGE);
            if (cid != null) {
                onReceiveServicePid(this, Process.myPid());
                onReceiveClientId(this, cid);
                onReceiveOnlineState(this, true);
            } else if (msg instanceof GTTransmitMessage) {
                onReceiveMessageData(this, (GTTransmitMessage) msg);
            } else if (msg instanceof GTCmdMessage) {
                onReceiveCommandResult(this, (GTCmdMessage) msg);
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
