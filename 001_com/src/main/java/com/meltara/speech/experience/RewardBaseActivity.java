/*
 * Base screen for the trial-app reward flow. It reads the ad from the intent and wraps it in
 * adData, drives download or opening of the advertised app through a DownloadPresenter, and grants
 * the reward once the trial is confirmed. The field experienceState moves through the trial.
 * openLanding and the auto-begin timer set it to 2, and a successful beginExperience call sets it
 * to 3. onResume turns 3 into a server check and resets it to 0 or 1. Leaving the screen starts
 * trial timing and a delayed reminder notification, and returning cancels both. Subclasses must
 * call initPresenter before the first onResume, because the lifecycle methods use
 * downloadPresenter.
 */
package com.meltara.speech.experience;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.widget.Toast;

import com.meltara.speech.base.BaseActivity;
import com.meltara.speech.dialog.LoadingDialog;
import com.meltara.speech.dialog.MultipleRewardGuideDialog;
import com.meltara.speech.dialog.RewardToastDialog;
import com.meltara.speech.dialog.RewardToastDialogBuilder;
import com.meltara.speech.net.ApiError;
import com.meltara.speech.net.BaseCallback;
import com.meltara.speech.net.RequestBuilder;
import com.meltara.speech.network.ApiClient;
import com.meltara.speech.service.EventTracker;
import com.meltara.speech.report.AppInfoReporter;
import com.meltara.speech.reward.ActivityTracker;
import com.meltara.speech.reward.RewardCalculator;
import com.meltara.speech.util.AdSessionManager;
import com.meltara.speech.util.AppUtil;
import com.meltara.speech.util.DownloadPresenter;
import com.meltara.speech.util.ImageLoader;
import com.meltara.speech.util.PermissionChecker;
import com.meltara.speech.util.RewardTextFormatter;
import com.meltara.speech.util.ScreenStateChecker;
import com.meltara.speech.util.ToastUtils;
import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.AdReward;
import com.meltara.speech.voicereadsdk.bean.DownloadInfo;
import com.meltara.speech.voicereadsdk.bean.HttpResponse;
import com.meltara.speech.voicereadsdk.bean.IAdData;
import com.meltara.speech.voicereadsdk.bean.MultipleRewardAdDataProxy;
import com.meltara.speech.voicereadsdk.bean.SingleAdDataProxy;
import com.meltara.speech.voicereadsdk.bean.req.BaseAppInfo;
import com.meltara.speech.voicereadsdk.bean.resp.ExperienceAdvertPageInfo;
import com.meltara.speech.voicereadsdk.bean.resp.ExperienceCheckResult;
import com.meltara.speech.voicereadsdk.bean.resp.MultipleRewardAdResult;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.meltara.speech.voicereadsdk.entrance.SpeechVoiceSdk;
import com.meltara.speech.voicereadsdk.entrance.LormeTecListener;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceAppInfoActivity;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardReservedActivity;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardSingleActivity;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceUploadPictureActivity;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechWebViewActivity;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;

import retrofit2.Call;

public abstract class RewardBaseActivity extends BaseActivity implements DownloadPresenter.DownloadPresenterListener {
    /**
     * Created in initPresenter and used by onResume, onStop, onAdClick and ScreenStateReceiver, so
     * it has to exist before the page resumes.
     */
    public DownloadPresenter downloadPresenter;
    /**
     * Set only when the intent carries "data"; otherwise onCreate reads multipleRewardResult from
     * "EXTRA_MULTIPLE_REWARD" instead.
     */
    public SingleAdDetailResult singleAdResult;
    public MultipleRewardAdResult multipleRewardResult;

    /** 已奖励过标记 */
    public boolean rewardCpa;
    /**
     * Seconds still needed, copied from the last page-info fetch. scheduleRewardNotify delays the
     * reminder by this value plus 3 seconds, and schedules none when the value is 0 or less.
     */
    public int surplusSeconds;
    public ExperienceAdvertPageInfo experienceInfo;

    public MultipleRewardGuideDialog rewardDialog;
    /**
     * 1 means the next onStop starts a delayed auto begin. 2 means the trial app was opened and
     * timing starts on the next onStop or screen-on. 3 means the server accepted beginExperience,
     * so onResume runs the check. It is saved as STATE_START_EXPERIENCE.
     */
    public int experienceState;

