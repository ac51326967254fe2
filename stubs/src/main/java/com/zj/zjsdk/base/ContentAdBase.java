// Stand-in for the ZJ ad SDK's content-feed base: errors go to the app's listener.
package com.zj.zjsdk.base;

import android.app.Activity;

import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjContentAdListener;

public abstract class ContentAdBase {
    protected final Activity activity;
    protected final ZjContentAdListener listener;
    protected final String advertisingId;

    public ContentAdBase(Activity activity, ZjContentAdListener listener, String advertisingId) {
        this.activity = activity;
        this.listener = listener;
        this.advertisingId = advertisingId;
    }

    public abstract void showAd(int containerId);

    public abstract void hideAd();

    protected void onZjAdError(ZjAdError error) {
        if (listener != null) listener.onZjAdError(error);
    }
}
