// Stand-in for the Baidu Mobile Ads SDK: there is no ad server, so a request that names an ad place fills with a
// placeholder ad, a solid block titled 广告, and one with an empty ad place id answers the SDK's error; both on the
// main thread.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

final class Placeholder {
    static final int CODE = 3040;
    static final String MESSAGE = "no ad: the ad place id is empty";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static void post(Runnable answer) { MAIN.post(answer); }

    static boolean fills(String adPlaceId) { return !TextUtils.isEmpty(adPlaceId); }

    static TextView view(Context context) {
        TextView ad = new TextView(context);
        ad.setText("广告");
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(0xFFFFE0B2);
        return ad;
    }
}
