/*
 * Wraps one platform adapter for a list of native express ads, picked from ZjSdkConfig for the
 * position, and forwards count-based loads, size and autoplay to it. setAdapter builds the
 * adapter, registers this object as its adapterListener and reapplies saved size and autoplay.
 * onAdLoadFail caches the failed adId, and executeLoad fetches another config with
 * getAdConfigLunXun and reloads with the last requested count. A cached adId that fails again is
 * reported with onZjAdError.
 */
package com.zj.zjsdk.ad;

import android.app.Activity;
import android.util.Log;

import com.zj.zjsdk.ZjSdk;
import com.zj.zjsdk.base.BaseNativeExpressAdList;
import com.zj.zjsdk.base.ExtraConfigurable;
import com.zj.zjsdk.core.AdPreloader;
import com.zj.zjsdk.core.config.ZjSdkConfig;
import com.zj.zjsdk.plat.common.AdLoadFailNotifier;
import com.zj.zjsdk.plat.gdt.GdtNativeExpressListAdapterType1;
import com.zj.zjsdk.plat.gdt.GdtNativeExpressListAdapterType2;
import com.zj.zjsdk.plat.ks.KsNativeExpressListAdapter;
import com.zj.zjsdk.plat.tt.TtNativeExpressListAdapter;

import java.util.HashSet;

/**
 * *********************************************************************************
 * 功能描述：信息流广告列表
 * *********************************************************************************
 */

public class ZjNativeExpressAdList extends BaseNativeExpressAdList implements AdLoadFailNotifier.AdLoadFailListener {
    /**
     * 广告适配器
     */
    private BaseNativeExpressAdList adapter;
    /**
     * Reset before each fallback, and set to false when no further config exists while an error is
     * pending, so executeLoad does not reload.
     */
    boolean isCanLoad = true;
    HashSet<String> errorIdCache;

    /**
     * Last count passed to loadAd, reused when a fallback adapter is loaded; it is 1 until loadAd
     * is first called. Example: loadAd(5) fails on the first adapter, so the next adapter is also
     * asked for 5.
     */
    private int MCount = 1;
    private ZjSize adSize;
    /**
     * Null means setAutoPlay was never called, so setAdapter skips it.
     */
    private Boolean autoPlay;

    /**
     * 广告构造方法
     *
     * @param activity 上下文
     * @param posId    广告位id
     * @param listener 广告加载监听器
     */
    public ZjNativeExpressAdList(Activity activity, String posId, ZjNativeExpressAdListListener listener) {
        super(activity, posId, listener);
        if (errorIdCache == null) {
            errorIdCache = new HashSet<>();
        }
        AdPreloader.getInstance().preload(posId);
        setAdapter(ZjSdkConfig.instance().getAdConfig(posId, adType), null);
    }

    private void executeLoad(String adId, String platform, ZjAdError adError) {
        isCanLoad = true;
        setAdapter(ZjSdkConfig.instance().getAdConfigLunXun(posId, adType, errorIdCache, platform), adError);
        if (isCanLoad) {
            loadAd(MCount);
        }
    }

    /**
     * Only TT, ks and gdt/GDT2 are handled here. Any other platform leaves adapter null, which
     * leads to the 999997 error.
     */
    private void setAdapter(ZjSdkConfig.AdConfig config, ZjAdError adError) {
        if (config != null && config.isValid()) {
            // Cleared so that an unmatched platform cannot leave the failed previous adapter in
            // place.
            adapter = null;
            switch (config.platform) {
                case "TT": {
                    Log.d("test", "ZjNativeExpressAd.tt=" + config.adId);
                    adapter = new TtNativeExpressListAdapter(getActivity(), config.adId, adListener);
                    break;
                }
                case "ks": {
                    Log.d("test", "ZjNativeExpressAd.ks=" + config.adId);
                    // When initSwitch is 1, the ks platform is initialised first, using the
                    // application context.
                    if (config.initSwitch == 1) {
                        ZjSdk.initKs(getActivity().getApplicationContext());
                    }
                    adapter = new KsNativeExpressListAdapter(getActivity(), config.adId, adListener);
                    break;
                }
                case "gdt":
                case "GDT2": {
                    Log.d("test", "ZjNativeExpressAd.gdt=" + config.adId);
                    // interfaceType 2 chooses Type2; any other value chooses Type1.
                    if (config.interfaceType == 2) {
                        adapter = new GdtNativeExpressListAdapterType2(getActivity(), config.adId, adListener);
                    } else {
                        adapter = new GdtNativeExpressListAdapterType1(getActivity(), config.adId, adListener);
                    }
                    break;
                }
            }

            if (adapter != null && ExtraConfigurable.class.isAssignableFrom(adapter.getClass())) {
                ExtraConfigurable extraConfigurable = (ExtraConfigurable) adapter;
                extraConfigurable.setExtraConfig(config.params);
            }

            if (adapter != null) {
                adapter.setPlatAndId(config.platform, posId);
                adapter.adapterListener = this;
                adapter.isAdLoading = true;
                adapter.confirm_dialog = config.confirmDialog == 1;
                // Size and autoplay saved on this wrapper are copied to each new adapter,
                // including fallbacks.
                if (adSize != null) {
                    adapter.setSize(adSize);
                }
                if (autoPlay != null) {
                    adapter.setAutoPlay(autoPlay);
                }
            } else {
                Log.d("test", "ZjNativeExpressAd.adapter == null");
                ZjAdError error = new ZjAdError(999997, "Platform not support");
                adListener.onZjAdError(error);
            }
        } else if (adError != null) {
            Log.d("test", "ZjNativeExpressAd.adError != null");
            // The fallback chain is exhausted, so reloading is suppressed and the pending error is
            // reported through the current adapter's adListener.
            isCanLoad = false;
            adapter.adListener.onZjAdError(adError);
        } else {
            ZjAdError error = new ZjAdError(999999, "未找到广告位");
            onZjAdError(error);
        }
    }

    /**
     * 请求信息流广告
     *
     * @param adCount 请求广告数量
     */
    @Override
    public void loadAd(int adCount) {
        // Saved before the null check, so the count is kept even when no adapter exists.
        MCount = adCount;
        if (adapter != null) {
            adapter.loadAd(adCount);
        }
    }

    @Override
    public void onAdLoadFail(String adId, String platform, ZjAdError adError) {
        // Each adId gets one fallback; a second failure of an id that is already cached is passed
        // to onZjAdError.
        if (!errorIdCache.contains(adId)) {
            Log.d("test", "test1111");
            errorIdCache.add(adId);
            executeLoad(adId, platform, adError);
        } else {
            Log.d("test", "test2222");
            onZjAdError(adError);
        }
    }

    /**
     * 设置广告的尺寸
     */
    @Override
    public void setSize(ZjSize size) {
        // Kept so that setAdapter can apply it to an adapter built later by a fallback.
        adSize = size;
        if (adapter != null) {
            adapter.setSize(size);
        }
    }

    /**
     * 设置广告是否自动播放
     *
     * @param autoPlayMuted 是否自动播放
     */
    @Override
    public void setAutoPlay(boolean autoPlayMuted) {
        autoPlay = autoPlayMuted;
        if (adapter != null) {
            adapter.setAutoPlay(autoPlayMuted);
        }
    }
}
