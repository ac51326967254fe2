/*
 * Builds and sends ad bidding analytics events. Callers fill a ReportData through chained setters,
 * usually starting from newReportData(), then pass it to one of the report methods. Each method
 * returns early on null data, takes some of its fields plus shared values such as the joined
 * experiment ids, media id and OAID, and packs them into an "opt_"-keyed map with
 * ExtraParams.MapBuilder. That map goes to NetUtils.reportBid under a fixed or caller-given event
 * name. Error and timeout events are sampled at about one in a thousand and plain video events at
 * one in ten; reportNsdkResponse sends on ThreadPool, the others on the calling thread.
 */
package com.telrono.advlib.trdparty.unionset.report;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.telrono.advlib.__remote__.core.proto.util.AppContextHolder;
import com.telrono.advlib.__remote__.core.proto.util.DensityUtils;
import com.telrono.advlib.__remote__.core.proto.util.ExtraParams;
import com.telrono.advlib.__remote__.core.proto.util.SimUtils;
import com.telrono.advlib.__remote__.core.config.GlobalConfig;
import com.telrono.advlib.__remote__.ui.incite.RewardInfo;
import com.telrono.advlib.__remote__.utils.Logger;
import com.telrono.advlib.__remote__.utils.ThreadPool;
import com.telrono.advlib.__remote__.utils.network.NetUtils;
import com.telrono.advlib.__remote__.utils.reflect.ReflectUtil;
import com.telrono.advlib.core.AdRequestParam;
import com.telrono.advlib.trdparty.unionset.adapter.security.OaidAdapter;
import com.telrono.advlib.trdparty.unionset.network.AdItem;
import com.telrono.advlib.trdparty.unionset.network.BiddingConfigManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * DSP 事件上报
 */
public class DspReporter {

    /**
     * Mutable builder holding one event's values; every setter returns this so calls can be
     * chained, and each report method reads only the fields it needs, leaving unset ones at null
     * or 0.
     */
    public static class ReportData {
        private String searchId;
        private String adSrc;
        private String slotId;
        private String dspSlotId;
        private String channel;
        /**
         * Sent as opt_dsp_cpm by reportNsdkResponse; reportCachedResponse fills it from the cached
         * item's rank.
         */
        private int cpm;
        private int reportType;
        private String uniqueSlotId;
        private String memberId;
        private String dspSdkVersion;
        /**
         * Sent as opt_seq_id by reportDspRequest.
         */
        private int retryNumber;
        /**
         * Sent as opt_dsp_ecpm by reportNsdkResponse; reportCachedResponse fills it from the
         * item's priority.
         */
        private int ecpm;
        private int limitPrice;
        private String adId;


        private String eventType;
        private String adContext;
        private String errorMsg;
        private int sdkAdType;

        private int responseNum;
        /**
         * Second RewardInfo argument in reportNsdkResponse, reportDspVideo and reportIncitedVideo;
         * the other reports pass 0 instead.
         */
        private int ideaId;

        /**
         * Epoch milliseconds at which the measured step began; reportNsdkError, reportNsdkResponse
         * and reportRewardError send now minus this as opt_block_time, so it must be set first or
         * the "elapsed" value becomes the whole epoch time.
         */
        private long startTime;
        /**
         * Unlike startTime, sent unchanged as opt_block_time by reportBiddingTimeout, so the
         * caller computes the duration.
         */
        private long blockTime;
        /**
         * Sent as opt_income_src; reportCachedResponse fills it from the item's bid price.
         */
        private int incomeSrc;
        private String mediaId;
        /**
         * Sent as opt_adx_sid by the two video reports.
         */
        private String adxSearchId;
        /**
         * Extra key/value pairs merged into the payload of reportDspRequest, reportNsdkResponse
         * and the video reports; raw Map, so no key or value types are enforced.
         */
        private Map extraMap;
        /**
         * Sent as opt_is_timeout by reportNsdkResponse.
         */
        private int timeout;

