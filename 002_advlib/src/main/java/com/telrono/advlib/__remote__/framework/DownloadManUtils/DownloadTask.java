package com.telrono.advlib.__remote__.framework.DownloadManUtils;

import android.content.Context;
import android.os.Environment;
import android.util.Pair;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.framework.DownloadManUtils.db.DownloadDbHelper;
import com.telrono.advlib.__remote__.framework.DownloadManUtils.handler.DownloadHandlerProvider;
import com.telrono.advlib.__remote__.utils.ThreadPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One download of the library's download manager: fetches the file on the library's worker pool, keeps its state in
 * the download database and tells its listeners on the main thread. One task a download key, shared by every view.
 */
public class DownloadTask {
    private static final Map<String, DownloadTask> tasks = new ConcurrentHashMap<>();

    private final DownloadDbHelper db;
    private final DownloadEntity entity;
    private final List<DownloadProgressListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean running;

    /**
     * A download's events. Their params: the download URL, the file's path, the package name, the app name and the
     * milliseconds the download took.
     */
    public interface DownloadProgressListener {
        void onCreateConnection();

        void onProgressChanged(String[] params, long percent, long speed);

        void onDownloadFinished(String[] params);

        void onDownloadPause();

        void onDownloadCancel();

        void onDownloadQueue();

        void onDownloadInterruptted(String[] params);

        void onNotificationInstallClick();

        void onTargetApkInstalled(String[] params);
    }

    private DownloadTask(DownloadDbHelper db, DownloadEntity entity) {
        this.db = db;
        this.entity = entity;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /** The task of the download key, if one was built in this process. */
    public static DownloadTask getDownloadMan(String downloadKey) {
        return downloadKey == null ? null : tasks.get(downloadKey);
    }

    /** The ad's downloaded file and its database row, or null when the ad's download was never started. */
    public static Pair<File, DownloadEntity> getDownloadapkFile(Context context, AdsObject ad) {
        DownloadEntity entity = DownloadDbHelper.getInstance(context).queryByDownloadKey(ad.getDownloadKey());
        return entity == null ? null : new Pair<>(new File(entity.storagePath, entity.fileName), entity);
    }

    public void setDownloadProgressListener(DownloadProgressListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public List<DownloadProgressListener> getDownloadProgressListener() {
        return listeners;
    }

    public String getCurrentDownloadPath() {
        return new File(entity.storagePath, entity.fileName).getPath();
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isDownloadFinish() {
        return entity.isFinished();
    }

    /** Starts the download unless it runs already; its row is written at once. */
    public synchronized void startDownload() {
        if (running) {
            return;
        }
        running = true;
        entity.status = 64222;
        entity.createTime = System.currentTimeMillis();
        db.save(entity);
        DownloadHandlerProvider.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadProgressListener l : listeners) {
                    l.onCreateConnection();
                }
            }
        });
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                download();
            }
        });
    }

    private void download() {
        long start = System.currentTimeMillis();
        File file = new File(entity.storagePath, entity.fileName);
        try {
            file.getParentFile().mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(entity.downloadUrl).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + entity.downloadUrl);
            }
            long length = connection.getContentLengthLong();
            long done = 0;
            long lastPercent = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    final long percent = length > 0 ? done * 100 / length : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        final long speed = done * 1000 / Math.max(1, System.currentTimeMillis() - start);
                        final String[] params = params(start);
                        DownloadHandlerProvider.post(new Runnable() {
                            @Override
                            public void run() {
                                for (DownloadProgressListener l : listeners) {
                                    l.onProgressChanged(params, percent, speed);
                                }
                            }
                        });
                    }
                }
            }
            entity.contentLength = length > 0 ? length : done;
            entity.status = 55981;
        } catch (IOException e) {
            e.printStackTrace();
            entity.status = 47789;
        }
        db.save(entity);
        running = false;
        final boolean finished = entity.status == 55981;
        final String[] params = params(start);
        DownloadHandlerProvider.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadProgressListener l : listeners) {
                    if (finished) {
                        l.onDownloadFinished(params);
                    } else {
                        l.onDownloadInterruptted(params);
                    }
                }
            }
        });
    }

    private String[] params(long start) {
        return new String[]{entity.downloadUrl, getCurrentDownloadPath(), entity.packageName, entity.appName,
                String.valueOf(System.currentTimeMillis() - start)};
    }

    public static class Builder {
        private final Context context;
        private final DownloadEntity entity = new DownloadEntity();

        Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder fileName(String fileName) {
            entity.fileName = fileName;
            return this;
        }

        public Builder downloadUrl(String downloadUrl) {
            entity.downloadUrl = downloadUrl;
            return this;
        }

        public Builder md5(String md5) {
            entity.md5 = md5;
            return this;
        }

        public Builder appName(String appName) {
            entity.appName = appName;
            return this;
        }

        public Builder packageName(String packageName) {
            entity.packageName = packageName;
            return this;
        }

        public Builder customMap(Map<String, Object> customMap) {
            entity.customMap = customMap;
            return this;
        }

        public Builder logoUrl(String logoUrl) {
            entity.logoUrl = logoUrl;
            return this;
        }

        public Builder downloadKey(String downloadKey) {
            entity.downloadKey = downloadKey;
            return this;
        }

        /** The task of the download key: the one already built, else one over its database row, else a new one. */
        public DownloadTask build() {
            if (entity.downloadKey == null) {
                entity.downloadKey = entity.downloadUrl;
            }
            DownloadTask task = tasks.get(entity.downloadKey);
            if (task == null) {
                DownloadDbHelper db = DownloadDbHelper.getInstance(context);
                DownloadEntity saved = db.queryByDownloadKey(entity.downloadKey);
                if (saved == null) {
                    File folder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    entity.storagePath = (folder != null ? folder : new File(context.getFilesDir(), "downloads")).getPath();
                    if (entity.fileName == null) {
                        entity.fileName = Integer.toHexString(entity.downloadKey.hashCode()) + ".apk";
                    }
                }
                task = new DownloadTask(db, saved != null ? saved : entity);
                tasks.put(entity.downloadKey, task);
            }
            return task;
        }
    }
}
