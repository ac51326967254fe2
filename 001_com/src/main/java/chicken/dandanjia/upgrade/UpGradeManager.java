package chicken.dandanjia.upgrade;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;

import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.ToastUtil;

import chicken.dandanjia.service.DownLoadService;
import net.CommonHttpResponse;
import net.NetManage;
import pojo.VersionBean;
import retrofit2.Call;
import retrofit2.http.GET;
import user.UserManage;

/** App upgrade: asks the server for the latest version, offers it, and downloads the apk with DownLoadService. */
public class UpGradeManager {
    /** isForce: 1 the upgrade cannot be declined, 3 no upgrade is offered. */
    private static final int FORCE = 1, NONE = 3;
    private static final UpGradeManager instance = new UpGradeManager();
    private static ProgressDialog waitDialog;
    private VersionBean version;

    interface Api {
        @GET("/v1/base/appVersion/getAppChnlVersionInfo")
        Call<CommonResult<VersionBean>> checkVersion();
    }

    public interface onUpgradeChooseListener {
        void onShowDissMiss();

        void onNoNeedShow();
    }

    public static UpGradeManager getInstance() {
        return instance;
    }

    /** Looks for a newer version; with tellLatest the user is also told when there is none. */
    public void checkVersion(Activity activity, boolean tellLatest) {
        NetManage.getInstance().getApiServer(Api.class).checkVersion().enqueue(new CommonHttpResponse<VersionBean>() {
            @Override
            public void onSuccessed(CommonResult<VersionBean> result) {
                VersionBean bean = result.getResult();
                if (bean != null && bean.getIsForce() != NONE && isNewer(bean.getVersion())) {
                    showUpgradeDialog(activity, bean, tellLatest, null);
                } else if (tellLatest) {
                    ToastUtil.showToast("已是最新版本");
                }
            }
        });
    }

    private static boolean isNewer(String version) {
        String[] remote = version.split("\\."), local = UserManage.getInstance().getVersionName().split("\\.");
        for (int i = 0; i < Math.max(remote.length, local.length); i++) {
            int r = i < remote.length ? Integer.parseInt(remote[i].replaceAll("\\D", "0")) : 0;
            int l = i < local.length ? Integer.parseInt(local[i].replaceAll("\\D", "0")) : 0;
            if (r != l) return r > l;
        }
        return false;
    }

    public void showUpgradeDialog(Activity activity, VersionBean versionInfo, boolean fromSettings, onUpgradeChooseListener listener) {
        if (versionInfo.getIsForce() == NONE) {
            if (listener != null) listener.onNoNeedShow();
            return;
        }
        version = versionInfo;
        boolean force = versionInfo.getIsForce() == FORCE;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("发现新版本 " + versionInfo.getVersion())
                .setCancelable(!force)
                .setPositiveButton("立即升级", (d, w) -> appUpgrade(activity));
        if (!force) builder.setNegativeButton("以后再说", null);
        builder.setOnDismissListener(d -> { if (listener != null) listener.onShowDissMiss(); }).show();
    }

    /** Downloads the version last offered. */
    public void appUpgrade(Activity activity) {
        if (version == null) return;
        downloadApk(activity, version.getDownloadUrl(), "egg_" + version.getVersion() + ".apk", null, String.valueOf(version.getIsForce()));
    }

    public void downloadApk(Activity activity, String downloadUrl, String apkName, String appName, String isForce) {
        activity.startService(new Intent(activity, DownLoadService.class).putExtra("downloadurl", downloadUrl)
                .putExtra("apkName", apkName).putExtra("appName", appName));
        if (String.valueOf(FORCE).equals(isForce)) {
            waitDialog = ProgressDialog.show(activity, null, "正在下载新版本…", true, false);
        }
    }

    /** The download ended (DownLoadService installs the apk next): a forced upgrade stops waiting. */
    public static void onDownLoadFinish() {
        if (waitDialog != null) {
            waitDialog.dismiss();
            waitDialog = null;
        }
    }
}
