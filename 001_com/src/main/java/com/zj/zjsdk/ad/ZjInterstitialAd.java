/*
 * Picks one platform adapter for an interstitial ad position from ZjSdkConfig and forwards load,
 * show, popup and close calls to it, while itself extending BaseInterstitialAd. The constructor
 * builds the first adapter from getAdConfig. setAdapter maps the config's platform string to an
 * adapter class, hands it the shared adListener and registers this object as its adapterListener.
 * On onAdLoadFail, the failed adId goes into errorIdCache and executeLoad asks getAdConfigLunXun
 * for another config, builds a new adapter and loads it; an adId that fails a second time ends the
 * chain with onZjAdError.
 */
package com.zj.zjsdk.ad;

import android.app.Activity;
import android.util.Log;

import com.zj.zjsdk.ZjSdk;
import com.zj.zjsdk.base.BaseInterstitialAd;
import com.zj.zjsdk.base.ExtraConfigurable;
import com.zj.zjsdk.core.AdPreloader;
import com.zj.zjsdk.core.config.ZjSdkConfig;
import com.zj.zjsdk.plat.bd.BdInterstitialAdapterType1;
import com.zj.zjsdk.plat.bd.BdInterstitialAdapterType2;
import com.zj.zjsdk.plat.bd.BdInterstitialAdapterType3;
import com.zj.zjsdk.plat.bd.BdInterstitialAdapterType4;
import com.zj.zjsdk.plat.common.AdLoadFailNotifier;
import com.zj.zjsdk.plat.gdt.GdtInterstitialAdapter;
import com.zj.zjsdk.plat.ks.KsInterstitialAdapter;
import com.zj.zjsdk.plat.mtg.MtgInterstitialAdapter;
import com.zj.zjsdk.plat.tt.TtInterstitialAdapter;
import com.zj.zjsdk.plat.ww.WwInterstitialAdapter;
import com.zj.zjsdk.plat.ww.WwVideoInterstitialAdapter;
import com.zj.zjsdk.plat.zj.ZjInterstitialAdapter;

import java.util.HashSet;

/**
 * *********************************************************************************
 * 描    述： ZjInterstitialAd
 * 类的作用：多平台插屏广告
 * *********************************************************************************
 */
public class ZjInterstitialAd extends BaseInterstitialAd implements AdLoadFailNotifier.AdLoadFailListener {
    /**
     * 广告适配器
     */
    private BaseInterstitialAd adapter;
    /**
     * Set when a fallback lookup returns no usable config while an error is pending; executeLoad
     * then skips loadAd. Nothing in this class sets it back to false.
     */
    boolean isError;
    /**
     * Ad ids that have already failed to load; onAdLoadFail checks it to stop retrying the same
     * id, and every fallback lookup receives it.
     */
    HashSet<String> errorIdCache;

    /**
     * 广告构造方法
     *
     * @param activity 上下文
     * @param posId    广告位id
     * @param listener 广告加载监听器
     */
    public ZjInterstitialAd(Activity activity, String posId, ZjInterstitialAdListener listener) {
        super(activity, posId, listener);
        if (errorIdCache == null) {
            errorIdCache = new HashSet<>();
        }
        AdPreloader.getInstance().preload(posId);
        // The first pick passes no pending error, so an unusable config here ends in the 999999
        // error rather than the pending-error branch.
        setAdapter(ZjSdkConfig.instance().getAdConfig(posId, adType), null);
    }

    /**
     * The lookup receives the failed platform and the cache of failed ids. adId itself is not used
     * here because onAdLoadFail has already cached it, and loadAd runs only if setAdapter did not
     * set isError.
     */
    private void executeLoad(String adId, String platform, ZjAdError adError) {
        setAdapter(ZjSdkConfig.instance().getAdConfigLunXun(posId, adType, errorIdCache, platform), adError);
        if (!isError) {
            loadAd();
        }
    }

