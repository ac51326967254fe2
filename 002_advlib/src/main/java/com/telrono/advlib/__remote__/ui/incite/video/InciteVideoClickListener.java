/*
 * Handles taps on the rewarded-video conversion button. Each click is reported, with the last tap
 * position when a provider supplies one, and is announced to the request's observers. It then
 * either drives an app open, install or download flow, or runs a deep-link and landing-page action
 * chain. One listener is kept in a static field and returned until clearInstance or destroy clears
 * it, so its appPackage, downloadTask, installStarted and appOpened state carries over between
 * clicks. The download task is built lazily on the first download-type click, and its finish
 * callback installs the APK; reportAppOpened later reports a successful open once per openApp
 * call.
 */
package com.telrono.advlib.__remote__.ui.incite.video;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.telrono.advlib.__remote__.core.AdEventDispatcher;
import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.response.handler.click.builder.AdActionBuilder;
import com.telrono.advlib.__remote__.core.proto.util.ApkUtils;
import com.telrono.advlib.__remote__.core.proto.util.ExtraParams;
import com.telrono.advlib.__remote__.core.proto.util.MacroUtil;
import com.telrono.advlib.__remote__.framework.DownloadManUtils.DownloadedApkChecker;
import com.telrono.advlib.__remote__.framework.DownloadManUtils.DownloadTask;
import com.telrono.advlib.__remote__.ui.incite.EventBus;
import com.telrono.advlib.__remote__.ui.incite.EventMessage;
import com.telrono.advlib.__remote__.ui.incite.ToastUtils;
import com.telrono.advlib.__remote__.utils.ArrayUtils;
import com.telrono.advlib.__remote__.utils.report.ErrorReporter;

import java.util.HashMap;
import java.util.Map;

public class InciteVideoClickListener implements View.OnClickListener {

    /**
     * Ad whose click is handled, set once in the constructor; onClick does nothing while it is
     * null.
     */
    private AdsObject adsObject;
    /**
     * Package checked for installation on each download-type click. It is filled from the ad's
     * native material on the first such click, and installApp refreshes it from the material or,
     * when that is empty, from the APK file itself.
     */
    private String appPackage;
    /**
     * Set when an install intent is launched; handleResume is the only method that reads it.
     */
    private boolean installStarted;
    /**
     * Set by openApp and cleared by reportAppOpened, so OPEN_APP_SUCCESS is reported at most once
     * per launch attempt.
     */
    private boolean appOpened;
    /**
     * Request id sent with click events. The value 0 means unset and suppresses both the event-bus
     * post and the broadcast.
     */
    private int requestId;

    /**
     * Created on the first download-type click and reused afterwards, so a running download is
     * detected instead of restarted; destroy drops it.
     */
    private DownloadTask downloadTask;
    /**
     * Optional source of the last tap coordinates, used for position-aware click reports and for
     * filling macros in the click URL.
     */
    private AdsObject.DownloadBarProvider positionProvider;
    /**
     * Shared listener; once it is cleared, the next getInstance call builds a new one from that
     * call's arguments.
     */
    private static InciteVideoClickListener instance;

    private InciteVideoClickListener(Context mContext, AdsObject adsObject) {
        this.adsObject = adsObject;
        IntentFilter mPackageFilter = new IntentFilter();
        mPackageFilter.addAction("android.intent.action.PACKAGE_ADDED");
        mPackageFilter.addDataScheme("package");
    }

    /**
     * Creates the shared listener lazily; when one already exists, the given context and ad are
     * not used.
     */
    public static InciteVideoClickListener getInstance(Context mContext, AdsObject adsObject) {
        if (instance == null) {
            instance = new InciteVideoClickListener(mContext, adsObject);
        }
        return instance;
    }

    public static void clearInstance() {
        instance = null;
    }

