/*
 * Schedules ad loading for one ad position across ordered rounds of ad sources. loadAD either
 * returns a cached ad at once or fetches a strategy on a worker thread and posts the outcome to
 * handler, whose callback starts selectSdkRounds2. Each round hands its sources to the subclass's
 * loadRoundAds and arms a timeout. The first result through onAdLoaded wins the round and later
 * results are cached. Timer expiry or releaseAd make checkScheduling take the round's winner or
 * move on, which ends in onAllRoundsFailed once no round is left. roundStarted, timedOut,
 * currentRound and selectedAd are the state these paths share.
 */
package com.dorvanor.sdk.scheduling;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dorvanor.sdk.BDAdvanceBaseAppNative;
import com.dorvanor.sdk.BDAppChannelListener;
import com.dorvanor.sdk.debug.DebugLog;
import com.dorvanor.sdk.log.ExceptionUtils;
import com.dorvanor.sdk.log.LogUtils;
import com.dorvanor.sdk.manager.BDAdvanceConfig;
import com.dorvanor.sdk.manager.BDManager;
import com.dorvanor.sdk.model.AdSdk;
import com.dorvanor.sdk.model.ReportEntity;
import com.dorvanor.sdk.strategy.AdResult;
import com.dorvanor.sdk.strategy.SdkRound;
import com.dorvanor.sdk.strategy.StrategyRequest;
import com.dorvanor.sdk.strategy.StrategyResponse;
import com.dorvanor.sdk.strategy.cache.AdCache;
import com.dorvanor.sdk.utils.CallbackHandler;
import com.dorvanor.sdk.utils.DeviceUtils;
import com.dorvanor.sdk.utils.HintUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONObject;

public abstract class BDAdvanceSchedulingBase extends BDAdvanceBaseAppNative {


    // 当前渠道的广告合集
    public List<AdSdk> currentRoundAds;

    // 待请求的渠道广告位列表
    public List<SdkRound> pendingRounds;


    /**
     * Held weakly, so getActivity returns null once the activity is collected; timeout handling
     * checks for this before deciding a round.
     */
    public WeakReference<Activity> activityRef;

    public String adPositionId;

    // 当前选中的渠道
    public AdSdk selectedAd;

    public SdkRound currentRound; // 当前选中的渠道策略
    /**
     * Sent as positionScene in the strategy request body; it defaults to 0.
     */
    public int positionScene = 0;


    // 当前轮次是否已超时
    public boolean timedOut = false;

    public boolean useCache = false;

    public CountDownTimer timeoutTimer;
    /**
     * Also set to true once all rounds are exhausted, which makes checkScheduling ignore events
     * and makes onAdLoaded cache any ad that arrives afterwards.
     */
    public boolean roundStarted = false;  // 当前轮次是否已有结果

    public BDAppChannelListener appChannelListener;

    /**
     * Used as the key of the AdResult attached to the app-channel ad in onAppAdSuccess.
     */
    public String appChannelResultKey = "APP_CHANLE_RESULT";
    public AdSdk currentChannelAd; // 当前应用渠道广告

    public BDAdvanceSchedulingBase(Activity activity, String positionType, String adPositionId) {
        this.activityRef = new WeakReference<>(activity);
        this.adPositionId = adPositionId;
    }

    public Activity getActivity() {
        if (activityRef == null) {
            return null;
        }
        return activityRef.get();
    }

    /**
     * 选择SDK
     */
    public void selectSdkRounds2() {
        // The cache is checked again at each round transition, so an ad cached from a late result
        // of an earlier round ends scheduling before the next round begins.
        AdSdk bDAdSdk = loadCachedAd(adPositionId);
        if (bDAdSdk != null) {
            DebugLog.log("---selectSdkRounds() 有缓存：" + adPositionId);
            this.selectedAd = bDAdSdk;
            onAdReady();
        } else if (pendingRounds != null && pendingRounds.size() > 0) {
            DebugLog.log("---selectSdkRounds---开启新的轮次");
            // Cleared so onAdLoaded and checkScheduling treat the new round as undecided.
            this.roundStarted = false;
            // 获取下一轮的数据，按顺序获取
            this.currentRound = this.pendingRounds.get(0);
            pendingRounds.remove(0);

            this.currentRoundAds = currentRound.getAdSdks();
            if (currentRoundAds != null && currentRoundAds.size() > 0) {
                // The timer is armed after the subclass starts loading; for example, a round with
                // timeout 3000 gives its sources 3000 ms before checkScheduling takes whatever
                // winner the round holds.
                loadRoundAds(currentRoundAds);
                startTimeout(currentRound.getTimeout());
            } else {
                // A round with no sources is skipped by recursing; for example, rounds [empty, B]
                // go straight to B, and the depth is bounded by the number of remaining rounds.
                selectSdkRounds2();
            }
        } else {
            DebugLog.log("---selectSdkRounds---所有轮次结束");
            // Marked as decided so late callbacks do not restart scheduling after failure has been
            // reported.
            this.roundStarted = true;
            onAllRoundsFailed();
        }
    }

