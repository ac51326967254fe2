/*
 * Chooses a platform implementation for a native ad position from ZjSdkConfig and forwards loading
 * to it, falling back to other configured ads on failure. The constructor looks up the first
 * "NativeAd" config for posId and builds the adapter through setAdapter, and loadAd then delegates
 * to that adapter. setAdapter registers this object as the adapter's adapterListener, and this
 * class implements onAdLoadFail. Each new failing ad id is recorded in errorIdCache. executeLoad
 * then gets another config from getAdConfigLunXun, rebuilds the adapter and loads it, unless
 * setAdapter has set isError.
 */
package com.zj.zjsdk.ad.natives;

import android.app.Activity;
import android.util.Log;

import com.zj.zjsdk.platform.common.AdLoadFailNotifier;
import com.zj.zjsdk.platform.ks.KsNativeAd;
import com.zj.zjsdk.platform.mtg.MtgNativeAd;
import com.zj.zjsdk.platform.zj.ZjNativeAdAdapter;
import com.zj.zjsdk.platform.gdt.natives.GdtNativeAd;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.base.natives.BaseNativeAd;
import com.zj.zjsdk.base.ExtraConfigurable;
import com.zj.zjsdk.core.config.ZjSdkConfig;

import java.util.HashSet;

public class ZjNativeAd extends BaseNativeAd implements AdLoadFailNotifier.AdLoadFailListener {
    private BaseNativeAd adapter;
    /**
     * Holds the ids of ads that have already failed once. It is passed to getAdConfigLunXun
     * together with the failing platform, and it is checked so that a second failure of the same
     * id is reported instead of retried.
     */
    HashSet<String> errorIdCache;
    boolean isError = false;//标记本次请求是否有错误回调。没有错误回调执行loadAd

    public ZjNativeAd(Activity activity, String posId, ZjNativeAdListener listener) {
        super(activity, posId, listener);
        // The field has no initializer, so the set is created here before any failure callback
        // reads it.
        if (errorIdCache == null) {
            errorIdCache = new HashSet<>();
        }
        ZjSdkConfig.AdConfig adConfig = ZjSdkConfig.instance().getAdConfig(posId, "NativeAd");
        if (adConfig != null && adConfig.isValid()) {
            setAdapter(adConfig, null);
        } else {
            // No usable config means no adapter, so a later loadAd call does nothing.
            onZjAdError(new ZjAdError(999999, "未找到广告位"));
        }
    }

    @Override
    public void loadAd() {
        if (adapter != null) {
            adapter.loadAd();
        }
    }

    // The first failure of an ad id switches to the next configured ad; a repeated one is reported.
    @Override
    public void onAdLoadFail(String failAdId, String failPlatform, ZjAdError error) {
        // For example, if ad "A" fails, the cache becomes {A} and the next config is tried. If "A"
        // is reported again, the error goes to onZjAdError.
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
        // The original error is passed along. If no valid config is left, setAdapter forwards that
        // error to the listener and sets isError, which stops the load below.
        setAdapter(adConfig, error);

        Log.d("test", "ZjNativeAd.isAdError = " + isError);
        // isError is written only in setAdapter. When it is true, the listener has already
        // received the error and nothing is loaded.
        if (!isError) {
            if (adapter != null) {
                adapter.loadAd();
            }
        }
    }

    /**
     * The adapter field is overwritten on every platform case. An unknown platform clears the
     * adapter and reports "Platform not support".
     */
    private void setAdapter(ZjSdkConfig.AdConfig adConfig, ZjAdError adError) {
        if (adConfig != null && adConfig.isValid()) {
            // 加载平台广告
            Log.d("gdt", "nativead.adConfig.platform==" + adConfig.platform + adConfig.adId);
            // The switch compares exact, case-sensitive strings. "gdt" and "GDT2" both build a
            // GdtNativeAd.
            switch (adConfig.platform) {
                case "gdt":
                case "GDT2":
                    adapter = new GdtNativeAd(getActivity(), adConfig.adId, listener);
                    break;
                case "MTG":
                    String MTGUnitID = "";
                    // The unit id stays an empty string if params is null or if reading it throws.
                    try {
                        if (adConfig.params != null)
                            MTGUnitID = adConfig.params.optString("unitID");
                    } catch (Exception e) {
                    }
                    adapter = new MtgNativeAd(getActivity(), adConfig.adId, MTGUnitID, listener);
                    break;
                case "ks":
                    adapter = new KsNativeAd(getActivity(), adConfig.adId, listener);
                    break;
                case "ZJ":
                    adapter = new ZjNativeAdAdapter(getActivity(), adConfig.adId, listener);
                    break;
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
                // A confirmDialog value of 1 turns the flag on. Any other value turns it off.
                adapter.confirm_dialog = (adConfig.confirmDialog == 1);
            } else {
                Log.d("test", "ZjNativeAd.adapter == null");
                onZjAdError(new ZjAdError(999997, "Platform not support"));
            }
        } else {
            // adError is non-null only on the fallback path. There it goes straight to the
            // listener rather than through this object's onZjAdError. At construction the
            // not-found error 999999 is reported instead.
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