        public ReportData setSearchid(String searchid) {
            this.searchId = searchid;
            return this;
        }

        public ReportData setAdsrc(String adsrc) {
            this.adSrc = adsrc;
            return this;
        }

        public ReportData setSlotid(String slotid) {
            this.slotId = slotid;
            return this;
        }

        public ReportData setSdkAdType(int adType) {
            this.sdkAdType = adType;
            return this;
        }

        public ReportData setDspSlotid(String dspSlotid) {
            this.dspSlotId = dspSlotid;
            return this;
        }

        public ReportData setErrorMsg(String errorInfo) {
            this.errorMsg = errorInfo;
            return this;
        }

        public ReportData setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public ReportData setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public ReportData setCpm(int cpm) {
            this.cpm = cpm;
            return this;
        }

        public ReportData setEcpm(int ecpm) {
            this.ecpm = ecpm;
            return this;
        }

        public ReportData setEventType(String eventType) {
            this.eventType = eventType;
            return this;
        }

        public ReportData setReportType(int reportType) {
            this.reportType = reportType;
            return this;
        }

        public ReportData setUniqueSlotid(String uniqueSlotid) {
            this.uniqueSlotId = uniqueSlotid;
            return this;
        }

        public ReportData setMemberid(String memberid) {
            this.memberId = memberid;
            return this;
        }

        public ReportData setDspSDKVersion(String version) {
            this.dspSdkVersion = version;
            return this;
        }

        public ReportData setRetryNumber(int retryNumber) {
            this.retryNumber = retryNumber;
            return this;
        }

        public ReportData setLimitPrice(int limitPrice) {
            this.limitPrice = limitPrice;
            return this;
        }

        public ReportData setBlockTime(long blockTime) {
            this.blockTime = blockTime;
            return this;
        }

        public ReportData setMediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public ReportData setAdContext(String adContext) {
            this.adContext = adContext;
            return this;
        }

        public ReportData setAdID(String adId) {
            this.adId = adId;
            return this;
        }

        /**
         * Merges rather than replaces: the first non-null map passed is kept as the same object,
         * so later calls and setCommonExtraMap or appendExtraMap write their entries into the
         * caller's map; passing null when nothing is stored leaves the field null.
         */
        public ReportData setExtraMap(Map extraMap) {
            if (this.extraMap == null) {
                this.extraMap = extraMap;
            } else if (extraMap != null) {
                this.extraMap.putAll(extraMap);
            }
            return this;
        }

        public ReportData setIdeaID(int ideaID) {
            this.ideaId = ideaID;
            return this;
        }
        public ReportData setResponseNum(int responseNum) {
            this.responseNum = responseNum;
            return this;
        }
        public ReportData setAdxSearchid(String searchId) {
            this.adxSearchId = searchId;
            return this;
        }

        public ReportData setIncomeSrc(int incomeSrc) {
            this.incomeSrc = incomeSrc;
            return this;
        }

        public ReportData setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        /**
         * Copies the shared request values from the caller's extra Bundle; missing string keys
         * give "", so channel, adContext and memberId are overwritten with "" rather than kept,
         * and missing int keys give 0. A null bundle changes nothing.
         */
        public ReportData setCommonExtraMap(Bundle extraBundle) {
            if (extraBundle != null) {
                String adContext = extraBundle.getString("adContext", "");
                String channel = extraBundle.getString("channel", "");
                int pageSum = extraBundle.getInt("page_sum");
                int pageIndex = extraBundle.getInt("page_index");
                int orientation = extraBundle.getInt("page_op");
                String memberId = extraBundle.getString("memberid", "");
                setChannel(channel);
                setAdContext(adContext);
                setMemberid(memberId);
                // Created on demand so the page entries below have a map to land in even when no
                // extra map was set before.
                if (extraMap == null) {
                    extraMap = new HashMap();
                }
                // Page sum, index and orientation are renamed to the opt_ keys the report payloads
                // use; existing entries with the same keys are overwritten.
                extraMap.putAll(new ExtraParams.MapBuilder()
                        .append("opt_current_page", pageSum)
                        .append("opt_current_index", pageIndex)
                        .append("opt_orientation", orientation)
                        .getMap());
            }
            return this;
        }

