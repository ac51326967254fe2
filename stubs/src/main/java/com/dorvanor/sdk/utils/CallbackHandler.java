// Stand-in for the Bxm (dorvanor) ad aggregator's main-thread handler.
package com.dorvanor.sdk.utils;

import android.os.Handler;
import android.os.Looper;

public class CallbackHandler extends Handler {
    public CallbackHandler(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
    }
}
