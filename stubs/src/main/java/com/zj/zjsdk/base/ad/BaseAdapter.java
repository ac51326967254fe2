// Stand-in for the ZJ ad SDK (com.zj): base of its own-network ad adapters.
package com.zj.zjsdk.base.ad;

import android.app.Activity;
import android.util.Log;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjAdListener;
import com.zj.zjsdk.internal.log.AdLogger;
import java.lang.ref.WeakReference;

public abstract class BaseAdapter {
    private final WeakReference<Activity> activity;
    protected final String posId;
    private final ZjAdListener listener;

    public BaseAdapter(Activity activity, String posId, ZjAdListener listener) {
        this.activity = new WeakReference<>(activity);
        this.posId = posId;
        this.listener = listener;
    }

    protected Activity getActivity() {
        return activity.get();
    }

    protected void onZjAdLoaded() {
        if (listener != null) listener.onZjAdLoaded();
    }

    protected void onZjAdShow() {
        if (listener != null) listener.onZjAdShow();
    }

    protected void onZjAdClicked() {
        if (listener != null) listener.onZjAdClicked();
    }

    protected void onZjAdError(ZjAdError error) {
        if (listener != null) listener.onZjAdError(error);
    }

    /** The SDK pushes the log to the ZJ server; here it goes to logcat. */
    protected void onZjPushLog(AdLogger log) {
        Log.d("ZjSdk", log.platform + "/" + log.posId + " " + log.adType + ": " + log.events);
    }
}