    public void setPositionProvider(AdsObject.DownloadBarProvider provider) {
        this.positionProvider = provider;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    @Override
    public void onClick(View v) {
        if (adsObject != null) {
            try {
                Map<String, Integer> position = null;
                if (positionProvider != null) {
                    position = positionProvider.getLastPosition(adsObject);
                }

                // A missing or empty position map falls back to the plain click report; otherwise
                // the coordinates are attached to it.
                if (ArrayUtils.isEmpty(position)) {
                    adsObject.onClickedReport();
                } else {
                    adsObject.onClickedReportWithPosition(position);
                }
                // Event code 31 goes both to the in-process event bus and out as a broadcast, so
                // an InciteVideoReceiver in this process, or one registered in another process,
                // can turn it into onADClick for the matching request id.
                if (requestId != 0) {
                    EventBus.getInstance().post(new EventMessage(31, requestId));
                    InciteVideoReceiver.broadcastEvent(31, requestId);
                }
                final Context mContext = v.getContext().getApplicationContext();
                // String.valueOf turns a missing tag into the text "null", which then counts as a
                // non-empty click type in the final play report.
                final String playType = String.valueOf(v.getTag());
                // Interaction type 2 takes the app download path; any other value goes to the
                // action chain in the else branch.
                if (adsObject.native_material.interaction_type == 2) {
                    // Keeps a package name set earlier, for example one read from a downloaded APK
                    // by installApp.
                    if (TextUtils.isEmpty(appPackage)) {
                        appPackage = adsObject.native_material.app_package;
                    }
                    if (downloadTask == null) {
                        // Extra attributes handed to the download task so its records carry this
                        // ad's search, idea, feature, coin, member, install and play data.
                        Map<String, Object> customMap = new HashMap<>();
                        //传入稿ID，关联创意数据
                        customMap.put("MAP_KEY_SEARCH_ID", adsObject.getSearchID());
                        customMap.put("MAP_KEY_IDEA_ID", adsObject.getIdeaId());
                        customMap.put("MAP_KEY_FEATURE_ID", adsObject.getExpFeature());
                        customMap.put("MAP_KEY_COIN_TYPE", adsObject.getCoinType());
                        customMap.put("MAP_KEY_MEMBER_ID", adsObject.getStash("memberid"));
                        customMap.put("MAP_KEY_INSTALL_ATTR", adsObject.getStash("installAttr"));
                        customMap.put("MAP_KEY_PLAY_TYPE", adsObject.getPlayType());
                        String targetUrl = adsObject.native_material.c_url;
                        // The auto-open package, deep-link and market keys are added only when the
                        // ad carries this experiment feature.
                        if (adsObject.hasExpFeature("592054")) {
                            customMap.put("key_auto_open_app_packagename", adsObject.getPackageName());
                            customMap.put("key_auto_open_app_dpurl", adsObject.getDpUrl());
                            customMap.put("key_auto_open_app_market_url", adsObject.getMarketDpUrl());
                        }
                        // Position values are substituted into the click URL by MacroUtil only
                        // when coordinates are known; otherwise the raw URL is downloaded.
                        if (!ArrayUtils.isEmpty(position)) {
                            targetUrl = MacroUtil.replaceMacro(position, targetUrl);
                        }
                        // Built once per listener. The file name is the app name plus ".apk", and
                        // the md5, package, logo and download key come from the ad.
                        downloadTask = DownloadTask.builder(mContext.getApplicationContext())
                                .fileName(adsObject.native_material.app_name + ".apk").downloadUrl(targetUrl).
                                        md5(adsObject.native_material.app_md5).appName(adsObject.getAppName()).packageName(adsObject.getPackageName()).customMap(customMap).logoUrl(adsObject.getNativeMaterial().app_logo).downloadKey(adsObject.getDownloadKey()).build();
                        downloadTask.setDownloadProgressListener(new DownloadTask.DownloadProgressListener() {
                            @Override
                            public void onCreateConnection() {

                            }

                            @Override
                            public void onProgressChanged(String[] params, long percent, long speed) {

                            }

                            @Override
                            public void onDownloadFinished(String[] params) {
                                // Needs at least five entries: index 1 is used as the downloaded
                                // file path and index 4 as the download time. Shorter arrays
                                // neither install nor report anything.
                                if (params.length > 4) {
                                    installApp(params[1], mContext);
                                    Map<String, String> params2 = new ExtraParams.MapBuilder<String, String>().append("opt_download_time", params[4]).getMap();
                                    InciteVideoReporter.reportEventWithParams(mContext, adsObject, "REPORT_DOWNLOAD_FINISH", params2);
                                }

                            }

                            @Override
                            public void onDownloadPause() {

                            }

                            @Override
                            public void onDownloadCancel() {

                            }

                            @Override
                            public void onDownloadQueue() {

                            }

                            @Override
                            public void onDownloadInterruptted(String[] params) {

                            }

                            // Tapping install in the download notification installs from the
                            // task's current download path.
                            @Override
                            public void onNotificationInstallClick() {
                                if (downloadTask != null) {
                                    installApp(downloadTask.getCurrentDownloadPath(), mContext);
                                }
                            }

                            @Override
                            public void onTargetApkInstalled(String[] params) {

                            }
                        });
                    }

                    // Three-way choice on each click. An installed app is opened; an APK already
                    // downloaded for this ad is installed and reported as downloaded but not
                    // installed; otherwise the download starts.
                    if (ApkUtils.isAppInstalled(mContext, appPackage)) {
                        AdEventDispatcher.onOpenInstalledApp(mContext, adsObject);
                        openApp(mContext, appPackage);
                    } else if (DownloadedApkChecker.isApkDownloaded(adsObject, adsObject.native_material.c_url)) {
                        AdEventDispatcher.onInstallDownloadedApk(adsObject);

                        InciteVideoReporter.reportEvent(mContext, adsObject, "REPORT_DOWNLOAD_NOT_INSTALLED");
                        installApp(downloadTask.getCurrentDownloadPath(), mContext);
                    } else {
                        // A running task only shows a toast, so repeated taps do not call
                        // startDownload twice.
                        if (downloadTask.isRunning()) {
                            ToastUtils.showLong(mContext, adsObject.native_material.app_name + "正在下载");
                        } else {
                            downloadTask.startDownload();
                            Map<String, String> params = new HashMap<>();
                            // Concatenating with an empty string turns a null path into the text
                            // "null" in the report.
                            params.put("opt_downloadPath", "" + downloadTask.getCurrentDownloadPath());
                            InciteVideoReporter.reportEventWithParams(mContext, adsObject, "REPORT_DOWNLOAD_START", params);
                            ToastUtils.showLong(mContext, adsObject.native_material.app_name + "开始下载");
                        }
                    }
                } else {
                    // Non-download ads use the click URL as the H5 target, with position macros
                    // filled in when coordinates are known.
                    String defaultUrl = adsObject.native_material.c_url;
                    if (!ArrayUtils.isEmpty(position)) {
                        defaultUrl = MacroUtil.replaceMacro(position, adsObject.native_material.c_url);
                    }
                    // Builds an action from the ad with deep-link, target-H5 and mini-app steps
                    // and runs it on the clicked view; the click itself was already reported
                    // above.
                    new AdActionBuilder()
                            .addAdsObject(adsObject)
                            .addIsPostClickEvent(false)
                            .addHandleDeepLink()
                            .addJumpToTargetH5(mContext, defaultUrl, false)
                            .addJumpMiniAppH5()
                            .build().execute(v);
                    EventBus.getInstance().post(new EventMessage(28));
                }
                // Play time is truncated to int and reported with the video duration and click
                // type as CONVERSION_CLICK on both branches.
                int playTime = (int) adsObject.getPlayTime();
                InciteVideoReporter.reportPlayEvent(mContext, adsObject, "CONVERSION_CLICK", playTime, adsObject.getVideoDuration(), playType);
            } catch (Exception e) {
                e.printStackTrace();
                ErrorReporter.report(InciteVideoClickListener.this, "exp_InciteVideoBtnClickListener_onClick", e.getMessage(), e);
            }
        }
    }


    /**
     * appOpened is set before the launch, so it stays true even when starting the activity throws;
     * reportAppOpened consumes it.
     */
    private void openApp(Context mContext, String appPackage) {
        try {
            appOpened = true;
            mContext.startActivity(ApkUtils.getPackageLaunchIntent(mContext, appPackage));
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report(InciteVideoClickListener.this, "exp_InciteVideoBtnClickListener_openApp", e.getMessage(), e);
        }

    }


    /**
     * Records the package that later clicks check, marks installStarted, and starts the system
     * install intent for the APK at filePath.
     */
    public void installApp(String filePath, Context mContext) {
        try {
            appPackage = adsObject.native_material.app_package;
            if (TextUtils.isEmpty(appPackage)) {
                appPackage = ApkUtils.getPackageNameFromApk(mContext, filePath);
            }
            installStarted = true;
            ApkUtils.startActivitySafely(mContext, ApkUtils.getInstallIntent(mContext, filePath));
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report(InciteVideoClickListener.this, "exp_InciteVideoBtnClickListener_installApp", e.getMessage(), e);
        }
    }

    /**
     * Clears the static instance and drops the download task; the context argument is not used.
     */
    public void destroy(Context mContext) {
        try {
            instance = null;

            downloadTask = null;

        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report(InciteVideoClickListener.this, "exp_InciteVideoBtnClickListener_destroy", e.getMessage(), e);
        }
    }

    public void handleResume(Context mContext) {
        if (installStarted) {

        }
    }

    /**
     * Reports OPEN_APP_SUCCESS only when mContext is a FragmentActivity with the same component as
     * activity and an openApp call is pending. The flag is reset first, so repeated calls report
     * once.
     */
    public void reportAppOpened(Context mContext, Activity activity) {
        if (mContext instanceof FragmentActivity) {
            if (((FragmentActivity) mContext).getComponentName().toShortString().equals(activity.getComponentName().toShortString())) {
                if (appOpened) {
                    appOpened = false;
                    InciteVideoReporter.reportEvent(mContext, adsObject, "OPEN_APP_SUCCESS");
                }
            }
        }
    }
}