    /**
     * Wraps whichever ad result onCreate found, so the rest of the class reads tag, ids, package
     * and icpm values the same way for both kinds.
     */
    public IAdData adData;

    /** icpm 综合奖励 */
    public HashMap<Float, AdReward> rewardMap = new HashMap<>();

    /**
     * Posted by scheduleAutoBegin and removed by cancelAutoBegin, which nulls it so a second
     * cancel does nothing.
     */
    public Runnable autoBeginRunnable;
    /**
     * Held so that onResume, screen-off and onDestroy can remove the reminder before its delay
     * runs out.
     */
    public Runnable rewardNotifyRunnable;
    public Runnable h5DownloadRunnable;
    /**
     * Bound to the main looper, so every posted runnable here shows toasts, opens activities or
     * posts notifications on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public BroadcastReceiver screenReceiver;
    /**
     * Holds the last beginExperience call. onResume cancels it so a reply arriving after the user
     * is back does not set state 3 or schedule a reminder.
     */
    public Call<HttpResponse<Object>> pendingCall;
    /**
     * Lets trackDownloadClick report at most once per activity instance.
     */
    public boolean downloadClickTracked;
    /**
     * True while a delayed H5 open is pending and blocks repeat clicks. h5Ready becomes true after
     * one wait or once the app is installed, and from then on startH5Download opens the page at
     * once.
     */
    public boolean h5Waiting = false;
    public boolean h5Ready = false;

    /**
     * Pauses only when a download is running, the page allows pausing (canDownloadPause is 1) and
     * the user clicked. An automatic call during a pausable download does nothing. Every other
     * case goes to startDownload, which shows a downloading toast when a non-pausable download is
     * already running.
     */
    public void handleDownloadClick(boolean isManualClick) {
        boolean canDownloadPause = experienceInfo != null
                && experienceInfo.getCanDownloadPause() == 1;
        if (downloadPresenter.isDownloading() && canDownloadPause) {
            if (isManualClick) {
                // 下载中，暂停
                downloadPresenter.pause();
            }
        }else {
            // 没下载、下载失败、下载暂停都进行开始下载方法
            startDownload();
        }
    }

    /**
     * Hands the single-ad result, the multiple-reward result and the page info (any of them may be
     * null) to the upload screen. autoLaunch travels as extra_is_launch_app.
     */
    public void openUploadPage(boolean autoLaunch) {
        SingleAdDetailResult adDetailResult = this.singleAdResult;
        MultipleRewardAdResult multipleRewardResult = this.multipleRewardResult;
        ExperienceAdvertPageInfo experienceAdvertPageInfo = this.experienceInfo;

        Intent intent = new Intent(this, SpeechVoiceUploadPictureActivity.class);
        intent.putExtra("data", adDetailResult);
        intent.putExtra("EXTRA_MULTIPLE_REWARD", multipleRewardResult);
        intent.putExtra("EXTRA_EXPERIENCE_ADVERT_PAGE", experienceAdvertPageInfo);
        intent.putExtra("extra_is_launch_app", autoLaunch);
        startActivity(intent);
    }

    /**
     * The dialog shows getReward's text, so it matches the icpm that onRewardSuccess reports to
     * the listener.
     */
    public RewardToastDialog createRewardDialog() {
        RewardToastDialogBuilder rewardToastDialog = new RewardToastDialogBuilder(this);
        String rewardInfo = getReward().getRewardInfo();
        rewardToastDialog.rewardText.setText(rewardInfo);
        return rewardToastDialog;
    }

    /**
     * First reports verification to the SDK listener, if one is set. It uses icpmTwo when the
     * intent's "data" ad has readingNoReward 0, and icpmOne otherwise, which is the same rule as
     * getReward. A countdown of 0 or less becomes 4 seconds, so onRewardSuccess(0) counts down
     * from 4.
     */
    public void onRewardSuccess(int countDown) {
        LormeTecListener lormeTecListener = SpeechVoiceSdk.getAdManger().getLormeTecListener();
        if (lormeTecListener != null) {
            String tagId = adData.getTagId();
            SingleAdDetailResult singleAdResult = getIntent().getParcelableExtra("data");
            lormeTecListener.onRewardVerify(tagId,
                    singleAdResult != null && singleAdResult.readingNoReward == 0
                            ? adData.getIcpmTwo()
                            : adData.getIcpmOne(), 2);
        }
        // Marked before the dialog opens, so onResume and scheduleAutoBegin stop driving the trial
        // from this point on.
        rewardCpa = true;
        RewardToastDialog toastDialog = createRewardDialog();
        // Closing the dialog is reported to AdSessionManager.
        toastDialog.setOnDismissListener(dialog -> AdSessionManager.Holder.INSTANCE.onRewardDialogDismissed());
        toastDialog.show();
        toastDialog.startCountDown(countDown <= 0 ? 4 : countDown);
    }

