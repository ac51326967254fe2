/*
 * Chooses a platform implementation for a native ad list position and forwards loadAd(count) to
 * it, falling back to other configured ads on failure. The constructor asks AdPreloader to preload
 * posId, looks up the "NativeAd" config and builds the adapter through setAdapter, which registers
 * this object as the adapter's adapterListener. onAdLoadFail records each new failing ad id in
 * errorIdCache. executeLoad then gets the next config from getAdConfigLunXun, rebuilds the adapter
 * and repeats the last requested count on it, unless setAdapter has set isError. An ad id that
 * fails a second time is reported through onZjAdError.
 */
package com.zj.zjsdk.ad.natives;

import android.app.Activity;
import android.util.Log;

import com.zj.zjsdk.platform.common.AdLoadFailNotifier;
import com.zj.zjsdk.platform.ks.KsNativeAdList;
import com.zj.zjsdk.platform.mtg.MtgNativeAdList;
import com.zj.zjsdk.platform.zj.ZjNativeAdListAdapter;
import com.zj.zjsdk.platform.gdt.natives.GdtNativeAdList;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.base.natives.BaseNativeAdList;
import com.zj.zjsdk.base.ExtraConfigurable;
import com.zj.zjsdk.core.AdPreloader;
import com.zj.zjsdk.core.config.ZjSdkConfig;

import java.util.HashSet;

public class ZjNativeAdList extends BaseNativeAdList implements AdLoadFailNotifier.AdLoadFailListener {
    private BaseNativeAdList adapter;
    /**
     * Holds the ids of ads that have failed once. It is handed to getAdConfigLunXun and checked to
     * stop a second retry of the same id.
     */
    HashSet<String> errorIdCache;
    /**
     * Remembers the count from the last loadAd(count) and starts at 1. A fallback adapter in
     * executeLoad requests this same number.
     */
    int adCount = 1;
    boolean isError = false;//标记本次请求是否有错误回调。没有错误回调执行loadAd

    public ZjNativeAdList(Activity activity, String posId, ZjNativeAdListListener listener) {
        super(activity, posId, listener);
        // The field has no initializer, so the set is always created here.
        if (errorIdCache == null) {
            errorIdCache = new HashSet<>();
        }
        // The preload request is made before the config lookup and regardless of whether a valid
        // config exists.
        AdPreloader.getInstance().preload(posId);
        ZjSdkConfig.AdConfig adConfig = ZjSdkConfig.instance().getAdConfig(posId, "NativeAd");
        if (adConfig != null && adConfig.isValid()) {
            setAdapter(adConfig, null);
        } else {
            // With no valid config no adapter is built, so loadAd only logs.
            onZjAdError(new ZjAdError(999999, "未找到广告位"));
        }
    }

    @Override
    public void loadAd(int count) {
        // The count is stored before the null check, so it is kept even when there is no adapter.
        // For example, loadAd(3) followed by a failure makes executeLoad call loadAd(3) on the new
        // adapter.
        adCount = count;
        if (adapter != null) {
            adapter.loadAd(count);
        } else {
            Log.d("test", "ZjNativeAd.adapter == null");
        }
    }

    // The first failure of an ad id switches to the next configured ad; a repeated one is reported.
    @Override
    public void onAdLoadFail(String failAdId, String failPlatform, ZjAdError error) {
        // A first failure of an id retries with another config. A repeat of the same id ends the
        // chain with the adapter's error.
        if (!errorIdCache.contains(failAdId)) {
            errorIdCache.add(failAdId);
            executeLoad(failAdId, failPlatform, error);
        } else {
            Log.d("test", "ZjNativeAd.onAdLoadFail != null");
            onZjAdError(error);
        }
    }

    private void executeLoad(String failAdId, String failPlatform, ZjAdError error) {
        ZjSdkConfig.AdConfig adConfig = ZjSdkConfig.instance().getAdConfigLunXun(posId, "NativeAd", errorIdCache, failPlatform);
        // The original error is passed so that when no valid config remains, setAdapter forwards
        // it to the listener and sets isError.
        setAdapter(adConfig, error);
        Log.d("test", "ZjNativeAd.isError=" + isError);

        // When isError is true, the listener has already been told and no load is started.
        if (!isError) {
            if (adapter != null) {
                adapter.loadAd(adCount);
            }
        }
    }

    /**
     * The adapter field is overwritten on every platform case. "TT" and unknown platforms clear
     * the adapter and report "Platform not support".
     */
    private void setAdapter(ZjSdkConfig.AdConfig adConfig, ZjAdError adError) {
        if (adConfig != null && adConfig.isValid()) {
            // 加载平台广告
            Log.d("main", "nativeAd.adConfig.platform==" + adConfig.platform + adConfig.adId);
            // The switch compares exact, case-sensitive strings. "gdt" and "GDT2" share
            // GdtNativeAdList.
            switch (adConfig.platform) {
                case "gdt":
                case "GDT2":
                    adapter = new GdtNativeAdList(getActivity(), adConfig.adId, listener);
                    break;
                case "MTG":
                    String MTGUnitID = "";
                    // The unit id stays an empty string if params is null or if reading it throws.
                    try {
                        if (adConfig.params != null)
                            MTGUnitID = adConfig.params.optString("unitID");
                    } catch (Exception e) {
                    }
                    adapter = new MtgNativeAdList(getActivity(), adConfig.adId, MTGUnitID, listener);
                    break;
                case "ks":
                    adapter = new KsNativeAdList(getActivity(), adConfig.adId, listener);
                    break;
                case "ZJ":
                    adapter = new ZjNativeAdListAdapter(getActivity(), adConfig.adId, listener);
                    break;
                case "TT":
                default:
                    adapter = null;
                    break;
            }
            // Only adapters that implement ExtraConfigurable receive the config's params.
            if (adapter != null && ExtraConfigurable.class.isAssignableFrom(adapter.getClass())) {
                ((ExtraConfigurable) adapter).setParams(adConfig.params);
            }
            if (adapter != null) {
                adapter.setPlatAndId(adConfig.platform, posId);
                // Registers this object, an AdLoadFailListener, as the adapter's listener field.
                adapter.adapterListener = this;
                adapter.isAdLoading = true;
                // A confirmDialog value of 1 enables the flag. Any other value disables it.
                adapter.confirm_dialog = (adConfig.confirmDialog == 1);
            } else {
                Log.d("test", "ZjNativeAd.adapter == null");
                onZjAdError(new ZjAdError(999997, "Platform not support"));
            }
        } else {
            // A non-null adError means this call came from executeLoad. The original error then
            // goes straight to the listener rather than the not-found 999999 error.
            if (adError != null) {
                Log.d("test", "ZjNativeAd.adError != null");
                isError = true;
                listener.onZjAdError(adError);
            } else {
                onZjAdError(new ZjAdError(999999, "未找到广告位"));
            }
        }
    }
}
