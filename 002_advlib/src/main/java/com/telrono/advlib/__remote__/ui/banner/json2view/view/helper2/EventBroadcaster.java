package com.telrono.advlib.__remote__.ui.banner.json2view.view.helper2;

import android.content.Context;
import android.content.Intent;

import com.telrono.advlib.__remote__.ui.banner.json2view.view.view.IView;

/** Sends the click on a style's view as a broadcast: the view's id, click type and data, and the ad's slot. */
public class EventBroadcaster {
    public static final String ACTION_BROADCAST = EventBroadcaster.class.getName();

    public static void broadcast(Context context, IView view) {
        Intent intent = new Intent(ACTION_BROADCAST);
        intent.putExtra("id", view.getId());
        intent.putExtra("clickType", view.getClickType());
        intent.putExtra("data", view.getData());
        if (view.getAdsObject() != null) {
            intent.putExtra("adslot_id", view.getAdsObject().getAdslotId());
        }
        context.sendBroadcast(intent);
    }
}
