// Stand-in for the Baidu Mobile Ads SDK: banner view; its request (made once a listener is set) fills it with the
// placeholder ad and reports it ready and shown, or answers the SDK's error when the ad place id is empty.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.RelativeLayout;

import org.json.JSONObject;

public class AdView extends RelativeLayout {
    private final String adPlaceId;
    private AdViewListener listener;

    public AdView(Context context, String adPlaceId) {
        super(context);
        this.adPlaceId = adPlaceId;
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
        Placeholder.post(() -> {
            if (this.listener == null) return;
            if (!Placeholder.fills(adPlaceId)) {
                this.listener.onAdFailed(Placeholder.MESSAGE);
                return;
            }
            addView(Placeholder.view(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            this.listener.onAdReady(this);
            this.listener.onAdShow(new JSONObject());
        });
    }

    public void destroy() { listener = null; }
}
