package com.meltara.speech.reward;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** The pages of the ad being shown, so that closing the ad closes them all. */
public class ActivityTracker {
    private static final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static void track(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    public static void finishAll() {
        for (WeakReference<Activity> ref : activities) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) activity.finish();
        }
        activities.clear();
    }
}
