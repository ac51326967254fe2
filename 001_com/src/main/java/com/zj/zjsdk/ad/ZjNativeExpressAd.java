/*
 * Wraps one platform adapter for a native express ad position, chosen from ZjSdkConfig, and passes
 * the container given to the constructor to that adapter. setAdapter maps the config's platform
 * string to an adapter, registers this object as its adapterListener, and reapplies any size and
 * autoplay set earlier on this wrapper. A load failure reaches onAdLoadFail, which caches the
 * failed adId and, through executeLoad, asks getAdConfigLunXun for another config and loads the
 * new adapter. An adId that is already cached and fails again is reported with onZjAdError.
 */
package com.zj.zjsdk.ad;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.zj.zjsdk.ZjSdk;
import com.zj.zjsdk.base.BaseNativeExpressAd;
import com.zj.zjsdk.base.ExtraConfigurable;
import com.zj.zjsdk.core.AdPreloader;
import com.zj.zjsdk.core.config.ZjSdkConfig;
import com.zj.zjsdk.plat.bd.BdNativeExpressAdapter;
import com.zj.zjsdk.plat.common.AdLoadFailNotifier;
import com.zj.zjsdk.plat.gdt.GdtNativeExpressAdapterType1;
import com.zj.zjsdk.plat.gdt.GdtNativeExpressAdapterType2;
import com.zj.zjsdk.plat.ks.KsNativeExpressAdapter;
import com.zj.zjsdk.plat.mtg.MtgNativeExpressAdapter;
import com.zj.zjsdk.plat.tt.TtNativeExpressAdapter;
import com.zj.zjsdk.plat.ww.WwNativeExpressAdapter;
import com.zj.zjsdk.plat.zj.ZjNativeExpressAdapter;

import java.util.HashSet;

/**
 * *********************************************************************************
 * 功能描述：信息流广告
 * *********************************************************************************
 */

public class ZjNativeExpressAd extends BaseNativeExpressAd implements AdLoadFailNotifier.AdLoadFailListener {
    /**
     * 广告适配器
     */
    private BaseNativeExpressAd adapter;
    /**
     * Reset to true before every fallback lookup, and set to false only when setAdapter finds no
     * further config while an error is pending, which suppresses loadAd.
     */
    boolean isCanLoad = true;
    HashSet<String> errorIdCache;
    private ZjSize adSize;
    /**
     * autoPlay is a Boolean so that null can mean it was never set; setAdapter then skips it.
     */
    private Boolean autoPlay;

    /**
     * 广告构造方法
     *
     * @param activity  上下文
     * @param posId     广告位id
     * @param listener  广告加载监听器
     * @param container 广告容器
     */
    public ZjNativeExpressAd(Activity activity, String posId, ZjNativeExpressAdListener listener, ViewGroup container) {
        super(activity, posId, listener, container);
        if (errorIdCache == null) {
            errorIdCache = new HashSet<>();
        }
        AdPreloader.getInstance().preload(posId);
        setAdapter(ZjSdkConfig.instance().getAdConfig(posId, adType), null);
    }

    private void executeLoad(String adId, String platform, ZjAdError adError) {
        // Without this reset, one exhausted fallback would block loading for every later one.
        isCanLoad = true;
        setAdapter(ZjSdkConfig.instance().getAdConfigLunXun(posId, adType, errorIdCache, platform), adError);
        if (isCanLoad) {
            loadAd();
        }
    }

