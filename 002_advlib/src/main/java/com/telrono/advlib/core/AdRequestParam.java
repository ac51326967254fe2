package com.telrono.advlib.core;

import android.os.Bundle;
import android.view.ViewGroup;

/** What one ad request asks for: slot, ad type, extras, and who hears the result. */
public class AdRequestParam {
    private final String adslotID;
    private final int adType;
    private final ADLoadListener adLoadListener;
    private Bundle extraBundle;

    private AdRequestParam(Builder builder) {
        adslotID = builder.adslotID;
        adType = builder.adType;
        adLoadListener = builder.adLoadListener;
        extraBundle = builder.extraBundle;
    }

    public String getAdslotID() {
        return adslotID;
    }

    public int getAdType() {
        return adType;
    }

    public ADLoadListener getAdLoadListener() {
        return adLoadListener;
    }

    public Bundle getExtraBundle() {
        return extraBundle;
    }

    public void setExtraBundle(Bundle extraBundle) {
        this.extraBundle = extraBundle;
    }

    // The app's requests set no ad count, banner size, container or reward listener: the library's defaults hold.
    public int getAdCount() {
        return 0;
    }

    public int getBannerWidth() {
        return 0;
    }

    public int getBannerHeight() {
        return 0;
    }

    public ViewGroup getAdViewContainer() {
        return null;
    }

    public ADRewardVideoListener getAdRewardVideoListener() {
        return null;
    }

    public interface ADLoadListener {
        void onADLoaded(IMultiAdObject adModel);

        void onAdFailed(String errorMsg);
    }

    public interface ADRewardVideoListener {
        void onAdShow(Bundle bundle);

        void onAdClick(Bundle bundle);

        void onAdClose(Bundle bundle);

        void onVideoComplete(Bundle bundle);

        void onVideoError(Bundle bundle);

        void onReward(Bundle bundle);

        void onSkippedVideo(Bundle bundle);
    }

    public static class Builder {
        private String adslotID;
        private int adType;
        private ADLoadListener adLoadListener;
        private Bundle extraBundle;

        public Builder adslotID(String adslotID) {
            this.adslotID = adslotID;
            return this;
        }

        public Builder adType(int adType) {
            this.adType = adType;
            return this;
        }

        public Builder adLoadListener(ADLoadListener adLoadListener) {
            this.adLoadListener = adLoadListener;
            return this;
        }

        public Builder extraBundle(Bundle extraBundle) {
            this.extraBundle = extraBundle;
            return this;
        }

        public AdRequestParam build() {
            return new AdRequestParam(this);
        }
    }
}
