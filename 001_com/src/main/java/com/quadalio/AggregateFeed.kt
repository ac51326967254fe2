/*
 * Picks which platform serves a feed ad by rolling a number from 1 to 100 against the percentage
 * ranges in the user's stored ad config, then loads and shows the ad through TopOnFeed. This
 * singleton keeps the width and height passed to load, the chosen adType and one listener that
 * receives close events. Call load with a container first. destory later tears down the TopOn ad
 * only if adType still names that platform.
 */
package com.quadalio

import android.app.Activity
import android.text.TextUtils
import android.view.ViewGroup
import com.zennerix.framework.utils.LogUtil
import com.lanvadex.TopOnFeed
import pojo.login.AdvertBean
import user.UserManage
import utils.JsonParser

object AggregateFeed {

    private var listener: AggregateFeedListener? = null
    var adWidth: Int = 0
    var adHeight: Int = 0

    /**
     * Kept across calls. If no strategy range contains the roll, load reuses whatever an earlier
     * call chose.
     */
    var adType = AdPlatform.TOP_ON.platform

    fun load(context: Activity, adId: String, container: ViewGroup, width: Int, height: Int) {

        adWidth = width
        adHeight = height

        val advertJson = UserManage.getInstance().adPercentage

        // A missing, empty or literal "null" config skips the roll and keeps the current adType.
        if(!TextUtils.isEmpty(advertJson) && advertJson != "null") {
            val advertBeans : List<AdvertBean>? = JsonParser.fromJsonArr(advertJson, AdvertBean::class.java)
            if (advertBeans != null) {
                if(advertBeans.isNotEmpty()) {
                    // One roll per load is shared by every feed entry. With ranges 1-60 TOPON and
                    // 61-100 another platform, a roll of 42 selects TOPON.
                    val randomCount = (1..100).random()
                    for (adverBean in advertBeans) {
                        if (adverBean.type == "feed") {
                            val strategyDTOS = adverBean.strategyDTOS
                            if(strategyDTOS != null) {
                                if(strategyDTOS.isNotEmpty()) {
                                    for(strategy in strategyDTOS) {
                                        val startRange = strategy.startRange
                                        val endRange = strategy.endRange
                                        // Both ends are inclusive, and when ranges overlap the
                                        // last matching strategy wins.
                                        if(startRange <= randomCount && endRange >= randomCount) {
                                            adType = strategy.platformName
                                            LogUtil.i("adType--", strategy.platformName + "--" + randomCount.toString())
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        if(adType == AdPlatform.TOP_ON.platform) { // topOn
            loadTopOn(context, container, adId)
        } else { // bxm

            loadBxm(context, container)
        }
    }

    private fun loadBxm(
        context: Activity,
        container: ViewGroup
    ) {
    }

    /**
     * The callbacks are registered before configuring, so loadCompleted can render into the same
     * container. showAd is also called straight away, and again once loading completes.
     */
    private fun loadTopOn(context: Activity, container: ViewGroup, adId: String){
        TopOnFeed.setTopOnFeedAdListener(object : TopOnFeed.TopOnFeedAdListener{
            override fun loadCompleted() {
                TopOnFeed.showAd(container)
            }

            override fun onClose() {
                listener?.onClose()
            }
        })

        TopOnFeed.feedAdId = adId
        // Height is passed as 0, so only adWidth from load reaches TopOnFeed.
        TopOnFeed.adHeight = 0
        TopOnFeed.configNativeAd(adWidth, 0)

        TopOnFeed.showAd(container)
    }

    fun getListener(): AggregateFeedListener? {
        return listener
    }

    fun setListener(listener: AggregateFeedListener?) {
        this.listener = listener
    }

    fun setAggregateFeedListener(listener: AggregateFeedListener) {
        this.listener = listener
    }

    interface AggregateFeedListener {
        fun onClose()
        fun onError()
    }

    fun destory() {
        if(adType == AdPlatform.TOP_ON.platform) { // topOn
            TopOnFeed.destory()
        }
    }
}
