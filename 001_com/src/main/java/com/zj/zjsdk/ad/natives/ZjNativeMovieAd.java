/*
 * Loads a native movie ad into a given ViewGroup through a platform implementation, falling back
 * to other configured ads on failure. The constructor preloads posId, looks up the "NativeAd"
 * config and builds the adapter through setAdapter. loadAd, destroy, resume and the mute and skip
 * setters then go to the current adapter. Mute and skip values are stored so they can be replayed
 * on any adapter built later. onAdLoadFail records each failing ad id, and executeLoad gets the
 * next config from getAdConfigLunXun. A config whose platform yields no adapter is itself treated
 * as a failure, so the chain moves on to the next config.
 */
package com.zj.zjsdk.ad.natives;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.zj.zjsdk.platform.common.AdLoadFailNotifier;
import com.zj.zjsdk.platform.ks.KsNativeMovieAd;
import com.zj.zjsdk.platform.gdt.natives.GdtNativeMovieAd;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.base.natives.BaseNativeMovie;
import com.zj.zjsdk.base.ExtraConfigurable;
import com.zj.zjsdk.core.AdPreloader;
import com.zj.zjsdk.core.config.ZjSdkConfig;

import java.util.HashSet;

public class ZjNativeMovieAd extends BaseNativeMovie implements AdLoadFailNotifier.AdLoadFailListener {
    private BaseNativeMovie adapter;
    /**
     * Kept so that adapters built later in executeLoad render into the same ViewGroup given at
     * construction.
     */
    ViewGroup viewGroup;
    boolean isError; //标记本次请求是否有错误回调。没有错误回调才执行loadAd
    HashSet<String> errorIdCache;
    /**
     * These values are boxed, so null means the setter was never called. Only values that were
     * actually set are replayed on a new adapter.
     */
    private Boolean storedMuted;
    private Integer storedSkipTime;

    public ZjNativeMovieAd(Activity activity, ViewGroup viewGroup, String posId, ZjNativeMovieAdListener listener) {
        super(activity, viewGroup, posId, listener);
        AdPreloader.getInstance().preload(posId);
        this.viewGroup = viewGroup;
        isError = false;
        // The field has no initializer, so the set is always created here.
        if (errorIdCache == null) {
            errorIdCache = new HashSet<>();
        }
        ZjSdkConfig.AdConfig adConfig = ZjSdkConfig.instance().getAdConfig(posId, "NativeAd");
        if (adConfig != null && adConfig.isValid()) {
            setAdapter(adConfig, viewGroup, null);
        } else {
            onZjAdError(new ZjAdError(999999, "未找到广告位"));
        }
    }

    @Override
    public void loadAd() {
        if (adapter != null) {
            adapter.loadAd();
        }
    }

    @Override
    public void destroy() {
        if (adapter != null) {
            adapter.destroy();
        }
    }

    @Override
    public void resume() {
        if (adapter != null) {
            adapter.resume();
        }
    }

    @Override
    public void setAutoPlayMuted(boolean muted) {
        // Mute and skip settings go to the current adapter and are kept for any adapter created
        // later by fallback.
        super.setAutoPlayMuted(muted);
        storedMuted = muted;
        if (adapter != null) {
            adapter.setAutoPlayMuted(muted);
        }
    }

    @Override
    public void setSkipTime(int s) {
        super.setSkipTime(s);
        storedSkipTime = s;
        if (adapter != null) {
            adapter.setSkipTime(s);
        }
    }

    // The first failure of an ad id switches to the next configured ad; a repeated one is reported.
    @Override
    public void onAdLoadFail(String failAdId, String failPlatform, ZjAdError error) {
        if (!errorIdCache.contains(failAdId)) {
            errorIdCache.add(failAdId);
            executeLoad(failAdId, failPlatform, error);
        } else {
            onZjAdError(error);
        }
    }

    /**
     * failAdId itself is not read here. Its id was already added to errorIdCache, which
     * getAdConfigLunXun receives.
     */
    private void executeLoad(String failAdId, String failPlatform, ZjAdError error) {
        ZjSdkConfig.AdConfig adConfig = ZjSdkConfig.instance().getAdConfigLunXun(posId, "NativeAd", errorIdCache, failPlatform);
        setAdapter(adConfig, viewGroup, error);

        // A valid config whose platform built no adapter is fed back in as a failure of that ad
        // id. For example, if ks fails and the next config has platform "TT", onAdLoadFail caches
        // that id and asks for another config. This repeats until a supported platform, a repeated
        // id or no config stops it.
        if (adapter == null && adConfig != null && adConfig.isValid()) {
            onAdLoadFail(adConfig.adId, adConfig.platform, error);
        } else if (!isError) {
            if (adapter != null) {
                adapter.loadAd();
            }
        }
    }

    /**
     * The adapter field is cleared and then set only on gdt, GDT2 or ks. Other platforms leave it
     * null; during a fallback the next configured ad is tried, otherwise "Platform not support" is reported.
     */
    private void setAdapter(ZjSdkConfig.AdConfig adConfig, ViewGroup viewGroup, ZjAdError adError) {
        if (adConfig != null && adConfig.isValid()) {
            // 加载平台广告
            Log.d("gdt", "nativead.adConfig.platform==" + adConfig.platform + adConfig.adId);
            // Clearing the adapter first means a platform without a case leaves it null instead of
            // keeping the previous adapter. The null check in executeLoad relies on this.
            adapter = null;
            switch (adConfig.platform) {
                case "gdt":
                case "GDT2":
                    adapter = new GdtNativeMovieAd(getActivity(), viewGroup, adConfig.adId, listener);
                    break;
                case "ks":
                    adapter = new KsNativeMovieAd(getActivity(), viewGroup, adConfig.adId, listener);
                    break;
                // "TT", like any platform not listed, leaves the adapter null.
                case "TT":
                    break;
            }
            if (adapter != null && ExtraConfigurable.class.isAssignableFrom(adapter.getClass())) {
                ((ExtraConfigurable) adapter).setParams(adConfig.params);
            }
            if (adapter != null) {
                adapter.setPlatAndId(adConfig.platform, posId);
                adapter.adapterListener = this;
                adapter.isAdLoading = true;
                adapter.confirm_dialog = (adConfig.confirmDialog == 1);
                // The stored settings are replayed so that a fallback adapter behaves like the one
                // the caller configured.
                if (storedMuted != null) {
                    adapter.setAutoPlayMuted(storedMuted);
                }
                if (storedSkipTime != null) {
                    adapter.setSkipTime(storedSkipTime);
                }
            } else if (adError == null) {
                Log.d("test", "ZjNativeMovieAd.adapter == null");
                onZjAdError(new ZjAdError(999997, "Platform not support"));
            }
        } else {
            // A non-null adError means no further config was found during a fallback. The original
            // error goes straight to the listener, and isError blocks the load in executeLoad.
            if (adError != null) {
                isError = true;
                listener.onZjAdError(adError);
            } else {
                onZjAdError(new ZjAdError(999999, "未找到广告位"));
            }
        }
    }
}
