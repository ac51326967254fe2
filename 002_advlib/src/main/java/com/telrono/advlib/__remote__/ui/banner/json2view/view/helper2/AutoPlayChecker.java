package com.telrono.advlib.__remote__.ui.banner.json2view.view.helper2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;

/** Whether a video ad may start by itself: on Wi-Fi only, so that it spends no mobile data. */
public class AutoPlayChecker {
    public static boolean canAutoPlay(Context context, AdsObject adsObject) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
