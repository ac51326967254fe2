/*
 * Drives the settings screen. It shows the installed version and a "new version" badge decided by
 * comparing it with the server's version. It routes taps on one shared listener to feedback, cache
 * clearing, sign-out, web pages for the agreements and about page, account and permission screens,
 * and city selection. initConfig binds every view before initView, initData and initEvent touch
 * them. onResume refreshes the sign-out button and the cache size each time the screen returns.
 * Sign-out runs confirm dialog → logout request → local user-data removal → app reload. The cache
 * size is measured off the main thread and posted back to the UI.
 */
package chicken.dandanjia.ui.settings;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import base.ActivitySimpleBase;

import business.BusinessUser;

import chicken.dandanjia.R;
import chicken.dandanjia.app.WSTApplication;
import chicken.dandanjia.data.pojo.UserIdParam;
import chicken.dandanjia.net.ApiServer;
import chicken.dandanjia.ui.feedback.FeedbackActivity;
import chicken.dandanjia.upgrade.UpGradeManager;
import chicken.dandanjia.utils.CustomDialogUtils;

import city.CityChangeManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.base.ApplicationBase;
import com.zennerix.framework.cache.CacheManager;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.DialogUtil;
import com.zennerix.framework.utils.FileUtil;
import com.zennerix.framework.utils.SharedUtils;
import com.zennerix.framework.utils.StatusBarUtil;
import com.zennerix.framework.utils.ToastUtil;
import com.zennerix.framework.views.citypicker.adapter.OnHomeTownChangeListener;
import com.zennerix.framework.views.citypicker.model.City;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;

import constant.AppConfig;
import constant.RouteConstant;
import constant.SpecificConfig;

import dialog.OrderPrivacyTipsDialog;

import h5.H5Service;

import java.util.HashMap;

import location.LocationEventBus;
import location.LocationManage;

import net.CommonHttpResponse;
import net.NetManage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pojo.Events;
import pojo.VersionBean;

import tool.ToolNavigator;

import user.UserManage;

import utils.Utils;

import views.TextImageArrowView;
import views.TitleBar;

@Route(path = SettingsActivity.TARGET)
public class SettingsActivity extends ActivitySimpleBase {
    public static final String TARGET = "/setting/main";

    /**
     * 标题
     */
    private TitleBar titlebar;

    /**
     * 发现新版本按钮
     */
    private TextView tv_find_newVersion;

    /**
     * 当前版本号
     */
    private TextView tv_current_version;

    /**
     * 问题与反馈按钮
     */
    private TextImageArrowView tv_feedback;

    /**
     * 检测 app 是否有新版本更新
     */
    private FrameLayout fl_upgrade;

    /**
     * 新版本文字按钮
     */
    private TextImageArrowView tv_version;

    /**
     * 清除缓存按钮
     */
    private TextImageArrowView tv_clear_cache;

    /**
     * 设置城市
     */
    private TextImageArrowView tv_setting_city;
    /**
     * Shows the current city name; tapping it or tv_setting_city both open the city picker.
     */
    private TextView tv_setting_city_name;
    /**
     * 隐私协议
     */
    private TextImageArrowView tv_private;

    /**
     * 服务协议
     */
    private TextImageArrowView tv_service;

    /**
     * 关于我们
     */
    private TextImageArrowView tv_about_me;

    /**
     * 退出登录
     */
    private TextView btn_sign_out;

    /**
     * 缓存大小文字
     */
    private TextView tv_cache_size;

    /**
     * 账号管理
     */
    private TextView tvAccountManager;

    /**
     * 权限管理
     */
    private TextImageArrowView tvPermissionsManager;

