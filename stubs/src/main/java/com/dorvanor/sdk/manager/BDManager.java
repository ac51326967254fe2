// Stand-in for the Bxm (dorvanor) ad aggregator's manager: init succeeds and records the app.
package com.dorvanor.sdk.manager;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BDManager {
    private static final BDManager INSTANCE = new BDManager();
    private final ExecutorService threadPoolExecutor = Executors.newCachedThreadPool();
    private Context context;
    private String appid;

    public static BDManager getStance() { return INSTANCE; }

    public void init(Context context, String appid) {
        this.context = context.getApplicationContext();
        this.appid = appid;
    }

    public boolean issInit() { return appid != null; }

    public String getAppid() { return appid; }

    public Context getContext() { return context; }

    public ExecutorService getThreadPoolExecutor() { return threadPoolExecutor; }
}
