// Stand-in for the Kuaishou (kwad) ad SDK: ad loader. There is no ad server: every load answers onError (on the main thread).
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class KsLoadManager {
    private static final int NO_AD = 40003;
    private static final String NO_AD_MSG = "no ad: no ad server available";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public void loadDrawAd(KsScene scene, DrawAdListener listener) { MAIN.post(() -> listener.onError(NO_AD, NO_AD_MSG)); }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) { MAIN.post(() -> listener.onError(NO_AD, NO_AD_MSG)); }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) { MAIN.post(() -> listener.onError(NO_AD, NO_AD_MSG)); }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) { MAIN.post(() -> listener.onError(NO_AD, NO_AD_MSG)); }

    public interface DrawAdListener {
        void onError(int code, String msg);
        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);
        void onRequestResult(int adNumber);
        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);
        void onRequestResult(int adNumber);
        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);
        void onRequestResult(int adNumber);
        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }
}
