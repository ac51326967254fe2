/*
 * When run, shows a long toast with the styled message and posts the given notification through
 * the given NotificationManager.
 */
package com.meltara.speech.experience;

import android.app.Notification;
import android.app.NotificationManager;
import android.text.Spanned;
import android.widget.Toast;

public class NotificationToastRunnable implements Runnable {

    public final RewardBaseActivity context;
    public final Spanned message;
    public final NotificationManager notificationManager;
    public final Notification notification;

    public NotificationToastRunnable(RewardBaseActivity activity, Spanned message, NotificationManager manager, Notification notification) {
        this.context = activity;
        this.message = message;
        this.notificationManager = manager;
        this.notification = notification;
    }

    @Override
    public void run() {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        // The id is fixed, so each run replaces the earlier notification with that id instead of
        // adding another.
        notificationManager.notify(65532, notification);
    }
}
