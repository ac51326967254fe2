package com.telrono.advlib.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** One loaded ad: its material, and binding it to views. */
public interface IMultiAdObject {
    String getTitle();

    List<String> getImageUrls();

    int getECPM();

    Pair<Integer, Integer> getMediaSize();

    int getMaterialType();

    View getVideoView(Context context);

    void bindView(ViewGroup container, ADEventListener listener);

    void bindEvent(ViewGroup container, List<View> clickViews, ADEventListener listener);

    void setADStateListener(ADStateListener listener);

    void showRewardVideo(Activity activity, AdRequestParam.ADRewardVideoListener listener);

    interface ADEventListener {
        void onADExposed();

        void onAdClick();

        void onAdFailed(String msg);
    }

    interface ADStateListener {
        void onAdEvent(int eventCode, Bundle bundle);
    }

    interface SplashEventListener {
    }
}
