package com.lanvadex

import android.content.Context
import com.anythink.core.api.ATSDK

/**
 * TopOn (AnyThink) set-up and placement ids; every wrapper calls init first, so the SDK starts once.
 */
object TopOnSdk {
    private const val APP_ID = "YOUR_TOPON_APP_ID"
    private const val APP_KEY = "YOUR_TOPON_APP_KEY"
    private var inited = false

    var topSplashId = "YOUR_TOPON_SPLASH_PLACEMENT_ID"

    fun init(context: Context) {
        if (inited) return
        ATSDK.init(context.applicationContext, APP_ID, APP_KEY)
        inited = true
    }

    fun getTopInterId() = "YOUR_TOPON_INTERSTITIAL_PLACEMENT_ID"

    fun getTopFeedId() = "YOUR_TOPON_FEED_PLACEMENT_ID"

    fun getTopRewardId() = "YOUR_TOPON_REWARD_PLACEMENT_ID"
}
