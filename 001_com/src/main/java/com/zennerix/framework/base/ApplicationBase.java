package com.zennerix.framework.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.zennerix.framework.utils.ActivityManager;
import com.zennerix.framework.utils.ContextHolder;
import com.zennerix.framework.utils.LogUtil;

/** Base application: sets up the shared holders, then runs the subclass's start hooks. */
public abstract class ApplicationBase extends Application {
    private static ApplicationBase instance;

    public static ApplicationBase getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ContextHolder.init(this);
        LogUtil.isDebug = debug();
        ActivityManager.register(this);
        init(this);
        initUmengPush(this);
    }

    protected abstract boolean debug();

    protected abstract void init(Context context);

    protected abstract void initUmengPush(Context context);

    /** Closes every screen and starts the app again from ActivityReloading. */
    public void reloadApp(Activity activity) {
        ActivityManager.finishAll();
        activity.startActivity(new Intent(activity, ActivityReloading.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
