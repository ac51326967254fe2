package com.zennerix.framework.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Stack;

/** Stack of the created, not yet destroyed activities (top = last created). */
public class ActivityManager {
    private static final Stack<Activity> stack = new Stack<>();

    public static void register(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { stack.push(a); }
            @Override public void onActivityDestroyed(Activity a) { stack.remove(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        });
    }

    public static Activity peek() {
        return stack.isEmpty() ? null : stack.peek();
    }

    public static int getSize() {
        return stack.size();
    }

    public static void finishAll() {
        for (Activity a : new ArrayList<>(stack)) {
            if (!a.isFinishing()) a.finish();
        }
        stack.clear();
    }
}
