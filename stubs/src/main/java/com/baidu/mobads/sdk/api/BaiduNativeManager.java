// Stand-in for the Baidu Mobile Ads SDK: feed ad loader; a load with an ad place id answers one placeholder ad titled
// 广告, an empty ad place id the SDK's no-ad error.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {
    private final String adPlaceId;

    public BaiduNativeManager(Context context, String adPlaceId, boolean cacheVideo, int timeoutMillis) {
        this.adPlaceId = adPlaceId;
    }

    public void setCacheVideoOnlyWifi(boolean onlyWifi) {
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        Placeholder.post(() -> {
            if (Placeholder.fills(adPlaceId)) listener.onNativeLoad(Collections.singletonList(() -> "广告"));
            else listener.onNoAd(Placeholder.CODE, Placeholder.MESSAGE);
        });
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);
        void onNativeFail(int reason, String message);
        void onNoAd(int code, String message);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onLpClosed();
    }
}
