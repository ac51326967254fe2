// Stand-in for the Bxm (dorvanor) ad aggregator's log.
package com.dorvanor.sdk.log;

import android.util.Log;

public class LogUtils {
    public static void warn(String msg) {
        Log.w("BDAdvance", msg);
    }
}
