// Stand-in for the novel SDK's ad loader: there is no ad server, so every load answers onError.
package com.fenneLin;

import android.os.Handler;
import android.os.Looper;

public class YmLoadManager {
    public void loadRewardAd(String adId, RewardAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(40001, "no ad: no ad server available"));
    }

    public interface RewardAdListener {
        void onError(int code, String msg);
        void onRewardAdLoad(YmRewardAd ad);
    }
}
