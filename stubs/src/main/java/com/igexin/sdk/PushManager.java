// Stand-in for the GeTui push SDK. There is no push server: initialize gives this install a client
// id (kept across runs) and hands it to the app's GTIntentService; alias and tag calls succeed and
// report their results there; receivePayload delivers a pass-through message as the server would.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;

import java.io.Serializable;
import java.util.UUID;

public class PushManager {
    public static final String ACTION_MESSAGE = "com.igexin.sdk.action.service.message";
    static final String EXTRA_CLIENT_ID = "clientid";
    static final String EXTRA_MESSAGE = "message";
    private static final PushManager INSTANCE = new PushManager();
    private boolean turnedOn;
    private int messageSeq;

    public static PushManager getInstance() { return INSTANCE; }

    /** GeTui starts this activity to keep the process alive; nothing is kept alive here. */
    private void registerPushActivity(Context context, Class<?> activity) {
    }

    public void initialize(Context context) {
        turnedOn = true;
        dispatch(context, new Intent().putExtra(EXTRA_CLIENT_ID, getClientid(context)));
    }

    public String getClientid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("getui_push", Context.MODE_PRIVATE);
        String cid = sp.getString("cid", null);
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("cid", cid).apply();
        }
        return cid;
    }

    public boolean isPushTurnedOn(Context context) { return turnedOn; }

    public void turnOnPush(Context context) { turnedOn = true; }

    public boolean bindAlias(Context context, String alias) {
        dispatch(context, new Intent().putExtra(EXTRA_MESSAGE, new BindAliasCmdMessage(String.valueOf(System.currentTimeMillis()), "0")));
        return true;
    }

    public int setTag(Context context, Tag[] tags, String sn) {
        dispatch(context, new Intent().putExtra(EXTRA_MESSAGE, new SetTagCmdMessage(sn, "0")));
        return 0;
    }

    /** Delivers a pass-through message to the app, as the GeTui server would. */
    public void receivePayload(Context context, byte[] payload) {
        String id = String.valueOf(++messageSeq);
        Serializable msg = new GTTransmitMessage(payload, id, id, getClientid(context), context.getPackageName());
        dispatch(context, new Intent().putExtra(EXTRA_MESSAGE, msg));
    }

    private void dispatch(Context context, Intent intent) {
        context.startService(intent.setAction(ACTION_MESSAGE).setPackage(context.getPackageName()));
    }
}
