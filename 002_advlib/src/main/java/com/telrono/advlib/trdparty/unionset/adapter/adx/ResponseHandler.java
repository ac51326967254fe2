/*
 * Takes the HTTP callback for one ad request, parses the JSON body into ad objects, filters them,
 * tags them with request data and passes the list to a ResponseListener. onPreRequest records the
 * request and returns false, so the request is sent. onResult then either handles a success or
 * forwards the error text. The flag in onResult ensures the listener is not told of an error after
 * it has already received a successful result.
 */
package com.telrono.advlib.trdparty.unionset.adapter.adx;

import android.text.TextUtils;

import com.telrono.advlib.__remote__.core.AdRequest;
import com.telrono.advlib.__remote__.core.param.AdParamUtils;
import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.util.ApkUtils;
import com.telrono.advlib.__remote__.core.proto.util.AppContextHolder;
import com.telrono.advlib.__remote__.core.proto.util.ExtraParams;
import com.telrono.advlib.__remote__.utils.ADBaseException;
import com.telrono.advlib.__remote__.utils.JsonParser;
import com.telrono.advlib.__remote__.utils.Logger;
import com.telrono.advlib.__remote__.utils.network.HttpRequest;
import com.telrono.advlib.__remote__.utils.network.RequestCallback;
import com.telrono.advlib.__remote__.utils.report.ErrorReporter;
import com.telrono.advlib.core.AdRequestParam;
import com.telrono.advlib.trdparty.unionset.network.AdItem;
import com.telrono.advlib.trdparty.unionset.network.AdSlotConfig2;
import com.telrono.advlib.trdparty.unionset.network.ObserverMan;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds the request parameters taken from the ObserverMan at construction, so every response for
 * this handler is checked against that one parameter set.
 */
public class ResponseHandler implements RequestCallback {

    private ObserverMan networkRequest;
    private AdSlotConfig2 requestConfig;
    private AdRequestParam requestParam;
    private ResponseListener listener;

    /**
     * Stamped when the request starts and again when a success arrives; no method shown reads it.
     */
    private long lastResponseTime;

    /**
     * Receives either the filtered list of AdsObject, which may be empty, or an error string,
     * which may be null.
     */
    public interface ResponseListener {
        void onResponse(Object result);

        void onError(String error);
    }

    public ResponseHandler(ObserverMan networkRequest, AdSlotConfig2 config, List<AdItem> adItems, ResponseListener listener) {
        this.networkRequest = networkRequest;
        this.requestConfig = config;
        this.requestParam = networkRequest.getRequestParam();
        this.listener = listener;
    }

    @Override
    public boolean onPreRequest(HttpRequest httpRequest) {
        AdRequestBuilder.recordRequest(httpRequest, requestConfig.getConfigKey());
        lastResponseTime = System.currentTimeMillis();
        // Returning false tells dispatchRequest to go ahead with the network call.
        return false;
    }

    @Override
    public void onResult(HttpRequest httpRequest, int resultCode, String result) {
        boolean notified = false;
        try {
            if (resultCode == 1) {
                lastResponseTime = System.currentTimeMillis();
                JSONObject jsonObject = new JSONObject(result);
                List<AdsObject> tmpAdsObjects = JsonParser.toResponse(jsonObject, requestConfig.getConfigKey()).popDataModels();
                List<AdsObject> adsObjects = new ArrayList<>();
                for (AdsObject adsObject : tmpAdsObjects) {
                    // The quiet-awaken flag is read from the request params and copied onto each
                    // parsed ad.
                    if (AdParamUtils.getBoolean(requestParam, "is_awaken_quietly", false)) {
                        adsObject.setAwakenQuietly(true);
                    }
                    // When the ad carries this experiment feature, it is dropped if its deep link
                    // URL has no handler on the device or its package is not installed. An ad with
                    // neither a deep link nor a package name is kept.
                    if (adsObject.hasExpFeature("721089") && ((!TextUtils.isEmpty(adsObject.getDpUrl()) && !ApkUtils.canHandleUri(AppContextHolder.getAppContext(), adsObject.getDpUrl())) || (!TextUtils.isEmpty(adsObject.getPackageName()) && !ApkUtils.isAppInstalled(AppContextHolder.getAppContext(), adsObject.getPackageName())))) {
                        continue;
                    }
                    adsObjects.add(adsObject);
                    // Only kept ads get the extra bundle's String, Integer, Boolean and Long
                    // values copied into their stash.
                    if (requestParam.getExtraBundle() != null) {
                        adsObject.putAllStash(new ExtraParams.MapBuilder<>()
                                .putBundle(requestParam.getExtraBundle(), String.class, Integer.class, Boolean.class, Long.class)
                                .getMap());
                    }
                }
                if (!adsObjects.isEmpty()) {
                    // Only the first kept ad has its materials preloaded and its feature id
                    // written back into the request params.
                    AdsObject nearby = adsObjects.get(0);
                    AdRequest.preloadMaterials(nearby, requestParam == null || requestParam.getAdViewContainer() == null ? null : requestParam.getAdViewContainer().getContext());
                    AdParamUtils.putExtra(requestParam, "feature_id", nearby.getExpFeature());
                }
                // Set before the listener is called, so an exception from the listener or from the
                // logging after it does not produce a second, error callback.
                notified = true;
                if (listener != null) {
                    // Called even when every ad was filtered out, so the listener may receive an
                    // empty list rather than an error.
                    listener.onResponse((adsObjects));
                }
                if (!adsObjects.isEmpty()) {
                    AdsObject adsObject = adsObjects.get(0);
                    Logger.debug("returnADInfo", "cpc price:" + (adsObject.sdkPriceInfo == null ? 0 : adsObject.sdkPriceInfo.dspCpm), new Object[0]);
                }
            } else {
                Logger.e("returnADInfo", "cpc errorMsg:" + result);
                if (listener != null) {
                    listener.onError(result);
                }
                // After the listener has already been told of the error, a "0" body is thrown as
                // an exception only so that the catch block below reports it.
                if ("0".equals(result)) {
                    throw new ADBaseException("Got 0 from AdRequest::InvokeADV()");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report(AdRequest.class, "exp_InvokeADV_onResult", String.valueOf(e.getMessage()), e);
            // An error is sent to the listener only for a success code whose parsing failed before
            // notification; failure codes have already sent onError.
            if (resultCode == 1 && !notified && listener != null) {
                listener.onError(String.valueOf(e.getMessage()));
            }
        }
    }
}
