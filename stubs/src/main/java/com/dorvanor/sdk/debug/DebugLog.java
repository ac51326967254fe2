// Stand-in for the Bxm (dorvanor) ad aggregator's debug log (only in debug mode).
package com.dorvanor.sdk.debug;

import android.util.Log;

import com.dorvanor.sdk.manager.BDAdvanceConfig;

public class DebugLog {
    public static void log(String msg) {
        if (BDAdvanceConfig.getInstance().isDebug()) Log.d("BDAdvance", msg);
    }
}