    /**
     * Chooses and wires the platform adapter for a config. If no case matches, adapter is left
     * null and the 999997 error is raised.
     */
    private void setAdapter(ZjSdkConfig.AdConfig config, ZjAdError adError) {
        if (config != null && config.isValid()) {
            // Cleared so that an unmatched platform cannot leave the adapter that just failed in
            // place.
            adapter = null;
            switch (config.platform) {
                case "TT": {
                    Log.d("test", "ZjNativeExpressAd.tt=" + config.adId);
                    adapter = new TtNativeExpressAdapter(getActivity(), config.adId, adListener, container);
                    break;
                }
                case "BD": {
                    Log.d("test", "ZjNativeExpressAd.BD=" + config.adId);
                    adapter = new BdNativeExpressAdapter(getActivity(), config.adId, adListener, container);
                    break;
                }
                case "ww": {
                    Log.d("test", "ZjNativeExpressAd.ww=" + config.adId);
                    adapter = new WwNativeExpressAdapter(getActivity(), config.adId, adListener, container);
                    break;
                }
                case "ZJ": {
                    Log.d("test", "ZjNativeExpressAd.ZJ=" + config.adId);
                    adapter = new ZjNativeExpressAdapter(getActivity(), config.adId, adListener, container);
                    // Here posId goes into this wrapper's own zjPosId field.
                    zjPosId = posId;
                    break;
                }
                case "ks": {
                    Log.d("test", "ZjNativeExpressAd.ks=" + config.adId);
                    // When initSwitch is 1, the ks platform is initialised with the application
                    // context before the adapter is built.
                    if (config.initSwitch == 1) {
                        ZjSdk.initKs(getActivity().getApplicationContext());
                    }
                    adapter = new KsNativeExpressAdapter(getActivity(), config.adId, adListener, container);
                    break;
                }
                case "gdt":
                case "GDT2": {
                    Log.d("test", "ZjNativeExpressAd." + config.platform + "=" + config.adId + ",interfaceType = " + config.interfaceType);
                    // interfaceType 2 selects Type2; every other value, including 0 or 1, selects
                    // Type1.
                    if (config.interfaceType == 2) {
                        adapter = new GdtNativeExpressAdapterType2(getActivity(), config.adId, adListener, container);
                    } else {
                        adapter = new GdtNativeExpressAdapterType1(getActivity(), config.adId, adListener, container);
                    }
                    break;
                }
                case "MTG": {
                    // unitID stays empty when params is null.
                    String unitID = "";
                    try {
                        if (config.params != null) {
                            unitID = config.params.optString("unitID");
                        }
                    } catch (Exception e) {
                    }
                    adapter = new MtgNativeExpressAdapter(getActivity(), config.adId, unitID, adListener, container);
                    break;
                }
            }

            // Adapters implementing ExtraConfigurable also receive the raw params, which may be
            // null.
            if (adapter != null && ExtraConfigurable.class.isAssignableFrom(adapter.getClass())) {
                ExtraConfigurable extraConfigurable = (ExtraConfigurable) adapter;
                extraConfigurable.setExtraConfig(config.params);
            }

            if (adapter != null) {
                adapter.setPlatAndId(config.platform, posId);
                adapter.adapterListener = this;
                adapter.isAdLoading = true;
                adapter.confirm_dialog = config.confirmDialog == 1;
                // Applied after setPlatAndId and the listener wiring, and only when the caller has
                // set them.
                if (adSize != null) {
                    adapter.setSize(adSize);
                }
                if (autoPlay != null) {
                    adapter.setAutoPlay(autoPlay);
                }
            } else {
                Log.d("test", "ZjNativeExpressAd.adapter == null");
                ZjAdError error = new ZjAdError(999997, "Platform not support");
                // This error goes to this wrapper's adListener directly, not through the adapter's
                // listener.
                adListener.onZjAdError(error);
            }
        } else if (adError != null) {
            Log.d("test", "ZjNativeExpressAd.adError != null");
            // No config is left during a fallback, so loading is suppressed and the pending error
            // goes to the current adapter's adListener.
            isCanLoad = false;
            adapter.adListener.onZjAdError(adError);
        } else {
            ZjAdError error = new ZjAdError(999999, "未找到广告位");
            onZjAdError(error);
        }
    }

    /**
     * 请求信息流广告
     */
    @Override
    public void loadAd() {
        // Does nothing when no adapter could be built.
        if (adapter != null) {
            adapter.loadAd();
        }
    }

    @Override
    public void onAdLoadFail(String adId, String platform, ZjAdError adError) {
        // Each adId gets one fallback. Example: A fails and is cached, then B is loaded; if B
        // fails, it is cached and a third config is sought, and if A fails again its error is
        // reported.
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
        // The size is kept so that an adapter created later by a fallback also gets it.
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
        // Stored even when no adapter exists yet, so setAdapter can apply it later.
        autoPlay = autoPlayMuted;
        if (adapter != null) {
            adapter.setAutoPlay(autoPlayMuted);
        }
    }
}
