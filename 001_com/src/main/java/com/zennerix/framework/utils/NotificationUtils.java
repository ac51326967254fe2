package com.zennerix.framework.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.Random;

/** Posts the app's notifications (one channel) and checks/opens the notification setting. */
public class NotificationUtils {
    private static final String CHANNEL = "app_msg";
    private static final Random random = new Random();

    public static int getRandomReqCode() {
        return random.nextInt(Integer.MAX_VALUE);
    }

    public static boolean notificationIsOpen(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void startNotificationSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void showMsgNotification(Context context, String title, String content, PendingIntent intent, int icon) {
        show(context, builder(context, title, content, intent, icon));
    }

    /** sound: name of a raw resource (empty for the default); picture and notifyText expand the notification. */
    public static void showIntentNotification(Context context, String title, String text, PendingIntent intent, int smallIcon,
                                              int largeIcon, String sound, Bitmap picture, String notifyText) {
        NotificationCompat.Builder b = builder(context, title, text, intent, smallIcon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon));
        if (!TextUtils.isEmpty(sound)) {
            int id = context.getResources().getIdentifier(sound, "raw", context.getPackageName());
            if (id != 0) b.setDefaults(NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS).setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + id));
        }
        if (picture != null) b.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(picture).setSummaryText(notifyText));
        else if (!TextUtils.isEmpty(notifyText)) b.setStyle(new NotificationCompat.BigTextStyle().bigText(notifyText));
        show(context, b);
    }

    private static NotificationCompat.Builder builder(Context context, String title, String content, PendingIntent intent, int icon) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && nm.getNotificationChannel(CHANNEL) == null) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, "消息", NotificationManager.IMPORTANCE_HIGH));
        }
        return new NotificationCompat.Builder(context, CHANNEL).setSmallIcon(icon).setContentTitle(title)
                .setContentText(content).setContentIntent(intent).setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL);
    }

    private static void show(Context context, NotificationCompat.Builder b) {
        NotificationManagerCompat.from(context).notify(getRandomReqCode(), b.build());
    }
}