    /**
     * 拉取渠道广告
     */
    public abstract void loadRoundAds(List<AdSdk> roundsAds);

    /**
     * 展示应用渠道广告
     */
    public void showAppChannelAd() {
        if (appChannelListener != null) {
            appChannelListener.showAppChannelAd();
        }
    }

    public void loadAD() {
        // 判断是否初始化
        if (!BDManager.getStance().issInit()) {
            // Calling loadAD before SDK initialisation throws instead of reporting through a
            // callback.
            throw new RuntimeException("BxmSdk is not init, please check.");
        }

        if (TextUtils.isEmpty(adPositionId)) {
            // An empty position id only shows a hint and returns, with no success or failure
            // callback.
            HintUtils.showHint("广告位ID不能为空");
            return;
        }

        this.selectedAd = loadCachedAd(adPositionId);

        if (selectedAd != null) {
            DebugLog.log("---loadAD() 有缓存：" + adPositionId);
            // A cache hit is reported synchronously on the calling thread and skips the strategy
            // request and its reports.
            onAdReady();
        } else {
            // Report state is reset only for fresh requests, before the first report of this load
            // is sent.
            getReportUtils().reset();
            //请求广告数据
            BDManager.getStance().getThreadPoolExecutor().execute(new Runnable() { //请求接口
                @Override
                public void run() {
                    // Report 1000 is sent before the request, followed by 1002 for a usable
                    // response or 1001 otherwise.
                    getReportUtils().newReport(1, 0, adPositionId, 1000).send(getActivity());
                    StrategyResponse normalResponse = StrategyRequest.request(buildRequestJson(BDAdvanceSchedulingBase.this, getActivity(), adPositionId, positionScene));
                    // 给handler发送一条消息
                    Message msg = new Message();
                    // A response counts as usable only with at least one round; a null response or
                    // null or empty rounds take the failure path.
                    if (normalResponse != null && normalResponse.getRounds() != null && normalResponse.getRounds().size() > 0) {
                        // Written on the worker thread before the message is posted, so the
                        // handler sees the new rounds when it handles what 0.
                        pendingRounds = normalResponse.getRounds();
                        msg.what = 0;
                        getReportUtils().newReport(2, 0, adPositionId, 1002).send(getActivity());
                    } else {
                        msg.what = 1;
                        msg.obj = "advance sdk request error";
                        getReportUtils().newReport(2, 0, adPositionId, 1001).send(getActivity());
                    }
                    // Hands control from the worker thread to handler, where messageCallback
                    // continues scheduling.
                    getHandler(BDAdvanceSchedulingBase.this).sendMessage(msg);
                }
            });
        }
    }

    public abstract void onAllRoundsFailed();

