// Stand-in for the Baidu Mobile Ads SDK: banner view; its request (made once a listener is set) answers no fill.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    private AdViewListener listener;

    public AdView(Context context, String adPlaceId) {
        super(context);
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
        NoFill.post(() -> { if (this.listener != null) this.listener.onAdFailed(NoFill.MESSAGE); });
    }

    public void destroy() { listener = null; }
}
