// Stand-in for the ZJ ad SDK (com.zj): receives its game pages' broadcasts (action ZJSDK_Message).
package com.zj.zjsdk.core.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MessageBridge extends BroadcastReceiver {
    public static final String ACTION = "ZJSDK_Message";
    final Listener listener;

    MessageBridge(Listener listener) {
        this.listener = listener;
    }

    /** Only the game page's exit reaches here: the other events come from the ZJ game server. */
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("gameExit".equals(intent.getStringExtra("event"))) listener.onGameExit(intent.getStringExtra("appId"));
    }

    public interface Listener {
        void onIntegralExpend(String advertisingId, int amount);
        void onZjAdReward(String advertisingId, int amount);
        void onZjAdReward1(String amount);
        void onZjAdClick();
        void onGameExit(String appId);
        void onZjUserBehavior(String action);
        void onFinishTasks(String appId, int amount);
        void onIntegralNotEnough(String appId, int amount);
        void onZjAdLoaded(String gameId);
        void onZjAdTradeId(String tradeId);
    }
}
