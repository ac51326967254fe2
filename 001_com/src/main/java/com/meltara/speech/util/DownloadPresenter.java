package com.meltara.speech.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.meltara.speech.voicereadsdk.bean.DownloadInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Downloads, installs and opens the app an ad offers, and tells its pages how that goes. */
public class DownloadPresenter {
    /** What a page hears of the download and of the app. */
    public interface DownloadPresenterListener {
        default void onDownloadPending() {}

        default void updateDownloadProgress(int rate) {}

        default void onDownloadComplete() {}

        /** The download was paused. */
        default void onEmptyCallback() {}

        /** The app was installed: the user comes back to go on with the trial. */
        default void onExperienceReturn(String appName) {}

        default void onStart() {}

        default void onInstalled(String packageName) {}

        default void onProgress(int progress) {}

        default void onComplete() {}
    }

    private static final int IDLE = 0, WAITING = 1, DOWNLOADING = 2, PAUSED = 3, DONE = 4;
    public final Context context;
    public final String adId, logId, packageName;
    public String tagId;
    public Runnable appOpenListener;
    public final List<DownloadPresenterListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile int state = IDLE;

    public static DownloadPresenter create(Context context, String adId, String logId, String packageName) {
        return new DownloadPresenter(context.getApplicationContext(), adId, logId, packageName);
    }

    private DownloadPresenter(Context context, String adId, String logId, String packageName) {
        this.context = context;
        this.adId = adId;
        this.logId = logId;
        this.packageName = packageName;
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (intent.getData() == null || !String.valueOf(packageName).equals(intent.getData().getSchemeSpecificPart())) return;
                for (DownloadPresenterListener l : new ArrayList<>(listeners)) {
                    l.onInstalled(packageName);
                    l.onExperienceReturn(AppUtil.getAppName(c));
                }
            }
        }, filter);
    }

    public void addListener(DownloadPresenterListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DownloadPresenterListener listener) {
        listeners.remove(listener);
    }

    public File apkFile() {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), packageName + ".apk");
    }

    public boolean isInstalled() {
        try {
            context.getPackageManager().getPackageInfo(String.valueOf(packageName), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isDownloading() {
        return state == DOWNLOADING;
    }

    public boolean isWaiting() {
        return state == WAITING;
    }

    public boolean isDownloaded() {
        return apkFile().exists();
    }

    public boolean isDownloadComplete() {
        return isDownloaded() && !isInstalled();
    }

    public void pause() {
        state = PAUSED;
    }

    public void download(DownloadInfo info) {
        state = WAITING;
        for (DownloadPresenterListener l : listeners) {
            l.onDownloadPending();
            l.onStart();
        }
        new Thread(() -> {
            File tmp = new File(apkFile().getPath() + ".part");
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(info.url).openConnection();
                long total = connection.getContentLength(), done = 0;
                tmp.getParentFile().mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                    state = DOWNLOADING;
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        if (state == PAUSED) {
                            handler.post(() -> { for (DownloadPresenterListener l : listeners) l.onEmptyCallback(); });
                            return;
                        }
                        out.write(buffer, 0, n);
                        done += n;
                        int rate = total > 0 ? (int) (done * 100 / total) : 0;
                        handler.post(() -> { for (DownloadPresenterListener l : listeners) { l.updateDownloadProgress(rate); l.onProgress(rate); } });
                    }
                }
                tmp.renameTo(apkFile());
                state = DONE;
                handler.post(() -> {
                    for (DownloadPresenterListener l : new ArrayList<>(listeners)) {
                        l.onDownloadComplete();
                        l.onComplete();
                    }
                    context.sendBroadcast(new Intent("com.meltara.speech.download_complete").putExtra("packageName", packageName));
                    if (appOpenListener != null) appOpenListener.run();
                });
            } catch (Exception e) {
                state = IDLE;
                handler.post(() -> ToastUtils.show("下载失败，请重试"));
            }
        }).start();
    }

    public void openApp(Activity activity, boolean fromUser) {
        launchApp(activity, fromUser);
    }

    /** Opens the app when installed, else its installer with the downloaded file. */
    public void launchApp(Activity activity, boolean fromUser) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(String.valueOf(packageName));
        if (intent == null && isDownloaded()) {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apkFile());
            intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        if (intent != null) activity.startActivity(intent);
    }

    /** Opens the ad's deep link, or the app itself. */
    public void openUrl(boolean isUrlScheme, String url) {
        Intent intent = isUrlScheme && url != null && !url.isEmpty() ? new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                : context.getPackageManager().getLaunchIntentForPackage(String.valueOf(packageName));
        if (intent == null) return;
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(String.valueOf(packageName));
            if (launch != null) context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
