// Stand-in for the Bxm (dorvanor) ad aggregator's exception log.
package com.dorvanor.sdk.log;

import android.util.Log;

public class ExceptionUtils {
    public static void print(Throwable e) {
        Log.e("BDAdvance", "exception", e);
    }
}