        /**
         * Like setExtraMap but, when nothing is stored yet, creates a fresh HashMap and copies
         * into it instead of keeping the given map.
         */
        public ReportData appendExtraMap(Map map) {
            if (map != null) {
                if (extraMap == null) {
                    extraMap = new HashMap();
                }
                extraMap.putAll(map);
            }
            return this;
        }
    }

    /**
     * Event names passed to NetUtils.reportBid; the report methods below choose one, or take it
     * from the caller.
     */
    public static final String EVENT_NSDK_ERROR = "nsdkerror";
    public static final String EVENT_NSDK_REWARD_ERROR = "nsdk_rewarderror";

    public static final String EVENT_DSP_REQID = "dsp_reqid";
    /**
     * Used by reportCachedDspRequest to mark a request answered from cache.
     */
    public static final String EVENT_DSP_REQID_CACHE = "dsp_reqid_cache";
    public static final String EVENT_REQ_FROM_CLIENT = "req_from_client";
    public static final String EVENT_SDK_BIDDING_RESULT = "sdk_bidding_result";
    public static final String EVENT_G_REQ = "g_req";

    public static final String EVENT_NSDK_RESPONSE = "nsdkresponse";
    public static final String EVENT_NSDK_RESPONSE_CACHE = "nsdkresponse_cache";
    public static final String EVENT_SDK_FILTER_INFO = "sdk_filter_info";

    public static final String EVENT_DSP_REPORT = "dspReport";
    public static final String EVENT_SDK_BIDDING_TIMEOUT = "sdk_bidding_timeout";

    //视频上报
    public static final String EVENT_DSP_VIDEO = "dsp_video";
    public static final String EVENT_DSP_RENDER = "dsp_render";
    public static final String EVENT_ADD_COIN_ERROR = "add_coin_error";
    public static final String EVENT_DSP_INCITE_VIDEO = "dsp_incite_video";

    //ecpm 过滤上报
    public static final String EVENT_DSP_BIDDING_FILTER = "dsp_bidding_filter";

    /**
     * Ad source recorded for cached DSP requests.
     */
    public static final String SOURCE_ADX = "ADX";
    public static final String DEFAULT_SLOT_ID = "1000001";

    private static final String TAG = "DspReporter";

    /**
     * Sampled error report: nextInt(1000) yields 0..999 and only the value 1 passes, so about one
     * call in a thousand is sent. opt_isbidding is always "1", and opt_block_time is elapsed time
     * as a string, e.g. startTime 1000 and now 1450 give "450".
     */
    public static void reportNsdkError(ReportData data) {
        if (data == null || new Random().nextInt(1000) != 1) {
            return;
        }
        Logger.log(TAG, "nsdkerror opt_src:" + data.adSrc);
        NetUtils.reportBid(null, new RewardInfo(data.searchId, 0), EVENT_NSDK_ERROR, new ExtraParams.MapBuilder()
                .append("opt_isbidding", "1")
                .append("opt_src", data.adSrc)
                .append("opt_error_msg", data.errorMsg)
                .append("opt_dsp_slotid", data.dspSlotId)
                .append("opt_slotid", data.slotId)
                .append("opt_unique_slotid", data.uniqueSlotId)
                .append("opt_block_time", String.valueOf(System.currentTimeMillis() - data.startTime))
                .append("opt_report_type", data.reportType)
                .append("opt_exp_id", getExpId())
                .append("opt_sdk_adtype", data.sdkAdType)
                .append("opt_searchid", data.searchId)
                .getMap()
        );
    }

