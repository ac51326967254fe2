/*
 * Selects a rewarded-video platform and placement id from a caller-supplied list of AdBean ranges
 * by rolling 1 to 100. When TOPON is chosen, it loads through TopOnVideo. Callbacks from
 * TopOnVideo are forwarded to the single listener held by this object.
 */
package com.quadalio

import android.app.Activity
import com.zennerix.framework.utils.LogUtil
import com.lanvadex.TopOnVideo
import constant.SpecificConfig
import pojo.AdBean

object AggregateVideo {

    private var listener: AggregateVideoListener? = null

    fun load(context: Activity, ads: List<AdBean>, preLoad: Boolean) {

        var adType = AdPlatform.TOP_ON.platform
        var adId = "TOPON_PLACEMENT_ID"
        // If ads is empty or no bean's inclusive range contains the roll, the TOPON default and
        // its default placement id are used. A later matching bean overrides an earlier one.
        val randomCount = (1..100).random()
        if (ads.isNotEmpty()) {
            for (adBean in ads) {
                val startRange = adBean.startRange
                val endRange = adBean.endRange
                if (startRange <= randomCount && endRange >= randomCount) {
                    adType = adBean.platformName
                    adId = adBean.id
                    LogUtil.i("adType--", adBean.platformName + "--" + randomCount.toString() + "--" + adId)
                }
            }
        }

        if (adType == AdPlatform.TOP_ON.platform) { // topOn
            loadTopOn(context, adId, preLoad)
        }
    }


    /**
     * Per-call flag: without preload, the first onPlayVideo shows the video and sets the flag, so
     * it is shown only once.
     */
    private fun loadTopOn(context: Activity, adId: String, preLoad: Boolean){
        var preLoadVideo:Boolean = preLoad
        TopOnVideo.setTopOnSplashAdListener(object : TopOnVideo.TopOnRewardAdListener{
            override fun onPlayVideo() {
                // 播放视频
                if(!preLoadVideo) { // 未预加载
                    //展示视频
                    TopOnVideo.show(context)
                    preLoadVideo = !preLoadVideo
                }
            }

            override fun onError(code: String, msg: String) {
                listener?.onError(code, msg)
            }

            override fun onClose() {
                //关闭激励视频广告
                listener?.onClose()
            }
        })

        // Shows an already loaded video immediately, then still requests the next load below.
        if(preLoadVideo && TopOnVideo.videoAdLoaded) {
            TopOnVideo.show(context)
        }

        // 审核状态时, adId传空字符串
        TopOnVideo.load(context, if(SpecificConfig.auditStatus == true) "" else adId)
    }

    interface AggregateVideoListener {
        fun onClose()
        fun onShow()
        fun onError(code: String, msg: String)
    }

    fun getListener(): AggregateVideoListener? {
        return listener
    }

    fun setListener(listener: AggregateVideoListener?) {
        this.listener = listener
    }

    fun setAggregateVideoListener(listener: AggregateVideoListener) {
        this.listener = listener
    }
}
