package com.telrono.advlib.__remote__.ui.banner.json2view.view.helper;

import android.view.View;
import android.view.ViewParent;

import com.telrono.advlib.ui.banner.ADBanner;

/** Finding the banner a rendered view belongs to. */
public class AdBannerHelper {

    public static ADBanner findBanner(View view) {
        ViewParent p = view == null ? null : view.getParent();
        while (p != null && !(p instanceof ADBanner)) p = p.getParent();
        return (ADBanner) p;
    }

    /** The click types whose first click of the day the ad server is still to hear of; no banner records one here. */
    public static int[] pendingFirstClickTypes() {
        return new int[0];
    }
}
