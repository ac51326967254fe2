/*
 * Runs one ad request against the exchange backend for a slot and hands the parsed result to the
 * base request class. Every ad format ends in loadInterstitialAd, which runs doRequest on the
 * shared executor. Full-screen and feed loads first fix the ad count, and ensureAdCount fills it
 * in when still unset. doRequest builds an HTTP request whose ResponseHandler listener forwards to
 * onResponse2 or onError2, then sends it through dispatchRequest. The override hooks then turn the
 * parsed AdsObject into report fields, an income source and a winning bid.
 */
package com.telrono.advlib.trdparty.unionset.adapter.adx;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.telrono.advlib.__remote__.business.landing.LandingPageAds;
import com.telrono.advlib.__remote__.core.param.AdParamUtils;
import com.telrono.advlib.__remote__.core.proto.request.Request;
import com.telrono.advlib.__remote__.core.proto.request.SDKBidding;
import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.response.SdkInfo;
import com.telrono.advlib.__remote__.core.proto.util.AppContextHolder;
import com.telrono.advlib.__remote__.core.proto.util.ExtraParams;
import com.telrono.advlib.__remote__.ui.incite.ReportManager;
import com.telrono.advlib.__remote__.utils.network.HttpRequest;
import com.telrono.advlib.__remote__.utils.network.NetAPIException;
import com.telrono.advlib.__remote__.utils.network.NetUtils;
import com.telrono.advlib.__remote__.utils.report.ErrorReporter;
import com.telrono.advlib.core.AdRequestParam;
import com.telrono.advlib.trdparty.unionset.network.AdItem;
import com.telrono.advlib.trdparty.unionset.network.AdRequest;
import com.telrono.advlib.trdparty.unionset.network.AdSlotConfig2;
import com.telrono.advlib.trdparty.unionset.network.ObserverMan;
import com.telrono.advlib.trdparty.unionset.report.DspReporter;
import com.telrono.advlib.trdparty.unionset.request.AbstractAdRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdxRequest extends AbstractAdRequest {
    /**
     * Bidding candidates passed in from the AdRequest; createBid searches them to find the item
     * that won.
     */
    private List<AdItem> candidates;
    private List<SDKBidding> sdkBiddings;

    /**
     * Number of ads to ask for. It is an instance field, so a value set by one load call stays in
     * place for later calls on the same object.
     */
    private int adCount;
    private Request request;
    /**
     * Lazily created template shared by all instances; each instance works on its own clone, so
     * changes to one request's user profile stay out of the shared template.
     */
    private static Request sharedRequest;

    public AdxRequest(ObserverMan requestHolder, AdRequest adRequest) {
        super(requestHolder, adRequest.timeout);
        candidates = adRequest.adList;
        sdkBiddings = adRequest.biddingList;
        AdRequestParam requestParam = requestHolder.getRequestParam();
        this.request = getSharedRequest().cloneBean();
        // The caller's extra bundle is attached to this instance's cloned user profile before any
        // request is built.
        this.request.userprofile.setBundleObj(requestParam.getExtraBundle());
    }

    /**
     * Accepts either a single AdsObject or a list and returns the first element; an empty list or
     * any other type yields null. The list element is cast without a check, so a list of another
     * type throws ClassCastException.
     */
    public static AdsObject toAdsObject(Object o) {
        AdsObject adsObject = null;
        if (o instanceof List) {
            List list = (List) o;
            if (!list.isEmpty()) {
                adsObject = (AdsObject) list.get(0);
            }
        } else if (o instanceof AdsObject) {
            adsObject = (AdsObject) o;
        }
        return adsObject;
    }

    /**
     * Not synchronized: two threads that see null together can each create a Request, and the last
     * assignment wins.
     */
    public static Request getSharedRequest() {
        if (sharedRequest == null) {
            sharedRequest = new Request(AppContextHolder.getAppContext());
        }
        return sharedRequest;
    }

    @Override
    @NonNull
    public void setSlotConfig(AdSlotConfig2 slotConfig) {
        super.setSlotConfig(slotConfig);
    }

    @Override
    public void loadBannerAd(final AdRequestParam param) {
        loadInterstitialAd(param);
    }

    @Override
    public void loadInterstitialAd(final AdRequestParam param) {
        // Runs the network call off the caller's thread; results arrive through onResponse2 and
        // onError2 on the executor thread.
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                doRequest(param);
            }
        });
    }

    @Override
    protected void loadSplashAd(AdRequestParam param) {
        loadInterstitialAd(param);
    }

    @Override
    public void loadRewardVideoAd(AdRequestParam param) {
        loadInterstitialAd(param);
    }

    @Override
    protected void loadFullScreenAd(AdRequestParam param) {
        // The bundle is created when missing so that the ad_num count can always be written to it.
        if (param.getExtraBundle() == null) {
            param.setExtraBundle(new Bundle());
        }
        // Precedence is the caller's count, then the slot config's, then 10; a count of 1 or less
        // does not count as set. Example: caller 1 and slot 3 gives 3, while caller 0 and slot 1
        // gives 10.
        if (param.getAdCount() > 1) {
            adCount = param.getAdCount();
        } else if (slotConfig.getAdCount() > 1) {
            adCount = slotConfig.getAdCount();
        } else {
            adCount = 10;
        }
        param.getExtraBundle().putInt("ad_num", adCount);
        loadInterstitialAd(param);
    }

    @Override
    protected void loadFeedAd(AdRequestParam param) {
        // A caller count of 1 is accepted here, unlike the slot config count, which must exceed 1;
        // the fallback is 5. Example: caller 0 and slot 1 gives 5.
        if (param.getAdCount() > 0) {
            adCount = param.getAdCount();
        } else if (slotConfig.getAdCount() > 1) {
            adCount = slotConfig.getAdCount();
        } else {
            adCount = 5;
        }
        loadInterstitialAd(param);
    }

    @Override
    protected void loadNativeAd(AdRequestParam param) {
        loadInterstitialAd(param);
    }

    @Override
    protected void loadVideoAd(AdRequestParam param) {
        loadInterstitialAd(param);
    }

    @Override
    protected void loadDrawAd(AdRequestParam param) {
        loadInterstitialAd(param);
    }

    @Override
    protected String getAdSrc() {
        return "ADX";
    }

    @Override
    protected String getDspSdkVersion() {
        return "3.433";
    }

    @Override
    protected void loadEmbeddedAd(AdRequestParam param) {
        // Serves a landing-page ad from local configuration without any network call; a missing
        // entry is reported as an error through onError2.
        AdsObject adsObject = LandingPageAds.getAdsObject(param.getAdslotID());
        List<AdsObject> result = new ArrayList<>();
        if (adsObject != null) {
            result.add(adsObject);
            onResponse2(result);
        }else {
            onError2("落地页广告配置错误");
        }
    }

    private void doRequest(AdRequestParam param) {
        // Triggers the report manager's app-list retry check before each request.
        defaultContext();
        ensureAdCount(param);
        HttpRequest httpRequest = AdRequestBuilder.buildAdRequest(context, slotConfig, requestHolder, request, adCount, candidates, sdkBiddings, new ResponseHandler.ResponseListener() {

            @Override
            public void onResponse(Object result) {
                onResponse2(result);
            }

            @Override
            public void onError(String error) {
                // Failures are reported before the base class is told, so the report is sent even
                // if onError2 ends the request.
                reportError(error);
                onError2(error);
            }
        });
        try {
            dispatchRequest(httpRequest);
        } catch (IOException e) {
            // Only IOExceptions that dispatchRequest rethrows reach this point; they are printed
            // and neither listener callback runs, so the base class gets no result from this
            // attempt.
            e.printStackTrace();
        }
    }



    private void defaultContext() {
        ReportManager.checkAppListRetry();

    }

    private void ensureAdCount(AdRequestParam param) {
        // Leaves a count already set by loadFullScreenAd, loadFeedAd or an earlier request
        // untouched. Otherwise the order is the length of the slot array in the request params,
        // then the caller's count, then the slot config count raised to at least 1. Example: a
        // three-entry slot array gives 3 whatever the other values are.
        if (adCount <= 0) {
            int[] slotArray = AdParamUtils.getSlotArray(requestParam);
            if (slotArray != null && slotArray.length > 0) {
                adCount = slotArray.length;
            } else if (param.getAdCount() > 0) {
                adCount = param.getAdCount();
            }else {
                int slotCount = Math.max(slotConfig.getAdCount(), 1);
                adCount = slotCount > 0 ? slotCount : 1;
            }
        }
    }

    private void dispatchRequest(HttpRequest httpRequest) throws IOException {
        try {
            // A true return from onPreRequest skips the network call and gives no callback;
            // ResponseHandler always returns false, so its requests are always sent.
            if (!httpRequest.callback.onPreRequest(httpRequest)) {
                String respond = NetUtils.executeRequest(httpRequest);
                // An empty body is retried once; if the second attempt is also empty, the callback
                // receives result code 0 with a null body.
                if (TextUtils.isEmpty(respond)) {
                    respond = NetUtils.executeRequest(httpRequest);
                }
                if (!TextUtils.isEmpty(respond)) {
                    httpRequest.callback.onResult(httpRequest, 1, respond);
                } else {
                    httpRequest.callback.onResult(httpRequest, 0, null);
                }
            }
        } catch (IOException e) {
            final String errMsg = String.valueOf(e.getMessage());
            // These three server messages become a failure callback with code 0; any other
            // IOException is rethrown to doRequest.
            if ("Illegal path".equals(errMsg) || "Illegal request in form identity".equals(errMsg) || "No more ADs from pool".equals(errMsg)) {
                httpRequest.callback.onResult(httpRequest, 0, errMsg);
            } else {
                throw e;
            }
        } catch (NetAPIException api) {
            httpRequest.callback.onResult(httpRequest, 0, String.valueOf(api.getMessage()));
        } catch (Exception e) {
            // Unexpected exceptions still notify the callback with code 0, so the request is not
            // left waiting, and are also sent to the error reporter.
            httpRequest.callback.onResult(httpRequest, 0, String.valueOf(e.getMessage()));
            ErrorReporter.report(NetUtils.class, "exp_NetUtils_CallbackRequest", String.valueOf(e.getMessage()), e);
        }
    }

    @Override
    protected void fillResponseReport(Object resp, DspReporter.ReportData reportData) {
        // Report fields come from the first ad in the response only; a null or empty response
        // leaves reportData unchanged.
        AdsObject proto = toAdsObject(resp);
        if (proto != null) {
            Map extraMap = new ExtraParams.MapBuilder<>()
                    .append("opt_media_appsid", proto.mediaAppsid == null ? "" : proto.mediaAppsid)
                    .append("opt_adx_sid", proto.getSearchID())
                    .append("opt_adslot_type", proto.adslotType)
                    .getMap();
            // Material type 2 is skipped here, so it gets no idea id or plan, unit, user or
            // material fields, only the media, search and slot-type values.
            if (proto.material_type != 2 && proto.native_material != null) {
                reportData.setIdeaID(proto.native_material.idea_id);
                extraMap.put("opt_unitid", proto.native_material.groupId);
                extraMap.put("opt_planid", proto.native_material.planId);
                extraMap.put("opt_userid", proto.native_material.user_id);
                extraMap.put("opt_dsp_media_id", proto.native_material.dspMediaId);
                extraMap.put("opt_material_type", proto.native_material.type);

            }
            reportData.setExtraMap(extraMap);
        }
    }

    @Override
    protected int getIncomeSrc(Object resp) {
        AdsObject proto = toAdsObject(resp);
        if (proto != null) {
            // With material type 2 and a bottoming block, the bottoming's ad_src is used;
            // otherwise the native material's; 0 when neither applies.
            if (proto.bottoming != null && proto.material_type == 2) {
                return proto.bottoming.ad_src;
            }
            if (proto.native_material != null) {
                return proto.native_material.ad_src;
            }
        }
        return 0;
    }


    @Override
    protected void onReportBuilt(DspReporter.ReportData reportData) {
        super.onReportBuilt(reportData);
        // Sets a map holding only the background flag, "1" or "0", read from the app context
        // holder at report time.
        Map extraMap = new ExtraParams.MapBuilder<>()
                .append("is_background", AppContextHolder.isInBackground() ? "1" : "0")
                .getMap();
        reportData.setExtraMap(extraMap);
    }

    @Override
    protected AdItem createBid(Object data) {
        AdItem bid = null;
        if (data instanceof AdItem) {
            bid = (AdItem) data;
        } else if (data instanceof AdsObject && ((AdsObject) data).bidding_winner == 1) {
            SdkInfo sdkInfo = ((AdsObject) data).sdk_info;
            if (sdkInfo != null) {
                int code = sdkInfo.bidPrice;
                String posId = sdkInfo.posId;
                if (candidates != null) {
                    for (AdItem adItem : candidates) {
                        if (adItem.getBidPrice() == code && TextUtils.equals(posId, adItem.getPosId())) {
                            bid = adItem;
                            break;
                        }
                    }
                }
            }
        }
        return bid;
    }
}
