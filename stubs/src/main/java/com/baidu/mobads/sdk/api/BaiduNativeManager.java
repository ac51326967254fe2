// Stand-in for the Baidu Mobile Ads SDK: feed ad loader; answers no ad.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.List;

public class BaiduNativeManager {
    public BaiduNativeManager(Context context, String adPlaceId, boolean cacheVideo, int timeoutMillis) {
    }

    public void setCacheVideoOnlyWifi(boolean onlyWifi) {
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        NoFill.post(() -> listener.onNoAd(NoFill.CODE, NoFill.MESSAGE));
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