    /**
     * The event name comes from the caller (the plain or the cached request event), so one payload
     * layout serves both. The bidding mode is fixed to "rtb", a null adContext is sent as "", and
     * extraMap entries are appended last.
     */
    public static void reportDspRequest(String diffEvent, ReportData data) {
        if (data == null) {
            return;
        }
        Logger.log(TAG, "dsp_reqid opt_src:" + data.adSrc);
        NetUtils.reportBid(null, new RewardInfo(data.searchId, 0), diffEvent, new ExtraParams.MapBuilder()
                .append("opt_dsp_slotid", data.dspSlotId)
                .append("opt_slotid", data.slotId)
                .append("opt_unique_slotid", data.uniqueSlotId)
                .append("opt_src", data.adSrc)
                .append("opt_channel", data.channel)
                .append("opt_memberid", data.memberId)
                .append("opt_report_type", data.reportType)
                .append("opt_exp_id", getExpId())
                .append("opt_searchid", data.searchId)
                .append("opt_dsp_sdk_version", data.dspSdkVersion)
                .append("opt_seq_id", data.retryNumber)
                .append("opt_dsp_bidding_mode", "rtb")
                .append("opt_limit_price", data.limitPrice)
                .append("opt_sdk_adtype", data.sdkAdType)
                .append("opt_mediaid", BiddingConfigManager.getInstance().getMediaId())
                .append("opt_ad_context", data.adContext == null ? "" : data.adContext)
                .append("opt_oaid", OaidAdapter.fetchOaid())
                .append("ad_count", data.adContext)
                .append(data.extraMap)
                .getMap()
        );
    }

    /**
     * Reports the outer request straight from AdRequestParam instead of a ReportData. The slot id
     * fills both opt_slotid and opt_unique_slotid, opt_report_type is fixed at 1, and the search
     * id comes from rewardInfo.getLabel(); both arguments must be non-null or nothing is sent.
     */
    public static void reportGRequest(AdRequestParam param, RewardInfo rewardInfo) {
        if (param == null || rewardInfo == null) {
            return;
        }
        Bundle extraBundle = param.getExtraBundle();
        Map map = new HashMap();
        // Without an extra bundle the channel, member, context and page keys are left out instead
        // of defaulted; memberid has no default, so it may be null.
        if (extraBundle != null) {
            map.put("opt_ad_context", extraBundle.getString("adContext", ""));
            map.put("opt_memberid", extraBundle.getString("memberid"));
            map.put("opt_channel", extraBundle.getString("channel", ""));

            map.put("opt_current_page", extraBundle.getInt("page_sum"));
            map.put("opt_current_index", extraBundle.getInt("page_index"));
            map.put("opt_orientation", extraBundle.getInt("page_op"));
        }
        NetUtils.reportBid(null, rewardInfo, EVENT_G_REQ, new ExtraParams.MapBuilder()
                .append("opt_slotid", param.getAdslotID())
                .append("opt_unique_slotid", param.getAdslotID())
                .append("opt_report_type", 1)
                .append("opt_exp_id", getExpId())
                .append("opt_searchid", rewardInfo.getLabel())
                .append("opt_dsp_bidding_mode", "rtb")
                .append("opt_sdk_adtype", param.getAdType())
                .append("opt_mediaid", BiddingConfigManager.getInstance().getMediaId())
                .append("opt_oaid", OaidAdapter.fetchOaid())
                .append(map)
                .getMap()
        );
    }