    /**
     * 构建广告位请求数据
     */
    private synchronized String buildRequestBody(Context context, String adPositionId, int positionScene) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("positionId", adPositionId);
            jsonObject.put("positionScene", positionScene);
            jsonObject.put("isDebug", BDAdvanceConfig.getInstance().isDebug());
            jsonObject.put("imei", DeviceUtils.getImei(context));
            jsonObject.put("imei_md5", DeviceUtils.getImeiMd5(context));
            jsonObject.put("os", 1);
            jsonObject.put("anid", DeviceUtils.getAndroidId(context));
            jsonObject.put("sdkv", DeviceUtils.getSdkVersion());
            jsonObject.put("appid", BDManager.getStance().getAppid());
            jsonObject.put("packageName", DeviceUtils.getPackageName(context));
            return jsonObject.toString();
        } catch (Exception e) {
            ExceptionUtils.print(e);
            return "";
        }
    }


    /**
     * what 0 starts round selection, what 1 shows a hint and reports total failure, and other
     * codes are ignored; an exception from either branch becomes onAllRoundsFailed, and returning
     * true marks every message as handled.
     */
    public Handler.Callback messageCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 0:
                        selectSdkRounds2();
                        break;
                    case 1:
                        HintUtils.showHint("请确认广告位Id是否正确");
                        onAllRoundsFailed();
                        break;
                }
            } catch (Exception e) {
                onAllRoundsFailed();
            }
            return true;
        }
    };

    public Handler handler = new CallbackHandler(messageCallback);


    /**
     * 应用渠道广告加载失败
     */
    public void onAppAdFailed(int errCode, String errMsg) {
        // Releasing the failed channel ad also runs checkScheduling, so a timed-out or finished
        // round can end here.
        if (currentChannelAd != null) {
            releaseAd(currentChannelAd);
        }
        // The 1102 failure report is sent only when a listener is set; without one, a warning is
        // logged instead, as in the show and click handlers below.
        if (appChannelListener != null) {
            ReportEntity reportEntity = new ReportEntity(4, 4, adPositionId, 1102);
            reportEntity.setAdSdk(currentChannelAd);
            getReportUtils().withEntity(reportEntity).send(getActivity());
        } else {
            LogUtils.warn("appChannelListener is null, please setAppChannelListener.");
        }
    }

    /**
     * 应用渠道广告加载成功
     */
    public void onAppAdSuccess() {
        if (currentChannelAd != null) {
            // Success goes through onAdLoaded, so the channel ad competes under the same
            // first-result-wins rule as SDK sources and is cached if the round is already decided.
            AdResult appResult = new AdResult(appChannelResultKey);
            this.onAdLoaded(currentChannelAd, appResult);
        }

        if (appChannelListener != null) {
            ReportEntity reportEntity = new ReportEntity(4, 4, adPositionId, 1101);
            reportEntity.setAdSdk(currentChannelAd);
            getReportUtils().withEntity(reportEntity).send(getActivity());
        } else {
            LogUtils.warn("appChannelListener is null, please setAppChannelListener.");
        }
    }

    /**
     * 应用渠道广告关闭
     */
    public void onAppAdClose() {

    }

    /**
     * 应用渠道广告展示
     */
    public void onAppAdShow() {
        if (appChannelListener != null) {
            ReportEntity reportEntity = new ReportEntity(5, 4, adPositionId, 1103);
            reportEntity.setAdSdk(currentChannelAd);
            getReportUtils().withEntity(reportEntity).send(getActivity());
        } else {
            LogUtils.warn("appChannelListener is null, please setAppChannelListener.");
        }
    }

    /**
     * 应用渠道广告点击
     */
    public void onAppAdClicked() {
        if (appChannelListener != null) {
            ReportEntity reportEntity = new ReportEntity(6, 4, adPositionId, 1104);
            reportEntity.setAdSdk(currentChannelAd);
            getReportUtils().withEntity(reportEntity).send(getActivity());
        } else {
            LogUtils.warn("appChannelListener is null, please setAppChannelListener.");
        }
    }

    /**
     * 设置应用渠道监听
     */
    public void setAppChannelListener(BDAppChannelListener appChannelListener) {
        this.appChannelListener = appChannelListener;
    }

    /**
     * 应用渠道广告开始加载
     */
    public void startAppChannelAd(AdSdk bDAdSdk) {
        // Recorded first so every later report and onAppAdSuccess or onAppAdFailed refer to this
        // ad.
        this.currentChannelAd = bDAdSdk;
        // The 1100 start report is sent whether or not a listener exists.
        ReportEntity reportEntity = new ReportEntity(3, 4, adPositionId, 1100);
        reportEntity.setAdSdk(currentChannelAd);
        getReportUtils().withEntity(reportEntity).send(getActivity());


        if (appChannelListener != null) {
            appChannelListener.loadAppChannelAd();
        } else {
            // Without a listener, the load never starts and a 1107 report is sent, but this method
            // does not call onAppAdFailed, so the round waits on its timer or its other sources.
            LogUtils.warn("appChannelListener is null, please setAppChannelListener.");
            ReportEntity noListenerReport = new ReportEntity(4, 4, adPositionId, 1107);
            noListenerReport.setAdSdk(currentChannelAd);
            getReportUtils().withEntity(noListenerReport).send(getActivity());
        }
    }

    public static Handler getHandler(BDAdvanceSchedulingBase bdAdvanceSplash) {
        return bdAdvanceSplash.handler;
    }

    /**
     * 广告已就绪，可以进行展示
     */
    public abstract void onAdReady();

    /**
     * 开始轮次超时计时
     */
    public void startTimeout(int millisecond) {
        // Reset before arming, so a timeout left over from an earlier round does not let
        // checkScheduling decide the new round at once.
        this.timedOut = false;
        startTimer(millisecond);
    }

    /**
     * 加载广告，是否使用缓存广告
     */
    public void setUseCache(boolean isCache) {
        useCache = isCache;
    }

    public static void notifyTimeout(BDAdvanceSchedulingBase bdAdvanceSplash) {
        bdAdvanceSplash.onTimeoutReached();
    }

    /**
     * timedOut is set even when the activity is gone or finishing, but in that case no decision is
     * made and no callback follows for this round.
     */
    private void onTimeoutReached() {
        this.timedOut = true;
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        checkScheduling();
    }

    public static String buildRequestJson(BDAdvanceSchedulingBase bdAdvanceSplash, Context context, String adPositionId, int positionScene) {
        return bdAdvanceSplash.buildRequestBody(context, adPositionId, positionScene);
    }

    /**
     * 判断缓存
     */
    private AdSdk loadCachedAd(String adPositionId) {
        return AdCache.get(adPositionId);
    }


    /**
     * 判断轮次状态、计时器状态，选择获胜方
     */
    private void checkScheduling() {
        DebugLog.log("---checkScheduling:" + timedOut);

        // A decided round ignores further checks, so repeated timer or release events have no
        // effect.
        if (roundStarted) {
            return;
        }

        // Proceeds only on timeout or when the round reports itself finished; for example, two
        // sources still loading with no timeout return here, while the same state after the timer
        // fires continues.
        if (!timedOut && (currentRound == null || !currentRound.isFinished())) {
            return;
        }

        // Marked before the winner is chosen, so an onAdLoaded that arrives during onAdReady takes
        // the cache branch.
        roundStarted = true;
        DebugLog.log("---checkScheduling end---");
        cancelTimer();

        selectedAd = currentRound.getWinner();
        if (selectedAd != null) {
            DebugLog.log("---checkScheduling end---有广告，回调成功");
            this.onAdReady();
        } else {
            // With no winner, scheduling moves to the next round, which clears roundStarted and
            // arms a new timer, or ends in onAllRoundsFailed.
            selectSdkRounds2();
        }
    }


    /**
     * 开启计时器
     */
    private void startTimer(int millisecond) {
        // Only one timer runs at a time, because starting a new one cancels the previous round's
        // timer.
        cancelTimer();

        // Ticks every 500 ms and only logs; the decision happens in onFinish.
        CountDownTimer timer = new CountDownTimer(millisecond, 500) {

            @Override
            public void onTick(long millisUntilFinished) {
                DebugLog.log("---onTick:" + millisUntilFinished);
            }

            @Override
            public void onFinish() {
                DebugLog.log("---onTimeOver");
                notifyTimeout(BDAdvanceSchedulingBase.this);
            }
        };
        timer.start();
        this.timeoutTimer = timer;
    }

    /**
     * 关闭计时器
     */
    private void cancelTimer() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            // Cleared so cancelTimer can be called repeatedly without effect.
            timeoutTimer = null;
        }
    }

    /**
     * 释放资源
     */
    public void releaseAd(AdSdk dhcwAdSdk) {
        // Re-evaluating after a release lets the round end as soon as it reports itself finished,
        // instead of waiting for the timeout.
        dhcwAdSdk.release();
        checkScheduling();
    }

    /**
     * 获取广告成功，广告缓存
     */
    public void onAdLoaded(AdSdk dhcwAdSdk, AdResult dhcwAdSdkResult) {
        // The result is attached before either branch, so cached ads carry it too.
        dhcwAdSdk.setResult(dhcwAdSdkResult);
        if (roundStarted) {
            DebugLog.log("---onGetAdSuccess---有广告返回---轮次结束，缓存:" + dhcwAdSdk.name);
            // An ad that arrives after the round is decided is cached under its own position id,
            // where the next loadAD or round transition picks it up.
            AdCache.put(dhcwAdSdk.getPositionId(), dhcwAdSdk);
            return;
        }
        roundStarted = true;
        DebugLog.log("---onGetAdSuccess---有广告返回---轮次进行中，回调成功:" + dhcwAdSdk.name);
        // After a timeout the timer has already finished, so it is cancelled only while it is
        // still running.
        if (!timedOut) {
            cancelTimer();
        }
        this.selectedAd = dhcwAdSdk;
        // Example: with sources X and Y in a round, X returns first and triggers onAdReady; Y
        // returning later takes the cache branch above.
        this.onAdReady();
    }
}
