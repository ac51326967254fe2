/*
 * Loads feed-style full-screen video express ads for one position by delegating to a platform
 * adapter chosen from the SDK config, and retries with another configured source when that adapter
 * reports a failure. The constructor preloads the position, looks up its config and builds the
 * first adapter, and loadAd stores the requested count and forwards it. Each adapter's
 * adapterListener is this object, so a failure comes back through onAdLoadFail. That method
 * records the failed id in errorIdCache, rebuilds the adapter from a new config lookup and reloads
 * with the stored count.
 */
package com.zj.zjsdk.ad.express;

import android.app.Activity;
import android.util.Log;

import com.zj.zjsdk.ZjSdk;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjSize;
import com.zj.zjsdk.base.ExtraConfigurable;
import com.zj.zjsdk.base.express.ExpressAdapter;
import com.zj.zjsdk.core.AdPreloader;
import com.zj.zjsdk.core.config.ZjSdkConfig;
import com.zj.zjsdk.internal.callback.AdLoadFailNotifier;
import com.zj.zjsdk.internal.gdt.express.GdtExpressFeedFullVideoAdapter;
import com.zj.zjsdk.internal.ks.KsExpressFeedFullVideoAdapter;
import com.zj.zjsdk.internal.tt.express.TtExpressFeedFullVideoAdapter;
import com.zj.zjsdk.internal.zj.ZjExpressFeedFullVideoAdapter;

import java.util.HashSet;
import java.util.List;

public class ZjExpressFeedFullVideo extends ExpressAdapter implements AdLoadFailNotifier.AdLoadFailListener {
    ExpressAdapter adapter;
    int mCount = 1;
    boolean isError = false;
    HashSet<String> errorIdCache;

    public ZjExpressFeedFullVideo(Activity activity, String adPosId, ZjSize viewSize, ZjExpressFeedFullVideoListener listener) {
        super(activity, adPosId, viewSize, listener);
        // The cache must exist before setAdapter runs, since later failures are added to it.
        if (errorIdCache == null) {
            errorIdCache = new HashSet<>();
        }
        AdPreloader.getInstance().preload(adPosId);
        ZjSdkConfig.AdConfig adConfig = ZjSdkConfig.instance().getAdConfig(adPosId, "ExpressFullVideoFeed");
        setAdapter(adConfig, null);
    }

    public ZjExpressFeedFullVideo(Activity activity, String adPosId, ZjExpressFeedFullVideoListener listener) {
        this(activity, adPosId, null, listener);
    }

    /**
     * Builds adapter from adConfig or reports why it cannot. A missing or invalid config with no
     * earlier error gives 999999. With an earlier error, it sets isError and forwards that error,
     * so executeLoad does not reload. An unknown platform gives 999997 and leaves adapter null.
     */
    private void setAdapter(ZjSdkConfig.AdConfig adConfig, ZjAdError zjAdError) {
        if (adConfig != null && adConfig.isValid()) {
            Log.d("test", "ZjExpressFullVideoFeed2.gdt.adConfig.adID="+adConfig.adId);
            String zj_pm = adConfig.platform;
            switch (zj_pm) {
                case "TT":
                    adapter = new TtExpressFeedFullVideoAdapter(getActivity(), adConfig.adId, viewSize, adListener);
                    break;
                // Both GDT platform keys build the same adapter.
                case "gdt":
                case "GDT2":
                    adapter = new GdtExpressFeedFullVideoAdapter(getActivity(), adConfig.adId, viewSize, adListener);
                    break;
                case "ks":
                    // When initKs equals 1, ks is initialised with the application context before
                    // its adapter is built.
                    if (adConfig.initKs==1) {
                        ZjSdk.initKs(getActivity().getApplicationContext());
                    }
                    KsExpressFeedFullVideoAdapter ksAdapter = new KsExpressFeedFullVideoAdapter(getActivity(), adConfig.adId, viewSize, adListener);
                    adapter = ksAdapter;
                    break;
                case "ZJ":
                    ZjExpressFeedFullVideoAdapter zjAdapter = new ZjExpressFeedFullVideoAdapter(getActivity(), adConfig.adId, viewSize, adListener);
                    // The ZJ adapter also receives this wrapper's position id, separate from the
                    // config's adId.
                    zjAdapter.zj_posId = posId;
                    adapter = zjAdapter;
                    break;
                default:
                    adapter = null;
                    break;
            }
            if (adapter!=null) {
                if (ExtraConfigurable.class.isAssignableFrom(adapter.getClass())) {
                    ((ExtraConfigurable) adapter).setExtra(adConfig.extra);
                }
                // The wrapper's posId is passed as the id here, not adConfig.adId.
                adapter.setPlatAndId(adConfig.platform, posId);
                // Sends this adapter's load failures to onAdLoadFail so a fallback can be tried.
                adapter.adapterListener = this;
                adapter.isAdLoading = true;
                // A confirmDialog of 1 turns the confirm dialog on, and any other value turns it
                // off.
                adapter.confirm_dialog = (adConfig.confirmDialog==1?true:false);
            } else {
                Log.d("test", "ZjExpressFeedFullVideo.adapter == null");
                adListener.onZjAdError(new ZjAdError(999997, "Platform not support"));
            }
        } else {
            if (zjAdError==null) {
                onZjAdError(new ZjAdError(999999, "未找到广告位"));
            } else {
                isError = true;
                adListener.onZjAdError(zjAdError);
            }
        }
    }

    @Override
    public void loadAd() {
        loadAd(1);
    }

    @Override
    public void loadAd(int count) {
        // The count is kept so a fallback adapter reloads with the same number. With no adapter,
        // the call does nothing.
        mCount = count;
        if (adapter!=null) {
            adapter.loadAd(mCount);
        }
    }

    // Falls back to another configured ad source that has not failed yet
    private void executeLoad(String posId, String zjpm, ZjAdError zjAdError) {
        // The lookup uses this wrapper's position id and the failed platform, with errorIdCache
        // already holding the failed id.
        ZjSdkConfig.AdConfig adConfig = ZjSdkConfig.instance().getAdConfigLunXun(this.posId, "ExpressFullVideoFeed", errorIdCache, zjpm);
        setAdapter(adConfig, zjAdError);
        // Reloads only while isError is unset. If the new config produced no adapter, loadAd skips
        // the call.
        if (!isError) {
            loadAd(mCount);
        }
    }

    @Override
    public void onAdLoadFail(String posId, String zjpm, ZjAdError zjAdError) {
        // Each id gets one fallback. For example, id A fails, A is cached and a new source is
        // tried. If A is reported again, the error goes straight to onZjAdError.
        if (!errorIdCache.contains(posId)) {
            errorIdCache.add(posId);
            executeLoad(posId, zjpm, zjAdError);
        } else {
            onZjAdError(zjAdError);
        }
    }

    /**
     * Forwards the shown ads to the current adapter, which may be a fallback built after a
     * failure.
     */
    public void onResume(List<ZjExpressFeedFullVideoAd> list) {
        if (adapter != null) {
            adapter.onResume(list);
        }
    }
}
