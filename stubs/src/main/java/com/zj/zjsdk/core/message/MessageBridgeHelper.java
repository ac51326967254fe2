// Stand-in for the ZJ ad SDK (com.zj): registers its message bridge and starts its H5 games.
package com.zj.zjsdk.core.message;

import android.content.Context;
import android.content.IntentFilter;
import android.widget.Toast;
import com.zj.zjsdk.ZjUser;

public class MessageBridgeHelper {
    public static MessageBridge register(Context context, MessageBridge.Listener listener) {
        MessageBridge bridge = new MessageBridge(listener);
        context.registerReceiver(bridge, new IntentFilter(MessageBridge.ACTION));
        return bridge;
    }

    public static void unregister(Context context, MessageBridge bridge) {
        if (context != null && bridge != null) context.unregisterReceiver(bridge);
    }

    /** The game page's address comes from the ZJ server, which is not reachable here. */
    public static void startGame(Context context, ZjUser user, String appId, String advertisingId, String zjAppId) {
        Toast.makeText(context, "游戏暂不可用", Toast.LENGTH_SHORT).show();
    }
}
