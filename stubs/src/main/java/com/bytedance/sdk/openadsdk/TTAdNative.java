// Stand-in for the Pangle (ByteDance) ad SDK: ad loader. There is no ad server: every load answers onError (on the main thread).
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class TTAdNative {
    private static final int NO_AD = 20001;
    private static final String NO_AD_MSG = "no ad: no ad server available";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public void loadSplashAd(AdSlot slot, SplashAdListener listener) { MAIN.post(() -> listener.onError(NO_AD, NO_AD_MSG)); }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) { loadSplashAd(slot, listener); }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) { MAIN.post(() -> listener.onError(NO_AD, NO_AD_MSG)); }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) { MAIN.post(() -> listener.onError(NO_AD, NO_AD_MSG)); }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) { MAIN.post(() -> listener.onError(NO_AD, NO_AD_MSG)); }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) { loadNativeExpressAd(slot, listener); }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) { loadNativeExpressAd(slot, listener); }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) { loadNativeExpressAd(slot, listener); }

    public interface SplashAdListener {
        void onError(int code, String message);
        void onTimeout();
        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        void onFullScreenVideoCached();
        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