    /** The trial passed its check: the reward is given with a dialog of tipsSecond seconds. */
    public void showRewardDialog(int tipsSecond) {
        onRewardSuccess(tipsSecond);
    }

    @Override
    public void onDownloadPending() {}

    /**
     * Builds the presenter from the ad's ids and package, listens to its events, and routes its
     * open-app requests to openApp. It also registers the screen receiver, which onDestroy
     * unregisters.
     */
    public void initPresenter() {
        downloadPresenter = DownloadPresenter.create(
                this,
                adData.getAdId(),
                adData.getLogId(),
                adData.getPackageName());
        downloadPresenter.addListener(this);
        downloadPresenter.tagId = adData.getTagId();
        downloadPresenter.appOpenListener = this::openApp;

        registerScreenReceiver();
    }

    /**
     * Called with false when an H5 wait starts and with true when the wait ends.
     */
    public abstract void setLoading(boolean isLoading);

    public abstract void onExperienceChecked(ExperienceCheckResult result);

    /**
     * Builds the guide dialog once and reuses it. When page info is present it binds that.
     * Otherwise it fills the count and name from getReward, with the count formatted by
     * RewardTextFormatter.
     */
    public MultipleRewardGuideDialog getRewardDialog() {
        if (rewardDialog == null) {
            rewardDialog = new MultipleRewardGuideDialog(this);
            if (experienceInfo != null) {
                rewardDialog.bindData(experienceInfo, getReward());
            } else {
                AdReward rewardCount = getReward();
                rewardDialog.rewardCountText.setText(RewardTextFormatter.format(rewardCount.getRewardCount()));
                rewardDialog.rewardNameText.setText(rewardCount.getRewardName());
            }

            // Dismisses the dialog only when the app is not installed, then always continues with
            // onAdClick, which downloads or opens the app.
            rewardDialog.closeListener = (dialog, which) -> {
                if (!downloadPresenter.isInstalled()) {
                    rewardDialog.dismiss();
                }

                onAdClick();
            };
        }
        return rewardDialog;
    }

