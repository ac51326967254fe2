package com.zennerix

import com.dorvanor.sdk.manager.BDManager
import com.zennerix.framework.utils.ContextHolder

/**
 * Starts the Bxm ad aggregator, which BxmRewardVideo's loads require.
 */
object BxmSdk {
    private const val APP_ID = "YOUR_BXM_APP_ID"

    fun init() {
        BDManager.getStance().init(ContextHolder.getContext(), APP_ID)
    }
}
