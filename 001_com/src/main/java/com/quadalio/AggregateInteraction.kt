/*
 * Chooses the platform for an interstitial ad from the "insert" entries of the user's stored ad
 * config, using a 1-100 roll against each strategy's inclusive range. Only a TOPON result leads to
 * a load. Unlike the feed version, adType is local and resets to TOPON on each call, so a missing
 * config or unmatched roll still loads TopOn. loadTopOn wires TopOnATInterstitial's callbacks to
 * the single listener held here, which callers set before load.
 */
package com.quadalio

import android.app.Activity
import android.text.TextUtils
import com.zennerix.framework.utils.LogUtil
import com.lanvadex.TopOnATInterstitial
import pojo.login.AdvertBean
import tool.MainHandler
import user.UserManage
import utils.JsonParser

object AggregateInteraction {

    private var listener: AggregateInteractionListener? = null

    fun load(context: Activity, adId: String, preLoad: Boolean) {
        val advertJson = UserManage.getInstance().adPercentage
        var adType = AdPlatform.TOP_ON.platform
        if (!TextUtils.isEmpty(advertJson) && advertJson != "null") {
            val advertBeans: List<AdvertBean>? =
                JsonParser.fromJsonArr(advertJson, AdvertBean::class.java)
            if (advertBeans != null) {
                if (advertBeans.isNotEmpty()) {
                    // The last matching strategy wins. A roll of 100 matches only ranges whose
                    // endRange is at least 100.
                    val randomCount = (1..100).random()
                    for (adverBean in advertBeans) {
                        if (adverBean.type == "insert") {
                            val strategyDTOS = adverBean.strategyDTOS
                            if (strategyDTOS != null) {
                                if (strategyDTOS.isNotEmpty()) {
                                    for (strategy in strategyDTOS) {
                                        val startRange = strategy.startRange
                                        val endRange = strategy.endRange
                                        if (startRange <= randomCount && endRange >= randomCount) {
                                            adType = strategy.platformName
                                            LogUtil.i(
                                                "adType--",
                                                strategy.platformName + "--" + randomCount.toString()
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Other platform names load nothing, and no listener call is made.
        if (adType == AdPlatform.TOP_ON.platform) { // topOn
            loadTopOn(context, adId, preLoad)
        }
    }


    /**
     * preLoadVideo is captured and changed by the callback, so each loadTopOn call has its own
     * flag.
     */
    private fun loadTopOn(context: Activity, adId: String, preLoad: Boolean){
        var preLoadVideo:Boolean = preLoad
        TopOnATInterstitial.setTopOnATInterstitialListener(object : TopOnATInterstitial.TopOnATInterstitialListener{

            // When not preloading, the first onShow shows the ad and flips the flag, so later
            // onShow calls in this registration do not show it again.
            override fun onShow() {
                if(!preLoadVideo) {
                    TopOnATInterstitial.show(context)
                    preLoadVideo = !preLoadVideo
                }
            }

            override fun onError(msg : String) {
                listener?.onError(msg)
            }

            override fun onClick() {
                listener?.onClick()
            }

            override fun onClose() {
                listener?.onClose()
            }
        })
        // With preLoad true, showAd runs now, before the new load request below.
        if(preLoadVideo) {
            TopOnATInterstitial.showAd(context)
        }
        // The load is deferred 500 ms on the main handler, after the listener is registered and
        // after any immediate showAd.
        MainHandler.getInstance().postDelayed({
            TopOnATInterstitial.load(context, adId)
        }, 500)
    }

    interface AggregateInteractionListener {
        fun onClick()
        /**
         * The default empty body lets implementers ignore errors.
         */
        fun onError(msg : String) {}
        fun onClose()
    }

    fun getListener(): AggregateInteractionListener? {
        return listener
    }

    fun setListener(listener: AggregateInteractionListener?) {
        this.listener = listener
    }

    fun setAggregateInteractionListener(listener: AggregateInteractionListener) {
        this.listener = listener
    }
}
