package com.telrono.advlib.__remote__.ui.incite.video;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;

/** Told when the ad of a reward page that was opened without one arrives, or does not. */
public interface InciteVideoCallback {
    void onAdLoaded(AdsObject adsObject);

    void onLoadTimeout(boolean showToast);
}
