// Stand-in for the ZJ ad SDK (com.zj): what all its ads share.
package com.zj.zjsdk.base;

import android.app.Activity;
import android.util.Log;
import com.zj.zjsdk.plat.log.AdLogger;
import java.lang.ref.WeakReference;

public abstract class BaseAd {
    private WeakReference<Activity> activity;
    public String posId, adType, zjPosId, platform;
    public boolean isAdLoading, confirm_dialog;

    protected BaseAd() {
    }

    protected BaseAd(Activity activity, String posId, String adType) {
        this.activity = new WeakReference<>(activity);
        this.posId = posId;
        this.adType = adType;
    }

    protected Activity getActivity() {
        return activity == null ? null : activity.get();
    }

    /** The SDK pushes the log to the ZJ server; here it goes to logcat. */
    protected void onZjPushLog(Activity activity, AdLogger log) {
        Log.d("ZjSdk", log.platform + "/" + log.posId + " " + log.adType + ": " + log.events);
    }
}