    /**
     * Rebinds only a dialog that already exists. A dialog built later picks up experienceInfo
     * inside getRewardDialog.
     */
    public void updateExperienceInfo(ExperienceAdvertPageInfo info) {
        if (rewardDialog != null) {
            rewardDialog.bindData(info, getReward());
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 页面被回收时重建页面，则恢复其中标记
        if (savedInstanceState != null) {
            rewardCpa = savedInstanceState.getBoolean("STATE_REWARD_CPA", false);
            experienceState = savedInstanceState.getInt("STATE_START_EXPERIENCE", 0);
            // A page recreated while the trial app was open (state 2) counts as begun (state 3),
            // so the following onResume runs the server check.
            if (experienceState == 2) {
                experienceState = 3;
            }
            // Pairs with the STATE_REWARD_MAP entry written in onSaveInstanceState.
            RewardCalculator.restore(savedInstanceState);
        }

        // The intent is expected to carry either "data" for a single ad or
        // "EXTRA_MULTIPLE_REWARD". The else branch reads the reward map straight from the second.
        singleAdResult = getIntent().getParcelableExtra("data");
        if (singleAdResult != null) {
            adData = new SingleAdDataProxy(singleAdResult);
            rewardMap = singleAdResult.rewardMap;
        } else {
            // 多奖励页面不曝光
            if (!(this instanceof SpeechVoiceMultipleRewardSingleActivity)) {
                // This branch runs only without "data", so single-ad pages skip this exposure
                // tracking as well.
                ActivityTracker.track(this);
                if (SpeechVoiceSdk.getAdManger().getLormeTecListener() != null) {
                    SpeechVoiceSdk.getAdManger().getLormeTecListener().onAdShow();
                }
            }
            multipleRewardResult = getIntent().getParcelableExtra("EXTRA_MULTIPLE_REWARD");
            adData = new MultipleRewardAdDataProxy(multipleRewardResult);

            rewardMap = multipleRewardResult.getRewardMap();
        }

        adData.getPackageName();
        if (ScreenStateChecker.PRIMARY_BRANDS[0].equals(ScreenStateChecker.getInstance().brand)
                || ScreenStateChecker.SECONDARY_BRANDS[0].equals(ScreenStateChecker.getInstance().brand)
                || ScreenStateChecker.TERTIARY_BRANDS[0].equals(ScreenStateChecker.getInstance().brand)) {
        }
        // 提前下载安装引导截图
        try {
            // Any failure, such as missing install tips, is swallowed, so preloading never stops
            // creation.
            String installTipPic = adData.getInstallTips().getInstallTipPic();
            ImageLoader.getInstance().loadImage(this, installTipPic);
        } catch (Throwable ignored) {}
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // All cleanup shares one try, so a throw, for instance from a null downloadPresenter,
        // skips the steps after it.
        try {
            if (handler != null && h5DownloadRunnable != null) {
                handler.removeCallbacks(h5DownloadRunnable);
                h5DownloadRunnable = null;
            }

            cancelAutoBegin();
            downloadPresenter.removeListener(this);
            if (screenReceiver != null) {
                unregisterReceiver(screenReceiver);
                screenReceiver = null;
            }

            cancelRewardNotify();
        } catch (Throwable ignored) {}
    }

    @Override
    public void onResume() {
        super.onResume();

        // 清除延时通知
        cancelRewardNotify();
        // The user is back on the page, so the pending auto begin is dropped along with the
        // reminder.
        cancelAutoBegin();

        boolean installed = downloadPresenter.isInstalled();
        // Cancelling here keeps a late beginExperience success from setting state 3 after the user
        // has returned.
        if (pendingCall != null && !pendingCall.isCanceled()) {
            pendingCall.cancel();
        }

        // Only a begun (3), unrewarded trial is checked. The local experienceState starts at 0 and
        // is written back at the end. The field becomes 1 when the check was sent and
        // beginExperienceMode is 1, and 0 in every other case.
        if (experienceState >= 3 && !rewardCpa) {
            int experienceState = 0;
            if (installed) {
                // 先检查是否打开的应用是目标应用
                String packageName = adData.getPackageName();

                // 默认应用存在
                boolean appExists = true;
                // The directory check runs only when the page asks for it and the storage
                // permission is granted. Otherwise the app counts as present.
                if (experienceInfo != null && experienceInfo.getCheckAppDirectoryExist() != 0) {
                    // 解析 data 数据包，存在即代表真实安装过，不存在即代表仅作了一些本地数据操作
                    try {
                        if (PermissionChecker.check(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            // For a package com.example.app this gives the external storage root
                            // followed by /Android/data/com.example.app.
                            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + packageName;
                            appExists = new File(path).exists();
                        }
                    } catch (Throwable e) {
                    }
                }

                if (appExists) {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(this);
                    }
                    loadingDialog.show();

                    HashMap<String, Object> params = new HashMap<>();
                    params.put("tagId", adData.getTagId());
                    params.put("stepNum", 2);
                    // Sends tagId with stepNum 2. The reply goes to an ExperienceCheckCallback
                    // built with this activity.
                    ApiClient.Holder.INSTANCE.service.checkExperience(RequestBuilder.build(params))
                            .enqueue(new ExperienceCheckCallback(this));

                    if (experienceInfo != null && experienceInfo.getBeginExperienceMode() == 1) {
                        // This leaves state 1, so the next onStop schedules an automatic trial
                        // begin.
                        experienceState = 1;
                    }
                } else {
                    // 应用已经被删除了
                    ToastUtils.show(String.format(installed ? "请允许打开【%s】APP" : "【%s】已被您卸载，请重新安装试玩", adData.getAdName()));
                }
            } else {
                // 应用已经被删除了
                ToastUtils.show(String.format(installed ? "请允许打开【%s】APP" : "【%s】已被您卸载，请重新安装试玩", adData.getAdName()));
            }
            this.experienceState = experienceState;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The state is saved as it is; onCreate raises a saved 2 to 3 when it restores.
        outState.putBoolean("STATE_REWARD_CPA", rewardCpa);
        outState.putInt("STATE_START_EXPERIENCE", experienceState);
        outState.putSerializable("STATE_REWARD_MAP", RewardCalculator.savedRewardMap);
        super.onSaveInstanceState(outState);
    }

    /**
     * Does nothing when no auto begin is pending, and nulls the field, so repeat calls are no-ops.
     */
    public void cancelAutoBegin() {
        if (autoBeginRunnable != null) {
            handler.removeCallbacks(autoBeginRunnable);
            autoBeginRunnable = null;
        }
    }

    /**
     * Removes the pending reminder runnable and cancels any shown notification with id 65532. It
     * is final because onResume, onDestroy and ScreenStateReceiver rely on it.
     */
    public final void cancelRewardNotify() {
        if (rewardNotifyRunnable != null) {
            handler.removeCallbacks(rewardNotifyRunnable);
            rewardNotifyRunnable = null;
        }
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(65532);
    }

    /**
     * Runs when the H5 wait ends. Setting h5Ready means later clicks open the page without waiting
     * again.
     */
    private void onH5WaitTimeout() {
        h5Waiting = false;
        h5Ready = true;
        openDownloadH5();
        setLoading(true);
    }

    /**
     * Opens the ad's download url in SpeechWebViewActivity with the download button hidden. The
     * tips come from the page's H5 config, or are empty without one.
     */
    public final void openDownloadH5() {
        String tips = "";
        if (experienceInfo != null && experienceInfo.getDownloadH5Config() != null) {
            tips = experienceInfo.getDownloadH5Config().getTips();
        }

        Intent intent = new Intent(this, SpeechWebViewActivity.class);
        intent.putExtra("url", adData.getDownloadUrl());
        intent.putExtra("data", adData.convertSingleAdDetail());
        intent.putExtra("hindDownloadButton", true);
        intent.putExtra("extra_tips", tips);
        intent.putExtra("cpa_h5_download", true);
        startActivity(intent);
    }

    /**
     * Asks for page info with tagId, the current reward text and 1. Errors fall to BaseCallback's
     * default handling and leave experienceInfo null, so onStart, onAdClick or getExperienceInfo
     * will ask again.
     */
    public void fetchExperienceInfo() {
        ApiClient.Holder.INSTANCE
                .requestExperience(adData.getTagId(), getReward().getRewardInfo(), 1)
                .enqueue(new BaseCallback<ExperienceAdvertPageInfo>() {
                    @Override
                    public void onSuccess(ExperienceAdvertPageInfo response) {
                        experienceInfo = response;
                        surplusSeconds = response.getSurplusNeedSeconds();
                        updateExperienceInfo(response);
                    }

                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                    }
                });
    }

    /**
     * Tells the server the trial began. Only on success does state become 3 and, when seconds
     * remain, a reminder get scheduled. For example, surplusSeconds 60 gives a delay of
     * (60+3)*1000 = 63000 ms.
     */
    public final void scheduleRewardNotify() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tagId", adData.getTagId());
        pendingCall = ApiClient.Holder.INSTANCE.service.beginExperience(RequestBuilder.build(params));
        pendingCall.enqueue(new BaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                experienceState = 3;
                int seconds = surplusSeconds;
                if (seconds > 0) {
                    long delay = (seconds + 3) * 1000L;
                    // Cancels first, so repeated calls from screen-on and the toast leave only one
                    // reminder pending.
                    cancelRewardNotify();
                    NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    // Notification channels exist only from API 26, so older devices post straight
                    // to the builder's channel id.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel channel = new NotificationChannel("voice_read_reward",
                                "奖励领取提醒", NotificationManager.IMPORTANCE_HIGH);
                        channel.enableLights(true);
                        channel.enableVibration(true);
                        manager.createNotificationChannel(channel);
                    }
                    String packageName = getPackageName();
                    // Tapping the notification opens this host app's launch activity, not the
                    // trial app.
                    PendingIntent contentIntent = PendingIntent.getActivity(RewardBaseActivity.this, 1001,
                            getPackageManager().getLaunchIntentForPackage(packageName),
                            PendingIntent.FLAG_UPDATE_CURRENT);
                    // Uses the title of the second guide item, or a fixed default without page
                    // info, then the ad name, the host app name and the reward text.
                    Spanned content = Html.fromHtml(String.format(
                            "%s<font color='#FF295B'>【%s】</font>后，记得返回【%s】领奖<font color='#FF295B'>%s</font>噢~",
                            experienceInfo != null ? experienceInfo.getGuideList().get(1).getTitle() : "注册体验",
                            adData.getAdName(), AppUtil.getAppName(RewardBaseActivity.this),
                            getReward().getRewardInfo()));
                    Notification notification = new NotificationCompat.Builder(RewardBaseActivity.this, "voice_read_reward")
                            .setSmallIcon(R.drawable.xlx_voice_notification_icon)
                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                            .setDefaults(NotificationCompat.DEFAULT_ALL)
                            .setAutoCancel(true)
                            .setContentTitle(String.format("语音红包%s待领取", getReward().getRewardInfo()))
                            .setContentText(content)
                            .setWhen(System.currentTimeMillis() + delay)
                            .setContentIntent(contentIntent)
                            .build();
                    // The runnable receives the content, the manager and the built notification,
                    // and runs after the same delay shown by setWhen.
                    rewardNotifyRunnable = new NotificationToastRunnable(RewardBaseActivity.this, content, manager, notification);
                    handler.postDelayed(rewardNotifyRunnable, delay);
                }
            }
        });
    }

    /**
     * Same reward map as getReward, but always icpmOne with mode 1.
     */
    public AdReward getIcpmOneReward() {
        return RewardCalculator.calculate(rewardMap, adData.getIcpmOne(), 1);
    }

    /**
     * Reads the intent again on each call. A single ad with readingNoReward 0 uses icpmTwo.
     * readingNoReward 1, or a multiple-reward page without "data", uses icpmOne. Both are
     * calculated with mode 2.
     */
    public AdReward getReward() {
        SingleAdDetailResult singleAdResult = getIntent().getParcelableExtra("data");
        float icpm = singleAdResult != null && singleAdResult.readingNoReward == 0
                ? adData.getIcpmTwo()
                : adData.getIcpmOne();
        return RewardCalculator.calculate(rewardMap, icpm, 2);
    }

    /**
     * The fetch is asynchronous, so a null value here starts a request and is still returned as
     * null.
     */
    public ExperienceAdvertPageInfo getExperienceInfo() {
        if (experienceInfo == null) {
            fetchExperienceInfo();
        }
        return this.experienceInfo;
    }

    /**
     * Reports the click with fromPage "3" and a landing_download_click event.
     * SpeechVoiceMultipleRewardReservedActivity never reports here.
     */
    public void trackDownloadClick() {
        if (downloadClickTracked) return;
        if (this instanceof SpeechVoiceMultipleRewardReservedActivity) return;
        BaseAppInfo appInfo = new BaseAppInfo();
        appInfo.setAdId(adData.getAdId());
        appInfo.setLogId(adData.getLogId());
        appInfo.setTagId(adData.getTagId());
        appInfo.setFromPage("3");
        AppInfoReporter.report(appInfo);

        EventTracker.track("landing_download_click", Collections.singletonMap("adId", adData.getAdId()));

        downloadClickTracked = true;
    }

    // 打开应用
    public void openApp() {
        downloadPresenter.openApp(this,true);
    }

    public void openLanding() {
        if (!rewardCpa) {
            // 进入试玩
            experienceState = 2;
        }

        // State 2 is set before opening, so the onStop that follows starts trial timing.
        downloadPresenter.openUrl(adData.isUrlScheme(), adData.getAdUrl());
    }

    /**
     * Chooses the next step in this order: an installed app opens its landing, a finished download
     * opens the app, an H5-download ad waits and opens the web page, and otherwise the app info
     * screen or handleDownloadClick runs.
     */
    public void onAdClick() {
        // 创建时没有及时获取到 bean 对象，再次调用生成一次
        if (experienceInfo == null) {
            fetchExperienceInfo();
        }
        trackDownloadClick();

        boolean installed = downloadPresenter.isInstalled();
        if (installed) {
            // Once the app is installed, later H5 clicks no longer need the wait.
            h5Ready = true;
            openLanding();
        } else {
            boolean downloadComplete = downloadPresenter.isDownloadComplete();
            if (downloadComplete) {
                openApp();
            } else if (adData.isH5Download()) {
                startH5Download();
            } else {
                // The app info screen goes first only when nothing is downloading or waiting,
                // downloadTips is 1 and advert app info is present.
                if (!downloadPresenter.isDownloading()
                        && !downloadPresenter.isWaiting()
                        && experienceInfo != null
                        && experienceInfo.getDownloadTips() == 1
                        && experienceInfo.getAdvertAppInfo() != null
                        && experienceInfo.getAdvertAppInfo().hasAdvertAppInfo) {
                    SpeechVoiceAppInfoActivity.a(
                            this,
                            adData.getAdId(),
                            adData.getLogId(),
                            adData.getAdName(),
                            adData.getIconUrl(),
                            adData.getPackageName(),
                            adData.getDownloadUrl(),
                            adData.getAdContent(),
                            "",
                            "",
                            "",
                            experienceInfo.getAdvertAppInfo(),
                            experienceInfo.getAppPermissionList(),
                            true);
                } else {
                    handleDownloadClick(true);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Every start retries the fetch until page info has arrived.
        if (experienceInfo == null) {
            fetchExperienceInfo();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Leaving the page, usually for the trial app, is what starts trial timing.
        scheduleAutoBegin();
    }

    public void scheduleAutoBegin() {
        // Only an installed, unrewarded trial on a page that is not finishing is driven from here.
        if (rewardCpa || isFinishing() || !downloadPresenter.isInstalled()) {
            return;
        }

        // State 2 begins at once. State 1 waits autoBeginExperienceWaitTime seconds (3 without
        // page info), so 5 gives 5000 ms, then moves to 2 and begins. Other states do nothing.
        if (experienceState == 2) {
            showRewardToast();
        } else if (experienceState == 1) {
            // 等待后自动开始体验计时
            autoBeginRunnable = new Runnable() {
                @Override
                public void run() {
                    experienceState = 2;
                    showRewardToast();
                }
            };
            handler.postDelayed(autoBeginRunnable,
                    (experienceInfo != null ? experienceInfo.getAutoBeginExperienceWaitTime(): 3) * 1000L);
        }
    }

    /**
     * Starts the begin request, then shows a long toast naming the second guide step (or a
     * default), the ad and the host app.
     */
    public void showRewardToast() {
        scheduleRewardNotify();
        Toast toast = Toast.makeText(this, Html.fromHtml(String.format("<font color='#ff295b'>%s</font>%s",
                experienceInfo != null ? experienceInfo.getGuideList().get(1).getTitle() : "注册体验",
                String.format("【%s】后，请返回【%s】领取奖励", adData.getAdName(), AppUtil.getAppName(this)))), Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Screen on and off events go to ScreenStateReceiver, which restarts or pauses trial timing.
     */
    public void registerScreenReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        screenReceiver = new ScreenStateReceiver(this);
        registerReceiver(screenReceiver, filter);
    }

    /**
     * A click while a wait is pending is ignored, and once ready the page opens at once. Otherwise
     * it waits waitSecond ms before onH5WaitTimeout runs. The default is 4000 ms, and a configured
     * 6 gives 6000 ms.
     */
    public void startH5Download() {
        if (h5Waiting) return;
        h5Waiting = true;
        if (h5Ready) {
            openDownloadH5();
            h5Waiting = false;
            return;
        }

        setLoading(false);
        h5DownloadRunnable = this::onH5WaitTimeout;
        int waitSecond = 4 * 1000;
        if (experienceInfo != null && experienceInfo.getDownloadH5Config() != null) {
            if (experienceInfo.getDownloadH5Config().getWaitSecond() > 0) {
                waitSecond = experienceInfo.getDownloadH5Config().getWaitSecond() * 1000;
            }
        }
        handler.postDelayed(h5DownloadRunnable, waitSecond);
    }

    public void openUploadPageDefault() {
        openUploadPage(false);
    }

    /**
     * During a running download it only shows a toast at the top, using the page's
     * downloadingClickTip or a default. Otherwise it builds DownloadInfo from the ad and hands it
     * to the presenter.
     */
    public void startDownload() {
        if (downloadPresenter.isDownloading()) {
            Toast toast = Toast.makeText(this, experienceInfo != null
                            ? experienceInfo.getDownloadingClickTip() : "正在飞速下载中...耐心等待下哟~~"
                    , Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, getResources().getDimensionPixelOffset(R.dimen.xlx_voice_dp_20));
            toast.show();
        } else {
            DownloadInfo downloadInfo = new DownloadInfo();
            downloadInfo.setTitle(adData.getAdName());
            downloadInfo.setUrl(adData.getDownloadUrl());
            downloadInfo.setDescription(adData.getAdContent());
            downloadInfo.setAdId(adData.getAdId());
            downloadInfo.setPackageName(adData.getPackageName());
            downloadInfo.setLogId(adData.getLogId());
            downloadInfo.setTagId(adData.getTagId());

            downloadPresenter.download(downloadInfo);
        }
    }

}
