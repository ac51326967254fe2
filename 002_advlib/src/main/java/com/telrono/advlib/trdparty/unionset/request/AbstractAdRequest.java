/*
 * Runs one request to a single ad source and hands its result to a shared ObserverMan. loadAd
 * starts a timeout timer and sends a request report, then picks a subclass loader by the ad type
 * code. Subclasses finish by calling onResponse2 with the raw source response or onError2 with a
 * message. Both paths cancel the timer and pass the ObserverMan a list of AdItem, or null on
 * error, keyed by the slot's DSP slot id. Responses are wrapped into AdItem with prices derived
 * through AdUtils, each wrapped ad is reported, and the ObserverMan's ReportInfo is updated first.
 * setSlotConfig must run before loadAd, because request, response, error and timeout reporting all
 * read slotConfig.
 */
package com.telrono.advlib.trdparty.unionset.request;

import android.content.Context;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.telrono.advlib.__remote__.base.thread.ThreadPoolFactory;
import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.util.AppContextHolder;
import com.telrono.advlib.__remote__.framework.report.ReportSession;
import com.telrono.advlib.__remote__.framework.report.info.ReportInfo;
import com.telrono.advlib.__remote__.ui.incite.ActivityMonitor;
import com.telrono.advlib.__remote__.ui.incite.RewardInfo;
import com.telrono.advlib.__remote__.utils.Logger;
import com.telrono.advlib.__remote__.utils.network.NetUtils;
import com.telrono.advlib.__remote__.utils.report.ErrorReporter;
import com.telrono.advlib.nativead.NativeAdData;
import com.telrono.advlib.core.AdRequestParam;
import com.telrono.advlib.trdparty.unionset.adapter.exception.AdRequestException;
import com.telrono.advlib.trdparty.unionset.network.AdItem;
import com.telrono.advlib.trdparty.unionset.network.AdSlotConfig2;
import com.telrono.advlib.trdparty.unionset.network.MultiNetUtils;
import com.telrono.advlib.trdparty.unionset.network.NetworkConfig;
import com.telrono.advlib.trdparty.unionset.network.ObserverMan;
import com.telrono.advlib.trdparty.unionset.report.DspReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public abstract class AbstractAdRequest {

    /**
     * Static pool shared by every request instance and subclass, created once when the class
     * loads.
     */
    public static ExecutorService EXECUTOR = ThreadPoolFactory.createPool("AbstractAdRequest");
    private static final String TAG = "AbstractAdRequest";

    protected AdSlotConfig2 slotConfig;
    protected ObserverMan requestHolder;
    protected NetworkConfig listener;

    protected AdRequestParam requestParam;
    protected long startTime = 0;
    protected long timeout;
    /**
     * Set by reportTimeout when the deadline passes and read by reportResponse and reportError, so
     * results that arrive late are reported with timeout 1. It is volatile so that write is
     * visible to whichever thread reports the result.
     */
    private volatile boolean timedOut;
    /**
     * Posted in startRequest with delay timeout and removed in deliverResult. If neither
     * onResponse2 nor onError2 has run by then, it reports the timeout and calls the onTimeout
     * hook. A result that arrives later is still delivered.
     */
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            reportTimeout();
            onTimeout();
        }
    };

    /**
     * Chosen once at construction: the foreground activity if ActivityMonitor has one, else the
     * application context. It is passed to the conversion reports.
     */
    protected Context context = defaultContext();

    /**
     * requestParam is taken from the ObserverMan here, and loadAd throws AdRequestException if it
     * is null. timeout is in milliseconds, because it is used as the postDelayed delay.
     */
    public AbstractAdRequest(ObserverMan observerMan, long timeout) {
        this.requestHolder = observerMan;
        this.requestParam = observerMan.getRequestParam();
        this.timeout = timeout;
    }

    @NonNull
    public void setSlotConfig(AdSlotConfig2 slotConfig) {
        this.slotConfig = slotConfig;
    }

    @NonNull
    public void setListener(NetworkConfig networkConfig) {
        this.listener = networkConfig;
    }

    /**
     * Any Throwable from starting the timer, reporting, or a loader is caught and turned into
     * onError2. The ObserverMan then receives a null result instead of the exception reaching the
     * caller.
     */
    public void loadAd() {

        if (requestParam == null) {
            throw new AdRequestException("requestParam must't be null !");
        }

        try {
            // Runs before dispatch, so the timeout also covers loaders that fail or never call
            // back later.
            startRequest();
            // Type codes map to loaders: 3 and 10 banner, 4 native, 6 draw, 5 full screen, 8 feed,
            // 7 video, 2 splash and 13 embedded. Every other code, for example 1 or 9, falls
            // through to the interstitial loader.
            if (requestParam.getAdType() == 3 || requestParam.getAdType() == 10) {
                loadBannerAd(requestParam);
            } else if (requestParam.getAdType() == 4) {
                loadNativeAd(requestParam);
            } else if (requestParam.getAdType() == 6) {
                loadDrawAd(requestParam);
            } else if (requestParam.getAdType() == 5) {
                loadFullScreenAd(requestParam);
            } else if (requestParam.getAdType() == 8) {
                loadFeedAd(requestParam);
            } else if (requestParam.getAdType() == 7) {
                loadVideoAd(requestParam);
            } else if (requestParam.getAdType() == 2) {
                loadSplashAd(requestParam);
            } else if (requestParam.getAdType() == 13) {
                loadEmbeddedAd(requestParam);
            } else {
                loadInterstitialAd(requestParam);
            }
        } catch (Throwable t) {
            String msg = "loadAbsAd Error adSrc:" + getAdSrc();
            Logger.d(TAG, msg);
            onError2(msg);
            ErrorReporter.report(AbstractAdRequest.class, "exp_AbstractAdRequest_loadAbsAd", String.valueOf(t.getMessage()), t);
        }
    }

    private void startRequest() {
        // startTime is the base for the block time in the INVOKE_API reports and the start time in
        // response and error reports.
        startTime = System.currentTimeMillis();
        MultiNetUtils.getHandler().postDelayed(timeoutTask, timeout);
        reportRequest();
    }

    private Context defaultContext() {
        return ActivityMonitor.getInstance().getCurrentActivity() != null ?
                ActivityMonitor.getInstance().getCurrentActivity() : AppContextHolder.getAppContext();
    }


    /**
     * 处理请求返回的广告数据
     */
    protected void onResponse2(Object resp) {

        // Only sent when the global report flag is 1. The success flag is 1 for any non-null resp,
        // even an empty list, and block time is the milliseconds since startRequest.
        if (ReportSession.getReportFlag() == 1) {
            Map<String, String> map = new HashMap<>();
            map.put("op1", "INVOKE_API");
            map.put("opt_src", getAdSrc());
            map.put("opt_adslot_id", slotConfig.getDspSlotId());
            map.put("opt_success_flag", resp != null ? "1" : "0");
            map.put("opt_block_time", String.valueOf(System.currentTimeMillis() - startTime));
            map.put("opt_lyr", "android_cpc_sdk_custom");
            NetUtils.reportConversion(context, new RewardInfo(), "adbase", map);
        }

        List<AdItem> filterData = new ArrayList<>();

        //列表返回逐条封装（类型5、8除外）
        if (resp instanceof List && !(requestParam.getAdType() == 5 || requestParam.getAdType() == 8)) {
            List<?> list = (List<?>) resp;
            int ct = list.size();
            // An empty list adds nothing, but the empty list is still filed and delivered below.
            if (ct > 0) {
                for (Object item : list) {

                    AdItem ad = buildBid(item, ct);
                    if (ad != null) {
                        filterData.add(ad);
                    }

                }
            }
        } else {
            // A null resp also lands here: with the default hooks buildBid returns null, so an
            // empty list is delivered, not null. Only onError2 delivers null.
            AdItem ad = buildBid(resp, 1);

            if (ad != null) {
                filterData.add(ad);
            }
        }

        // 筛查过滤广告数量
        fillFilteredAds(filterData);
        // Runs after fillFilteredAds, so ReportInfo is already updated when addResponses is
        // called.
        deliverResult(filterData);
    }

    /**
     * 请求异常后调用
     */
    protected void onError2(String msg) {

        // Same INVOKE_API report as onResponse2, with success 0 and the message, or an empty
        // string if it is null.
        if (ReportSession.getReportFlag() == 1) {
            Map<String, String> map = new HashMap<>();
            map.put("op1", "INVOKE_API");
            map.put("opt_src", getAdSrc());
            map.put("opt_adslot_id", slotConfig.getDspSlotId());
            map.put("opt_success_flag", "0");
            map.put("opt_error_msg", msg == null ? "" : msg);
            map.put("opt_block_time", String.valueOf(System.currentTimeMillis() - startTime));
            map.put("opt_lyr", "android_cpc_sdk_custom");
            NetUtils.reportConversion(context, new RewardInfo(), "adbase", map);
        }

        // A null list marks failure to the ObserverMan, unlike the empty list that onResponse2 can
        // deliver.
        deliverResult((List<AdItem>) null);
    }

    /**
     * Single exit for both paths. It removes the pending timeout task first, so the task cannot
     * fire after a result, then passes the list keyed by the DSP slot id.
     */
    private void deliverResult(List<AdItem> filterData) {
        MultiNetUtils.getHandler().removeCallbacks(timeoutTask);
        requestHolder.addResponses(filterData, slotConfig.getDspSlotId());
    }


    /**
     * Order of choice: isFiltered drops the item. Otherwise a non-null createBid result is used as
     * is. Otherwise the default wrapping runs for any non-null resp. ct only feeds the response
     * report; onResponse2 never passes 0.
     */
    private AdItem buildBid(Object resp, int ct) {

        AdItem ret = null;
        if (isFiltered(resp)) {
            // 过滤
            ret = null;
        } else {

            ret = createBid(resp);

            // 子类已自行封装
            if (ret != null) {

            } else if (resp != null && ct > 0) {
                // 封装AdItem
                ret = new AdItem();
                ret.setExtra(resp);
                // AdUtils.filterByBidding later reads the ad entity, token, bid price and ad slot
                // id set here. So these fields must carry the slot config, the search id, the
                // income source and the ad source.
                ret.setRequestId(getDspSdkVersion());
                ret.setRequestTime(SystemClock.elapsedRealtime());
                ret.setAdEntity(slotConfig);
                ret.setSlotConfig(listener);
                ret.setToken(requestHolder.getSearchId());

                NativeAdData adData = AdUtils.toAdObject(resp);
                // resolvePrice gives the DSP cpm: the ad's own cpm when the slot's bid type is 1,
                // otherwise the configured cpm, or a fallback if that is negative. applyRatio then
                // scales it by the slot's percentage. Example: bid type 1, ad cpm 500 and ratio 80
                // give rank 500 and priority 400.
                int dspCpm = AdUtils.resolvePrice(adData, slotConfig.cpm, slotConfig.getBidType() == 1);
                int dspEcpm = AdUtils.applyRatio(dspCpm, slotConfig);
                // Non-ADX responses yield no NativeAdData, so they get an empty position id and no
                // bid success.
                String posId = adData == null ? "" : adData.getIdeaId();
                ret.setPosId(posId);
                ret.setPriority(dspEcpm);
                ret.setRank(dspCpm);
                ret.setBidSuccess(adData != null && adData.isBidSuccess());
                ret.setAdSlotId(getAdSrc());
                // The income source is stored as the bid price, and filterByBidding matches it
                // against SDKBiddingResp.getIncomeSrc.
                ret.setBidPrice(getIncomeSrc(resp));

                // Only the default wrapping is reported here; items built by createBid send no
                // response report from this class.
                reportResponse(resp, dspCpm, dspEcpm, posId, ct);
            }
        }

        return ret;
    }

    /**
     * Hook for a subclass to build its own AdItem; returning null selects the default wrapping.
     */
    protected AdItem createBid(Object data) {
        return null;
    }

    /**
     * Hook: returning true drops the response before any wrapping or report.
     */
    protected boolean isFiltered(Object o) {
        return false;
    }

    /**
     * Hook run from timeoutTask after the timeout report; the default does nothing.
     */
    protected void onTimeout() {

    }

    protected void reportRequest() {
        DspReporter.ReportData rd = DspReporter.newReportData()
                .setSearchid(requestHolder.getSearchId())
                .setSlotid(requestHolder.getRequestParam().getAdslotID())
                .setAdsrc(getAdSrc())
                .setDspSDKVersion(getDspSdkVersion())
                .setRetryNumber(requestHolder.getRetryNumber())
                .setLimitPrice(slotConfig.getLimitPrice())
                .setSdkAdType(requestHolder.getRequestParam().getAdType())
                .setDspSlotid(slotConfig.getDspSlotId())
                .setCommonExtraMap(requestHolder.getRequestParam().getExtraBundle());
        // Lets a subclass add fields to the request report before it is sent.
        onReportBuilt(rd);
        DspReporter.reportDspRequest("dsp_reqid", rd);
    }

    protected void onReportBuilt(DspReporter.ReportData data) {
    }

    protected void reportTimeout() {
        // Set before reporting, so any response or error reported afterwards carries the timeout
        // mark.
        timedOut = true;
        DspReporter.reportBiddingTimeout(DspReporter.newReportData()
                .setSlotid(requestHolder.getRequestParam().getAdslotID())
                .setDspSlotid(slotConfig.getDspSlotId())
                .setSearchid(requestHolder.getSearchId())
                .setBlockTime(timeout)
                .setAdsrc(getAdSrc()));
    }


    /**
     * 上报广告返回
     */
    private void reportResponse(Object o, int cpm, int ecpm, String posId, int ct) {
        // Sent once for each ad wrapped by the default path. fillResponseReport lets the subclass
        // add source-specific fields first.
        DspReporter.ReportData rd = DspReporter.newReportData()
                .setSlotid(requestHolder.getRequestParam().getAdslotID())
                .setDspSlotid(slotConfig.getDspSlotId())
                .setSearchid(requestHolder.getSearchId())
                .setAdsrc(getAdSrc())
                .setCpm(cpm)
                .setEcpm(ecpm)
                .setAdID(posId)
                .setResponseNum(ct)
                .setTimeout(timedOut ? 1 : 0)
                .setIncomeSrc(getIncomeSrc(o))
                .setStartTime(startTime)
                .setCommonExtraMap(requestHolder.getRequestParam().getExtraBundle());
        fillResponseReport(o, rd);
        DspReporter.reportNsdkResponse("nsdkresponse", rd);
    }

    protected void fillResponseReport(Object resp, DspReporter.ReportData rd) {
    }

    /**
     * Only reports a source error with the current timeout state; delivering a result still needs
     * onError2.
     */
    protected void reportError(String msg) {
        DspReporter.reportNsdkError(DspReporter.newReportData()
                .setSearchid(requestHolder.getSearchId())
                .setAdsrc(getAdSrc())
                .setDspSlotid(slotConfig.getDspSlotId())
                .setSlotid(requestHolder.getRequestParam().getAdslotID())
                .setStartTime(startTime)
                .setTimeout(timedOut ? 1 : 0)
                .setSdkAdType(requestParam.getAdType())
                .setErrorMsg(msg)
        );
    }

    // 筛查过滤广告数量
    private synchronized void fillFilteredAds(List<AdItem> filterData) {
        try {
            if (requestParam.getAdType() == 5)
                return;
            ReportInfo reportInfo = requestHolder.getReportInfo();
            List<ReportInfo.InnerData> reportInfoInnerData = reportInfo.getInnerData();
            ReportInfo.InnerData reportInfoAdxData = reportInfoInnerData.get(0);
            reportInfoAdxData.setFilter_ad_num(0);
            List<ReportInfo.InnerData.FilteredAd> adxFilteredAd = reportInfoAdxData.getFilteredAds();
            String search_id = "";
            if (filterData != null && !filterData.isEmpty()) {
                for (int index = 0; index < filterData.size(); index++) {
                    AdItem item = filterData.get(index);
                    if (TextUtils.equals(getAdSrc(), "ADX")) {
                        AdsObject adsObject = null;
                        // Only an AdsObject extra adds an ADX FilteredAd; other extras add none
                        // but still raise the counts below.
                        if (item.getExtra() instanceof AdsObject) {
                            adsObject = ((AdsObject) item.getExtra());
                        }
                        if (adsObject != null) {
                            int debug_mode = adsObject.getResponseReference().debug_mode;
                            if (TextUtils.isEmpty(search_id)) {
                                search_id = adsObject.getSearchID();
                            }
                            // Each ADX ad overwrites the report switch, so the last ad's
                            // debug_mode decides it.
                            requestHolder.setReportEnabled(debug_mode == 1);
                            ReportInfo.InnerData.FilteredAd filteredAd = new ReportInfo.InnerData.FilteredAd();
                            filteredAd.setAd_src(getIncomeSrc(item.getExtra()));
                            filteredAd.setAd_type(String.valueOf(requestParam.getAdType()));
                            filteredAd.setDsp_cpm(item.getRank());
                            filteredAd.setDsp_ecpm(item.getPriority());
                            filteredAd.setClass_id(String.valueOf(adsObject.getNativeMaterial().class_id));
                            filteredAd.setGroup_id(String.valueOf(adsObject.getNativeMaterial().groupId));
                            filteredAd.setPlan_id(String.valueOf(adsObject.getNativeMaterial().planId));
                            filteredAd.setIdea_id(String.valueOf(adsObject.getNativeMaterial().idea_id));
                            filteredAd.setUser_id(String.valueOf(adsObject.getNativeMaterial().user_id));
                            adxFilteredAd.add(filteredAd);
                        }
                    } else {
                        ReportInfo.InnerData.FilteredAd filteredAd = new ReportInfo.InnerData.FilteredAd();
                        // Non-ADX ads record only prices, and the income source is asked for with
                        // null.
                        filteredAd.setAd_src(getIncomeSrc(null));
                        filteredAd.setAd_type(String.valueOf(requestParam.getAdType()));
                        filteredAd.setDsp_cpm(item.getRank());
                        filteredAd.setDsp_ecpm(item.getPriority());
                        adxFilteredAd.add(filteredAd);
                    }
                    // Counts of zero or more step by one, while a negative count steps by two. So
                    // after the first ad, a start of -1 and a start of 0 both give 1.
                    int input_ad_num = reportInfoAdxData.getInput_ad_num() >= 0 ? (reportInfoAdxData.getInput_ad_num() + 1) : (reportInfoAdxData.getInput_ad_num() + 2);
                    reportInfoAdxData.setInput_ad_num(input_ad_num);
                    int output_ad_num = reportInfoAdxData.getOutput_ad_num() >= 0 ? (reportInfoAdxData.getOutput_ad_num() + 1) : (reportInfoAdxData.getOutput_ad_num() + 2);
                    reportInfoAdxData.setOutput_ad_num(output_ad_num);
                }
            }
            // Set even when no ADX ad supplied one, leaving an empty search id.
            reportInfo.setSearchId(search_id);
            reportInfoAdxData.setFilteredAds(adxFilteredAd);
            if (TextUtils.equals(getAdSrc(), "ADX")) {
                // For ADX, entry 1 records the number of delivered items as input and always 1 as
                // output.
                ReportInfo.InnerData reportInfoSspData = reportInfoInnerData.get(1);
                reportInfoSspData.setInput_ad_num(filterData != null ? filterData.size() : 0);
                reportInfoSspData.setOutput_ad_num(1);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Loaders run inside loadAd's try block. Each is expected to end in onResponse2 or onError2;
     * otherwise only the timeout task reports.
     */
    protected abstract void loadSplashAd(AdRequestParam rp);

    protected abstract void loadBannerAd(AdRequestParam rp);

    protected abstract void loadInterstitialAd(AdRequestParam rp);

    protected abstract void loadRewardVideoAd(AdRequestParam rp);

    protected abstract void loadFullScreenAd(AdRequestParam rp);

    /**
     * The default does nothing, so without an override a type 8 request delivers no result and
     * only the timeout reports.
     */
    protected void loadFeedAd(AdRequestParam rp) {

    }

    protected abstract void loadNativeAd(AdRequestParam rp);

    protected abstract void loadVideoAd(AdRequestParam rp);

    protected abstract void loadDrawAd(AdRequestParam rp);

    protected abstract void loadEmbeddedAd(AdRequestParam rp);

    /**
     * Income source code for a response. fillFilteredAds may call it with null.
     */
    protected abstract int getIncomeSrc(Object o);

    /**
     * Compared with "ADX" in fillFilteredAds to choose the detailed report.
     */
    protected abstract String getAdSrc();

    protected abstract String getDspSdkVersion();
}
