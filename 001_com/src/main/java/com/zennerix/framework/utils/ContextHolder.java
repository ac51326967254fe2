package com.zennerix.framework.utils;

import android.content.Context;

/** Holds the application context; filled by ApplicationBase.onCreate. */
public class ContextHolder {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
