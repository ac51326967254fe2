/*
 * Downloads an APK through the system DownloadManager and then opens it for install. The start
 * intent supplies the URL, a notification title and an optional file name. Any old file at the
 * target path is deleted before a request is queued into external storage, and a completion
 * receiver is registered once. If queuing throws, the app's own market page is opened instead.
 * When the completion broadcast arrives, the receiver turns the download URI into a file path,
 * calls UpGradeManager.onDownLoadFinish, opens the file with openFile and stops the service, whose
 * onDestroy then unregisters the receiver.
 */
package chicken.dandanjia.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import chicken.dandanjia.upgrade.UpGradeManager;

import com.zennerix.framework.utils.ToastUtil;

import java.io.File;

/**
 * 下载服务
 */
public class DownLoadService extends Service {
    /**
     * Set on each start command and read by initDownManager, so it must be assigned before that
     * call.
     */
    private String url;
    private String appName = "";
    private String apkName = "";
    /**
     * Relative folder used twice: appended to the external storage root for the stale-file check,
     * and passed as the directory to setDestinationInExternalPublicDir, so both resolve to the
     * same file.
     */
    private String DOWNLOAD_PATH = "/bxm/apk/";
    /**
     * Created and registered only on the first enqueue of this service instance; later start
     * commands reuse it, and onDestroy unregisters it.
     */
    private DownloadCompleteReceiver receiver;

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            // Without an intent there are no extras to download from; START_NOT_STICKY keeps the
            // system from recreating the service for this command.
            return Service.START_NOT_STICKY;
        }

        url = intent.getStringExtra("downloadurl");
        appName = intent.getStringExtra("appName");
        apkName = intent.getStringExtra("apkName");
        // The URL must contain a slash because the default file name is its last segment;
        // otherwise nothing is queued.
        if (!TextUtils.isEmpty(url) && url.contains("/")) {
            if (apkName == null || apkName.isEmpty()) {
                // For example "a/b/app.apk" gives the name "app.apk".
                apkName = url.substring(url.lastIndexOf("/") + 1);
            }
            String cachePath = Environment.getExternalStorageDirectory().getAbsolutePath() + DOWNLOAD_PATH + apkName;
            File cachefile = new File(cachePath);
            // Removes an earlier copy with the same name so the new download does not sit next to
            // it.
            if (cachefile.exists()) {
                //删除原文件
                deleteFileWithPath(cachePath);
            }
            try {
                // apkName becomes the file name in the download folder, and appName becomes the
                // notification title.
                initDownManager(apkName, appName);//开始下载
            } catch (Exception e) {
                e.printStackTrace();
                // Fallback when the request cannot be built or queued: a market view of this app's
                // own package, with NEW_TASK because it starts from a Service context.
                try {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent marketIntent = new Intent("android.intent.action.VIEW", uri);
                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(marketIntent);
                } catch (Exception e2) {
                    // Reached only when no activity can handle the market URI.
                    ToastUtil.showToast("下载失败");
                }
            }
        }
        return Service.START_NOT_STICKY;
    }


    private void initDownManager(String fileName, String title) {
        //创建下载任务
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

        //允许WiFi和移动网络下载，漫游时不下载
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);

        //在通知栏中显示，默认就是显示的
        request.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)));
        // The MIME type comes from the URL's extension and is null for extensions MimeTypeMap does
        // not know.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setVisibleInDownloadsUi(true);

        //外部存储公共目录下的DOWNLOAD_PATH文件夹
        request.setDestinationInExternalPublicDir(DOWNLOAD_PATH, fileName);

        request.setTitle(title);
        // The id returned by enqueue is not kept; the receiver reads the id from the completion
        // broadcast instead.
        if (downloadManager != null)
            downloadManager.enqueue(request);
        //注册广播接收者，监听下载状态
        if (receiver == null) {
            // Holds the service and the manager so the receiver can query the download and stop
            // the service afterwards.
            receiver = new DownloadCompleteReceiver(this, downloadManager);
            registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
    }


    /**
     * A static nested class, so it reaches the service only through the explicit reference passed
     * in.
     */
    static class DownloadCompleteReceiver extends BroadcastReceiver {
        DownLoadService mDownLoadService;
        DownloadManager mManager;

        public DownloadCompleteReceiver(DownLoadService downLoadService, DownloadManager downloadManager) {
            mDownLoadService = downLoadService;
            mManager = downloadManager;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                // Falls back to -1 when the extra is missing; the query then finds no row and the
                // method returns early.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // Above API 23 it checks the status and the local URI column; at 23 and below it
                // relies on getUriForDownloadedFile, which is null unless the download succeeded.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    Cursor c = mManager.query(query);
                    // The cursor is closed before the early return, and stopSelf is skipped on
                    // this path.
                    if (!c.moveToFirst()) {
                        c.close();
                        return;
                    }
                    int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    String localUri = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    c.close();
                    if (status == DownloadManager.STATUS_SUCCESSFUL && !TextUtils.isEmpty(localUri) && Uri.parse(localUri) != null) {
                        installAPK(context, getRealFilePath(context, Uri.parse(localUri)));
                    } else {
                        ToastUtil.showToast("下载失败");
                    }
                } else {
                    Uri uri = mManager.getUriForDownloadedFile(downloadId);
                    if (uri != null) {
                        installAPK(context, getRealFilePath(context, mManager.getUriForDownloadedFile(downloadId)));
                    } else {
                        ToastUtil.showToast("下载失败");
                    }
                }
                // Runs after both the success and failure branches, which leads to onDestroy
                // unregistering this receiver.
                mDownLoadService.stopSelf();
            }

        }

        /**
         * 安装应用
         *
         * @param filePath 安装包路径
         */
        private void installAPK(Context context, String filePath) {
            // Called before the file check, so the upgrade flow is told the download finished even
            // when the file is missing.
            UpGradeManager.onDownLoadFinish();

            File apkFile = new File(filePath);
            if (apkFile.exists()) {
                openFile(apkFile, context);
            } else {
                ToastUtil.showToast("下载失败");
            }

        }
    }


    @Override
    public void onDestroy() {
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    /**
     * A file URI or one without a scheme yields its path; a content URI is looked up in the shared
     * MediaStore _data column; any other scheme returns null.
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // Providers that lack the column return -1, and the result stays null.
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }


    /**
     * Android 7.0兼容打开文件
     */
    public static void openFile(File file, Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //参数3注意请与清单文件中参数一致
            Uri contentUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".FileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The MIME type comes from the provider here, and from the file extension on older
            // versions.
            intent.setDataAndType(contentUri, context.getContentResolver().getType(contentUri));
        } else {
            Uri uri = Uri.fromFile(file);
            intent.setDataAndType(uri, getMIMEType(file));
        }

        try {
            // Throws when no activity handles the view intent; this is reported with a toast.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("没有找到打开此类文件的程序");
        }
    }


    /**
     * 获取文件类型
     *
     * @param file 文件
     * @return 文件的MIME类型
     */
    public static String getMIMEType(File file) {
        String name = file.getName();
        // "App.APK" gives "apk"; a name without a dot has lastIndexOf -1, so the whole name is
        // used.
        String extension = name.substring(name.lastIndexOf(".") + 1, name.length()).toLowerCase();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type;
    }

    /**
     * 删除单个文件
     *
     * @param filePath 被删除文件的绝对路径
     * @return 删除成功返回true, 否则返回false
     */
    public static boolean deleteFileWithPath(String filePath) {
        SecurityManager checker = new SecurityManager();
        File f = new File(filePath);
        checker.checkDelete(filePath);
        // Returns true whenever the path is a regular file; the result of delete() itself is not
        // reported.
        if (f.isFile()) {
            f.delete();
            return true;
        }
        return false;
    }
}