    /**
     * Chooses and wires the platform adapter for a config. If no case matches, adapter is left
     * null, which leads to the 999997 branch.
     */
    private void setAdapter(ZjSdkConfig.AdConfig config, ZjAdError adError) {
        if (config != null && config.isValid()) {
            // Cleared first so that a platform with no matching case cannot keep the adapter from
            // the previous, failed attempt.
            adapter = null;
            switch (config.platform) {
                case "TT": {
                    Log.d("test", "ZjInterstitialAd.TT");
                    adapter = new TtInterstitialAdapter(getActivity(), config.adId, adListener);
                    break;
                }
                case "BD": {
                    // Defaults to 1, and a missing or unreadable is_chapin is swallowed by the
                    // catch and keeps 1. For example, is_chapin = 3 selects
                    // BdInterstitialAdapterType3, while 5 matches no branch and leaves adapter
                    // null.
                    int isInterstitial = 1;
                    try {
                        if (config.params != null) {
                            isInterstitial = config.params.getInt("is_chapin");
                        }
                    } catch (Exception e) {
                    }
                    Log.d("test", "ZjInterstitialAd.BD, isInterstitial = " + isInterstitial);
                    if (isInterstitial == 1) {
                        adapter = new BdInterstitialAdapterType1(getActivity(), config.adId, adListener);
                    } else if (isInterstitial == 2) {
                        adapter = new BdInterstitialAdapterType2(getActivity(), config.adId, adListener);
                    } else if (isInterstitial == 3) {
                        adapter = new BdInterstitialAdapterType3(getActivity(), config.adId, adListener);
                    } else if (isInterstitial == 4) {
                        adapter = new BdInterstitialAdapterType4(getActivity(), config.adId, adListener);
                    }
                    break;
                }
                case "ww": {
                    Log.d("test", "ZjInterstitialAd.ww");
                    // Only videoimg == 1 chooses the video adapter; 0, any other value, or a key
                    // that cannot be read falls to WwInterstitialAdapter.
                    int videoimg = 0;
                    try {
                        if (config.params != null) {
                            videoimg = config.params.getInt("videoimg");
                        }
                    } catch (Exception e) {
                    }

                    if (videoimg == 1) {
                        adapter = new WwVideoInterstitialAdapter(getActivity(), config.adId, adListener);
                    } else {
                        adapter = new WwInterstitialAdapter(getActivity(), config.adId, adListener);
                    }
                    break;
                }
                case "ZJ": {
                    Log.d("test", "ZjInterstitialAd.ZJ");
                    adapter = new ZjInterstitialAdapter(getActivity(), config.adId, adListener);
                    adapter.zjPosId = posId;
                    break;
                }
                case "ks": {
                    Log.d("test", "ZjInterstitialAd.ks");
                    // When initSwitch is 1, the ks platform is initialised with the application
                    // context before its adapter is created.
                    if (config.initSwitch == 1) {
                        ZjSdk.initKs(getActivity().getApplicationContext());
                    }
                    adapter = new KsInterstitialAdapter(getActivity(), config.adId, adListener);
                    break;
                }
                case "gdt":
                case "GDT2": {
                    Log.d("test", "ZjInterstitialAd." + config.platform);
                    adapter = new GdtInterstitialAdapter(getActivity(), config.adId, adListener);
                    break;
                }
                case "MTG": {
                    // unitID stays empty when params is null; a missing key is left to optString's
                    // own default.
                    String unitID = "";
                    try {
                        if (config.params != null) {
                            unitID = config.params.optString("unitID");
                        }
                    } catch (Exception e) {
                    }
                    adapter = new MtgInterstitialAdapter(getActivity(), config.adId, unitID, adListener);
                    break;
                }
            }

            // Adapters implementing ExtraConfigurable also receive the raw params object, which
            // may be null.
            if (adapter != null && ExtraConfigurable.class.isAssignableFrom(adapter.getClass())) {
                ExtraConfigurable extraConfigurable = (ExtraConfigurable) adapter;
                extraConfigurable.setExtraConfig(config.params);
            }

            if (adapter != null) {
                adapter.setPlatAndId(config.platform, posId);
                // adapterListener is how the adapter reaches this wrapper; onAdLoadFail below is
                // the AdLoadFailListener callback that drives the fallback chain.
                adapter.adapterListener = this;
                adapter.isAdLoading = true;
                adapter.confirm_dialog = config.confirmDialog == 1;
            } else {
                Log.d("test", "ZjInterstitialAd.adapter == null");
                ZjAdError error = new ZjAdError(999997, "Platform not support");
                onZjAdError(error);
            }
        } else if (adError != null) {
            isError = true;
            adapter.adListener.onZjAdError(adError);
        } else {
            ZjAdError error = new ZjAdError(999999, "未找到广告位");
            onZjAdError(error);
        }
    }

    /**
     * 请求插屏广告
     */
    @Override
    public void loadAd() {
        if (adapter != null) {
            adapter.loadAd();
        }
    }

    @Override
    public void onAdLoadFail(String adId, String platform, ZjAdError adError) {
        // Each adId gets one fallback. Example: A fails and is cached, then B is loaded; if A is
        // later reported again, its error goes straight to onZjAdError.
        if (!errorIdCache.contains(adId)) {
            errorIdCache.add(adId);
            executeLoad(adId, platform, adError);
        } else {
            onZjAdError(adError);
        }
    }

    /**
     * 设置广告自动播放/静音是否开启
     */
    @Override
    public void setAutoPlayMuted(boolean autoPlayMuted) {
        super.setAutoPlayMuted(autoPlayMuted);
        if (adapter != null) {
            adapter.setAutoPlayMuted(autoPlayMuted);
        }
    }

    /**
     * 展示插屏广告
     */
    @Override
    public void showAd() {
        // This and the other forwarding methods do nothing when no adapter could be built.
        if (adapter != null) {
            adapter.showAd();
        }
    }

    @Override
    public void showAsPopup() {
        if (adapter != null) {
            adapter.showAsPopup();
        }
    }

    /**
     * 关闭插屏广告
     */
    @Override
    public void close() {
        if (adapter != null) {
            adapter.close();
        }
    }

    /**
     * 展示插屏广告
     *
     * @param activity 上下文
     */
    @Override
    public void showAd(Activity activity) {
        if (adapter != null) {
            adapter.showAd(activity);
        }
    }
}