    /**
     * Besides the slot and source ids, this event carries device values: MAC address, tkid and
     * tuid from GlobalConfig, OAID, screen density dpi and the SIM operator type as a string.
     */
    public static void reportClientRequest(ReportData data) {
        if (data == null) {
            return;
        }
        Context context = AppContextHolder.getAppContext();
        Log.i(TAG, "req_from_client opt_src:" + data.adSrc);
        NetUtils.reportBid(null, new RewardInfo(data.searchId, 0), EVENT_REQ_FROM_CLIENT, new ExtraParams.MapBuilder()
                .append("opt_slotid", data.slotId)
                .append("opt_dsp_slotid", data.dspSlotId)
                .append("opt_unique_slotid", data.uniqueSlotId)
                .append("opt_src", data.adSrc)
                .append("opt_report_type", data.reportType)
                .append("opt_macaddress", GlobalConfig.MAC_ADDRESS)
                .append("opt_tkid", GlobalConfig.TKID)
                .append("opt_tuid", GlobalConfig.TUID)
                .append("opt_oaid", OaidAdapter.fetchOaid())
                .append("opt_dpi", DensityUtils.getDensityDpi(context))
                .append("opt_operator", String.valueOf(SimUtils.getSimOperatorType(AppContextHolder.getAppContext())))
                .append("opt_exp_id", getExpId())
                .append("opt_searchid", data.searchId)
                .getMap()
        );
    }

    /**
     * Final bidding outcome for one source; adId identifies the chosen ad.
     */
    public static void reportBiddingResult(ReportData data) {
        if (data == null) {
            return;
        }
        Log.i(TAG, "sdk_bidding_result : opt_src:" + data.adSrc);
        NetUtils.reportBid(null, new RewardInfo(data.searchId, 0), EVENT_SDK_BIDDING_RESULT, new ExtraParams.MapBuilder()
                .append("opt_slotid", data.slotId)
                .append("opt_dsp_slotid", data.dspSlotId)
                .append("opt_unique_slotid", data.uniqueSlotId)
                .append("opt_src", data.adSrc)
                .append("opt_report_type", data.reportType)
                .append("opt_exp_id", getExpId())
                .append("opt_searchid", data.searchId)
                .append("opt_adid", data.adId)
                .getMap()
        );
    }

    /**
     * Generic DSP event whose specific kind is carried in eventType as opt_event rather than in
     * the event name.
     */
    public static void reportDspEvent(ReportData data) {
        if (data == null) {
            return;
        }
        Log.i(TAG, EVENT_DSP_REPORT + " : opt_src:" + data.adSrc);
        NetUtils.reportBid(null, new RewardInfo(data.searchId, 0), EVENT_DSP_REPORT, new ExtraParams.MapBuilder()
                .append("opt_slotid", data.slotId)
                .append("opt_dsp_slotid", data.dspSlotId)
                .append("opt_unique_slotid", data.uniqueSlotId)
                //dsp_report事件
                .append("opt_event", data.eventType)
                .append("opt_src", data.adSrc)
                .append("opt_report_type", data.reportType)
                .append("opt_exp_id", getExpId())
                .append("opt_searchid", data.searchId)
                .append("opt_adid", data.adId)
                .getMap()
        );
    }

    /**
     * Sampled like reportNsdkError, about one in a thousand; opt_block_time here is the caller-set
     * blockTime, not a value computed from startTime.
     */
    public static void reportBiddingTimeout(ReportData data) {
        if (data == null || new Random().nextInt(1000) != 1) {
            return;
        }
        Logger.log(TAG, "sdk_bidding_timeout : opt_src:" + data.adSrc);
        NetUtils.reportBid(null, new RewardInfo(data.searchId, 0), EVENT_SDK_BIDDING_TIMEOUT, new ExtraParams.MapBuilder()
                .append("opt_slotid", data.slotId)
                .append("opt_dsp_slotid", data.dspSlotId)
                .append("opt_unique_slotid", data.uniqueSlotId)
                .append("opt_src", data.adSrc)
                .append("opt_report_type", data.reportType)
                .append("opt_exp_id", getExpId())
                .append("opt_searchid", data.searchId)
                .append("opt_block_time", data.blockTime)
                .getMap()
        );
    }