    @Override
    protected void initConfig() {
        StatusBarUtil.darkMode(this);

        // The title bar id is read from the com.zennerix.video R class, not this app's.
        titlebar = findViewById(com.zennerix.video.R.id.titlebar);
        tv_find_newVersion = findViewById(R.id.tv_find_newVersion);
        tv_current_version = findViewById(R.id.tv_current_version);
        tv_feedback = findViewById(R.id.tv_feedback);
        fl_upgrade = findViewById(R.id.fl_upgrade);
        tv_version = findViewById(R.id.tv_version);
        tv_clear_cache = findViewById(R.id.tv_clear_cache);
        tv_setting_city = findViewById(R.id.tv_setting_city);
        tv_setting_city_name = findViewById(R.id.tv_setting_city_name);
        tv_private = findViewById(R.id.tv_private);
        tv_service = findViewById(R.id.tv_service);
        tv_about_me = findViewById(R.id.tv_about_me);
        btn_sign_out = findViewById(R.id.btn_sign_out);
        tv_cache_size = findViewById(R.id.tv_cache_size);
        tvAccountManager = findViewById(R.id.tv_account_manager);
        tvPermissionsManager = findViewById(R.id.tv_permissions_manager);
        // Runs after titlebar is bound, since it pads that view for the status bar.
        StatusBarUtil.setPaddingSmart(this, titlebar);
    }

    @Override
    protected void initView() {
        super.initView();
        tv_version.showArrow(false);
    }

