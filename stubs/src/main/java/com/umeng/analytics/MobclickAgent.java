// Stand-in for Umeng analytics: there is no statistics server, so events are only logged.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId, String label) {
        Log.d("MobclickAgent", eventId + ": " + label);
    }

    /** Nothing is buffered for upload, so there is nothing to flush. */
    public static void onKillProcess(Context context) {
    }
}
