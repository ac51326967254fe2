// Stand-in for the Baidu Mobile Ads SDK: there is no ad server, so every request is answered "no fill" on the main thread.
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    static final int CODE = 3040;
    static final String MESSAGE = "no fill: no ad server available";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static void post(Runnable answer) { MAIN.post(answer); }
}
