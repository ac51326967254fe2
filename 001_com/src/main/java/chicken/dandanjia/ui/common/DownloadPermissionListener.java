/*
 * Receives the result of the storage-permission request made by DouyinH5Activity's download
 * listener. When the permission is granted it starts the download for the stored url; when it is
 * denied it only shows a toast.
 */
package chicken.dandanjia.ui.common;

import androidx.annotation.NonNull;

import com.zennerix.framework.utils.ToastUtil;
import com.github.dfqin.grantor.PermissionListener;

class DownloadPermissionListener implements PermissionListener {
    final DouyinH5Activity activity;
    final String url;

    DownloadPermissionListener(DouyinH5Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void permissionGranted(@NonNull String[] permissions) {
        activity.startDownloadService(url);
    }

    @Override
    public void permissionDenied(@NonNull String[] permissions) {
        ToastUtil.showToast("应用缺少必要权限");
    }
}
