// Stand-in for the novel SDK set-up. Init succeeds; the reader needs the vendor's content server,
// which is not reachable here, so opening it only logs.
package com.fenneLin.views;

import android.content.Context;
import android.util.Log;

import com.fenneLin.YmLoadManager;

public class YmConfig {
    private static Context appContext;
    private static String outUserId;
    private static final YmLoadManager LOAD_MANAGER = new YmLoadManager();

    public static void initNovel(Context context, String appId) {
        appContext = context.getApplicationContext();
    }

    public static Context getContext() { return appContext; }

    public static void setOutUserId(String userId) { outUserId = userId; }

    public static void openReader(String tag) {
        Log.w("YmConfig", "novel reader unavailable (no content server); user " + outUserId + ", tag " + tag);
    }

    public static YmLoadManager getLoadManager() { return LOAD_MANAGER; }
}
