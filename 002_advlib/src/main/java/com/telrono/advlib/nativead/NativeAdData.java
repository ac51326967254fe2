package com.telrono.advlib.nativead;

import android.util.Pair;

import com.telrono.advlib.core.AppInformation;

import java.util.List;

/** An ad as the auction and the app's views see it, whichever network brought it. */
public interface NativeAdData {
    boolean isFilterSdk();

    int getCpm();

    String getTitle();

    String getDesc();

    List<String> getImageUrls();

    int getMaterialType();

    String getIdeaId();

    Pair<Integer, Integer> getSize();

    int getInteractionType();

    String getActionText();

    int getSourceType();

    int getPutType();

    String getAppLogo();

    String getAppName();

    String getPackageName();

    String getSummary();

    AppInformation getAppInformation();

    /** An ad that the ad server answered with has won its bid. */
    default boolean isBidSuccess() {
        return true;
    }
}
