// Stand-in for the Bxm (dorvanor) ad aggregator's hint toast (shown in debug mode).
package com.dorvanor.sdk.utils;

import android.widget.Toast;

import com.dorvanor.sdk.log.LogUtils;
import com.dorvanor.sdk.manager.BDAdvanceConfig;
import com.dorvanor.sdk.manager.BDManager;

public class HintUtils {
    public static void showHint(String hint) {
        LogUtils.warn(hint);
        if (BDAdvanceConfig.getInstance().isDebug() && BDManager.getStance().getContext() != null) {
            Toast.makeText(BDManager.getStance().getContext(), hint, Toast.LENGTH_SHORT).show();
        }
    }
}