    @Override
    protected void initData() {
        // The label shows the locally known version name immediately, before the server reply
        // arrives.
        tv_current_version.setText(UserManage.getInstance().getVersionName());
        // The badge and fl_upgrade stay in their layout state if the request fails or returns no
        // result.
        NetManage.getInstance().getApiServer(ApiServer.class).checkVersion()
                .enqueue(new CommonHttpResponse<VersionBean>(this) {
                    @Override
                    public void onSuccessed(CommonResult<VersionBean> result) {
                        if (result.getResult() != null) {
                            // The installed version is compared part by part as numbers with the
                            // server version; the badge is hidden unless the server one is newer.
                            // isForce 3 also hides it.
                            if (compareVersion(UserManage.getInstance().getVersionName(), result.getResult().getVersion()) >= 0 || result.getResult().getIsForce() == 3) {
                                tv_find_newVersion.setVisibility(View.GONE);
                                fl_upgrade.setEnabled(false);
                            } else {
                                tv_find_newVersion.setVisibility(View.VISIBLE);
                                fl_upgrade.setEnabled(true);
                            }
                        }
                    }
                });
        // Both the row and the badge call checkVersion with true; if the version check disabled
        // fl_upgrade, only the badge path remains.
        fl_upgrade.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                UpGradeManager.getInstance().checkVersion(SettingsActivity.this, true);
            }
        });
        tv_find_newVersion.setOnClickListener(view -> UpGradeManager.getInstance().checkVersion(this, true));
        // The initial city name comes from LocationManage; later updates arrive through
        // onLocationUpdate or the picker callback.
        tv_setting_city_name.setText(LocationManage.getInstance().getSimpleName());
    }

    /**
     * Returns negative, zero or positive like Long.compare. Example: "1.10.2" vs "1.9" gives parts
     * 1=1, then 10>9, so the result is positive. "2.0" vs "2" pads the missing part as 0 and
     * returns 0.
     */
    private static int compareVersion(String a, String b) {
        // String.valueOf turns a null into "null", which strips to empty and counts as 0 rather
        // than throwing.
        String[] x = String.valueOf(a).split("\\.");
        String[] y = String.valueOf(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Non-digits are removed from each part, so "3b" compares as 3; a digit run longer
            // than a long can hold makes parseLong throw.
            String p = i < x.length ? x[i].replaceAll("\\D", "") : "";
            String q = i < y.length ? y[i].replaceAll("\\D", "") : "";
            int c = Long.compare(p.isEmpty() ? 0 : Long.parseLong(p), q.isEmpty() ? 0 : Long.parseLong(q));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * For request code 0 on API 23 and above, the method queries PackageManager for storage write
     * permission instead of reading grantResults; if granted, the upgrade download starts.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PackageManager pm = getPackageManager();
            int permission = pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", getPackageName());
            if (permission == PackageManager.PERMISSION_GRANTED) {
                UpGradeManager.getInstance().appUpgrade(SettingsActivity.this);
            } else {
                ToastUtil.showToast("SD卡下载权限被拒绝, 无法下载");
            }
        }
    }

    /**
     * Created as a field initializer, so it exists before initEvent registers it on the views; it
     * dispatches on the tapped view's id.
     */
    private OnViewClickListener onViewClickListener = new OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
            switch (v.getId()) {
                case R.id.tv_feedback:
                    startActivity(FeedbackActivity.class);
                    break;
                case R.id.tv_clear_cache:
                    cleanCache();
                    break;
                case R.id.btn_sign_out:
                    signOutConfirmDialog();
                    break;
                case R.id.tv_about_me:
                    ARouter.getInstance().navigation(H5Service.class)
                            .startH5(SettingsActivity.this, SpecificConfig.INSTANCE.getAboutUsUrl());
                    break;
                case R.id.tv_private:
                    ARouter.getInstance().navigation(H5Service.class)
                            .startH5(SettingsActivity.this, SpecificConfig.INSTANCE.getPrivacyAgreementUrl());
                    break;
                case R.id.tv_service:
                    ARouter.getInstance().navigation(H5Service.class)
                            .startH5(SettingsActivity.this, SpecificConfig.INSTANCE.getUserAgreementUrl());
                    break;
                case R.id.tv_account_manager:
                    //账号管理
                    ToolNavigator.go("/setting/accountManager");
                    break;
                case R.id.tv_permissions_manager:
                    //权限管理
                    ToolNavigator.go("/setting/permissionsManager");
                    break;
                // Both city views share one case so either one opens the same picker flow.
                case R.id.tv_setting_city:
                case R.id.tv_setting_city_name:
                    processCitySelect();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initEvent() {
        tv_feedback.setOnClickListener(onViewClickListener);
        tv_clear_cache.setOnClickListener(onViewClickListener);
        btn_sign_out.setOnClickListener(onViewClickListener);
        tv_about_me.setOnClickListener(onViewClickListener);
        tv_service.setOnClickListener(onViewClickListener);
        tv_private.setOnClickListener(onViewClickListener);
        tvAccountManager.setOnClickListener(onViewClickListener);
        tvPermissionsManager.setOnClickListener(onViewClickListener);
        tv_setting_city.setOnClickListener(onViewClickListener);
        tv_setting_city_name.setOnClickListener(onViewClickListener);
        // The dialog is a shared INSTANCE, so this call replaces any listener set on it before;
        // turning the switch off sends orderPrivacyChange(false).
        OrderPrivacyTipsDialog.INSTANCE.setDialogListener(new OrderPrivacyTipsDialog.DialogListener() {
            @Override
            public void onCloseSwitchButton() {
                orderPrivacyChange(false);
            }

            @Override
            public void onDismissDialog() {

            }
        });
    }

    /**
     * getCacheSize runs on AsyncTask's shared pool; only the TextView update is posted back with
     * runOnUiThread, because views may only be touched on the UI thread.
     */
    private void setCacheSize() {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            String cacheSize = FileUtil.getCacheSize(WSTApplication.getContext(), AppConfig.diskCacheName);
            runOnUiThread(() -> tv_cache_size.setText(cacheSize));
        });
    }

    private void processCitySelect() {
        // The city flow starts only after the listed permissions are granted; a denial just
        // dismisses any loading indicator.
        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                // Permission alone is not enough: if device location is off, a dialog offers the
                // system location settings and the picker is not opened.
                if (!Utils.isMyAppLocationEnabled(SettingsActivity.this)) {
                    CustomDialogUtils.showCheakLocationDialog(SettingsActivity.this, dialog -> {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }).show();
                } else {
                    // The picker receives the current AMap coordinates; the chosen city's name is
                    // written straight into the label.
                    CityChangeManager.getCityList(mActivity, getSupportFragmentManager(), true, RouteConstant.LOCATION_CHANGE_CITY, LocationManage.getInstance().getaMapLat(), LocationManage.getInstance().getaMapLng(), new OnHomeTownChangeListener() {
                        @Override
                        public void onPick(City city) {
                            tv_setting_city_name.setText(city.getName());
                        }
                    });
                }
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                dismissLoading();
            }
        }, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.KILL_BACKGROUND_PROCESSES}, false, null);
    }

    /**
     * Maps tag to the server flag (false → 0, true → 1) and stores "false"/"true" locally only
     * after the request succeeds.
     */
    private void orderPrivacyChange(boolean tag) {
        UserIdParam param = new UserIdParam(UserManage.getInstance().getUserId(), !tag ? 0 : 1);
        NetManage.getInstance().getApiServer(ApiServer.class).changeOrderPrivacy(param).enqueue(new CommonHttpResponse<Boolean>(this) {
            @Override
            public void onSuccessed(CommonResult<Boolean> result) {
                UserManage.getInstance().setOrderPrivacy(String.valueOf(tag));
            }
        });
    }

    /**
     * Local user data is cleared only when the logout request succeeds; on failure the user stays
     * signed in locally.
     */
    private void signOut() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", UserManage.getInstance().getUserId());
        // Order on success: toast, finish this screen, BusinessUser.signOut, post the logout
        // event, remove cached and shared keys, then reloadApp.
        NetManage.getInstance().getApiServer(ApiServer.class).logout(map).enqueue(new CommonHttpResponse<Void>(this) {
            @Override
            public void onSuccessed(CommonResult<Void> result) {
                ToastUtil.showToast("退出成功");
                finish();
                //注销
                BusinessUser.signOut(SettingsActivity.this);
                //清空缓存
                EventBus.getDefault().post(new Events.onLogout());
                // Each stored user key is removed one by one; a key not listed here survives
                // sign-out.
                CacheManager.remove("user_info");
                SharedUtils.getInstance().remove("uid");
                SharedUtils.getInstance().remove("Token");
                SharedUtils.getInstance().remove("user_info");
                SharedUtils.getInstance().remove("user_vip_value");
                SharedUtils.getInstance().remove("user_nickname");
                SharedUtils.getInstance().remove("user_headimg");
                SharedUtils.getInstance().remove("im_token");
                SharedUtils.getInstance().remove("activeCode");
                SharedUtils.getInstance().remove("virtualAdminId");
                SharedUtils.getInstance().remove("time_bubble_dismiss");
                SharedUtils.getInstance().remove("key_clicked_bubble_cancle");
                SharedUtils.getInstance().remove("key_natives_bubble_cancle");
                SharedUtils.getInstance().remove("combineAuthCode");
                SharedUtils.getInstance().remove("show_dialog_first_guide_my_account");
                SharedUtils.getInstance().remove("show_dialog_first_guide_vip_new");
                ApplicationBase.getInstance().reloadApp(SettingsActivity.this);
            }
        });
    }

    /**
     * The request is sent only after the user confirms, and the dialog is dismissed first.
     */
    private void signOutConfirmDialog() {
        DialogUtil.showConfirmDialog(this, "提示", "确定退出登录吗？", dialog -> {
            dialog.dismiss();
            signOut();
        });
    }

    /**
     * Clearing runs synchronously inside the confirm callback; setCacheSize then measures the new
     * size in the background.
     */
    private void cleanCache() {
        DialogUtil.showConfirmDialog(this, "提示", "确定清除缓存吗？", dialog -> {
            dialog.dismiss();
            FileUtil.cleanCache(WSTApplication.getContext(), AppConfig.diskCacheName);
            ToastUtil.showToast("清除成功");
            setCacheSize();
        });
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_settings;
    }

    /**
     * Refreshing on every resume keeps the sign-out button and cache size correct after returning
     * from other screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    private void refreshData() {
        // The sign-out button is hidden while no user is logged in.
        btn_sign_out.setVisibility(BusinessUser.isUserLogin() ? View.VISIBLE : View.GONE);
        setCacheSize();
    }

    /**
     * Runs on the main thread when a location update event is delivered, re-reading the name from
     * LocationManage rather than from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationUpdate(LocationEventBus.UpDateLocation location) {
        tv_setting_city_name.setText(LocationManage.getInstance().getSimpleName());
    }
}