    /**
     * The map is built on the calling thread, so the field values it holds are those present at
     * call time. Only the send runs on ThreadPool, and its Runnable reads data.searchId and
     * data.ideaId when it runs, so changing those two fields after this call can change the
     * RewardInfo that is sent. A null adContext or channel is sent as "".
     */
    public static void reportNsdkResponse(String eventName, ReportData data) {
        if (data == null) {
            return;
        }
        Logger.log(TAG, EVENT_NSDK_RESPONSE + " : opt_src:" + data.adSrc + " cpm:" + data.cpm + " ecpm:" + data.ecpm);
        final Map map = new ExtraParams.MapBuilder()
                .append("op1", "INVOKE_BIDDING_NETWORK")
                .append("opt_slotid", data.slotId)
                .append("opt_dsp_slotid", data.dspSlotId)
                .append("opt_unique_slotid", data.uniqueSlotId)
                .append("opt_src", data.adSrc)
                .append("opt_dsp_cpm", data.cpm)
                .append("opt_dsp_ecpm", data.ecpm)
                .append("opt_block_time", String.valueOf(System.currentTimeMillis() - data.startTime))
                .append("opt_report_type", data.reportType)
                .append("opt_exp_id", getExpId())
                .append("opt_searchid", data.searchId)
                .append("opt_adid", data.adId)
                .append("opt_response_adnum", data.responseNum)
                .append("opt_income_src", data.incomeSrc)
                .append("opt_is_timeout", data.timeout)
                .append("opt_ad_context", data.adContext == null ? "" : data.adContext)
                .append("opt_dsp_bidding_mode", "rtb")
                .append("opt_mediaid", BiddingConfigManager.getInstance().getMediaId())
                .append("opt_oaid", OaidAdapter.fetchOaid())
                .append("opt_channel", data.channel == null ? "" : data.channel)
                .append(data.extraMap)
                .getMap();
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                NetUtils.reportBid(null, new RewardInfo(data.searchId, data.ideaId), eventName, map);
            }
        });
    }

    /**
     * Unsampled counterpart of reportNsdkError for reward failures; it sends the same block-time
     * measure but no search id or ad type.
     */
    public static void reportRewardError(ReportData reportData) {
        if (reportData == null) {
            return;
        }
        //奖励出现问题
        NetUtils.reportBid(null, new RewardInfo(reportData.searchId, 0), EVENT_NSDK_REWARD_ERROR, new ExtraParams.MapBuilder()
                .append("opt_src", reportData.adSrc)
                .append("opt_error_msg", reportData.errorMsg)
                .append("opt_dsp_slotid", reportData.dspSlotId)
                .append("opt_slotid", reportData.slotId)
                .append("opt_unique_slotid", reportData.uniqueSlotId)
                .append("opt_block_time", String.valueOf(System.currentTimeMillis() - reportData.startTime))
                .append("opt_report_type", reportData.reportType)
                .append("opt_exp_id", getExpId())
                .getMap()
        );
    }

    /**
     * Logs every call but sends only when nextInt(10) equals 1, about one call in ten.
     */
    public static void reportDspVideo(ReportData data) {
        if (data == null) {
            return;
        }
        Logger.log(TAG, "reportVideoEvent : opt_src:" + data.adSrc);
        if (new Random().nextInt(10) != 1) {
            return;
        }
        Map map = new ExtraParams.MapBuilder()
                .append("opt_slotid", data.slotId)
                .append("opt_dsp_slotid", data.dspSlotId)
                .append("opt_unique_slotid", data.uniqueSlotId)
                .append("opt_src", data.adSrc)
                .append("opt_report_type", data.reportType)
                .append("opt_exp_id", getExpId())
                .append("opt_searchid", data.searchId)
                .append("opt_adid", data.adId)
                .append("opt_adx_sid", data.adxSearchId)
                .append(data.extraMap)
                .getMap();
        NetUtils.reportBid(null, new RewardInfo(data.searchId, data.ideaId), EVENT_DSP_VIDEO, map);
    }

    /**
     * Unlike reportDspVideo, this is not sampled, and extraMap is merged after the map is built,
     * so its entries overwrite same-named keys set above.
     */
    public static void reportIncitedVideo(ReportData data) {
        if (data == null) {
            return;
        }
        Logger.log(TAG, "reportVideoEvent : opt_src:" + data.adSrc);
        Map map = new ExtraParams.MapBuilder()
                .append("opt_slotid", data.slotId)
                .append("opt_dsp_slotid", data.dspSlotId)
                .append("opt_unique_slotid", data.uniqueSlotId)
                .append("opt_src", data.adSrc)
                .append("opt_report_type", data.reportType)
                .append("opt_exp_id", getExpId())
                .append("opt_searchid", data.searchId)
                .append("opt_adid", data.adId)
                .append("opt_adx_sid", data.adxSearchId)
                .append("opt_income_src", data.incomeSrc)
                .getMap();
        if(data.extraMap != null){
            map.putAll(data.extraMap);
        }
        NetUtils.reportBid(null, new RewardInfo(data.searchId, data.ideaId),
                EVENT_DSP_INCITE_VIDEO, map);
    }

    /**
     * Local log only; nothing is sent.
     */
    public static void logVideoEvent(ReportData data) {
        if (data == null) {
            return;
        }
        Logger.log(TAG, "reportVideoEvent : opt_src:" + data.adSrc);
    }

    /**
     * Joins the current experiment ids with commas, for example ids 3 and 7 give "3,7"; no ids
     * give an empty string.
     */
    private static String getExpId() {
        return TextUtils.join(",", BiddingConfigManager.getInstance().getCurrentExpIds());
    }

    /**
     * Returns without rewarding when param is null or kid is empty. Otherwise, if a reward
     * listener is set, its onReward method is called by reflection with an empty Bundle; context
     * and reportData are not read.
     */
    public static void rewardUser(Context context, String kid, AdRequestParam param, ReportData reportData) {
        if (param == null || TextUtils.isEmpty(kid)) {
            return;
        }

        if (param.getAdRewardVideoListener() != null) {

            ReflectUtil.wrap(param.getAdRewardVideoListener())
                    .invoke("onReward", new Object[]{new Bundle()});
            Logger.log("激励视频--业务方发放奖励");
        }
    }

    /**
     * Sends the cached-response event for one AdItem, mapping its rank to cpm, priority to ecpm,
     * position id to adId and bid price to incomeSrc, with a response count of 1; item must be
     * non-null since it is dereferenced directly.
     */
    public static void reportCachedResponse(String slotId, String searchId, AdItem item) {
        reportNsdkResponse(EVENT_NSDK_RESPONSE_CACHE, newReportData()
                .setSlotid(slotId)
                .setSearchid(searchId)
                .setAdsrc(item.getAdSlotId())
                .setCpm(item.getRank())
                .setEcpm(item.getPriority())
                .setAdID(item.getPosId())
                .setResponseNum(1)
                .setIncomeSrc(item.getBidPrice()));
    }

    /**
     * Sends the cached variant of the DSP request event with source ADX; only search id, slot id
     * and ad type are filled, so the other payload fields go out as null or 0.
     */
    public static void reportCachedDspRequest(String slotId, String searchId,
                                              int sdkAdType) {
        reportDspRequest(EVENT_DSP_REQID_CACHE, newReportData()
                .setSearchid(searchId)
                .setSlotid(slotId)
                .setAdsrc(SOURCE_ADX)
                .setSdkAdType(sdkAdType)
        );
    }

    /**
     * Entry point for building a report; each call returns a fresh instance, so values never carry
     * over between events.
     */
    public static ReportData newReportData() {
        return new ReportData();
    }
}
