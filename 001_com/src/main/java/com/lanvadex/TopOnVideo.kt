package com.lanvadex

import android.app.Activity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.zennerix.framework.utils.LogUtil
import com.zennerix.framework.utils.ToastUtil

object TopOnVideo {

    /**
     * Set on the first successful load and never reset, so it does not show whether an ad is ready
     * now.
     */
    var videoAdLoaded = false//加载结果

    var rewardVideoAd: ATRewardVideoAd? = null
    var listener: TopOnRewardAdListener? = null
    /**
     * codeId is not read in this method.
     */
    fun load(context: Activity, placementId: String, codeId: String = "") {
        LogUtil.i("TopOnVideo","load== $placementId")

        TopOnSdk.init(context)
        // Each call replaces the previous ad object; callbacks from the old one keep going to the
        // shared listener.
        rewardVideoAd = ATRewardVideoAd(context, placementId)
        rewardVideoAd?.setAdListener(object : ATRewardVideoListener {
            /**
             * Called when the rewarded video ad has been loaded.
             */
            override fun onRewardedVideoAdLoaded() {
                LogUtil.i("TopOnVideo","onRewardedVideoAdLoaded")
                // The listener is notified before the flag is set, so reading videoAdLoaded inside
                // onPlayVideo still shows the earlier value.
                listener?.onPlayVideo()
                videoAdLoaded = true
            }

            /**
             * Called when the rewarded video ad has failed to load
             */
            override fun onRewardedVideoAdFailed(adError: AdError?) {
                LogUtil.i("TopOnVideo","onRewardedVideoAdFailed")
                // A missing error becomes empty strings, so listeners always receive non-null
                // values.
                listener?.onError(
                    adError?.code ?: "",
                    adError?.desc ?: ""
                )
            }

            /**
             * Called when an ad source has started to play
             */
            override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo?) {
                LogUtil.i("TopOnVideo","onRewardedVideoAdPlayStart")
            }

            /**
             * Called when an ad source has finished playing
             */
            override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo?) {
                LogUtil.i("TopOnVideo","onRewardedVideoAdPlayEnd")
                listener?.onVideoCompleted()
            }

            /**
             * Called when an ad source has failed to play
             */
            override fun onRewardedVideoAdPlayFailed(adError: AdError?, adInfo: ATAdInfo?) {
                LogUtil.i("TopOnVideo","onRewardedVideoAdPlayFailed")
                listener?.onError(
                    adError?.code ?: "",
                    adError?.desc ?: ""
                )
            }

            /**
             * Called when the ad is closed; the next ad is loaded
             */
            override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
                LogUtil.i("TopOnVideo","onRewardedVideoAdClosed")
                // The next ad is requested before onClose, so a show() called from onClose may
                // still find nothing ready.
                rewardVideoAd?.load()
                listener?.onClose()
            }

            /**
             * Called when an ad source has been clicked by the user
             */
            override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo?) {
                LogUtil.i("TopOnVideo","onRewardedVideoAdPlayClicked")
            }

            /**
             * Called when the user has earned the reward
             */
            override fun onReward(adInfo: ATAdInfo?) {
                LogUtil.i("TopOnVideo","onReward")
                listener?.onVideoReward()
            }
        })
        rewardVideoAd?.load()
    }

    fun show(activity: Activity) {
        // A destroyed activity is skipped silently, with no load and no toast.
        if (activity.isDestroyed) {
            return
        }
        // With no ready ad the user is told to wait and a reload starts; when load() was never
        // called nothing is loaded.
        if (rewardVideoAd != null && rewardVideoAd!!.isAdReady) {
            rewardVideoAd?.show(activity)
        } else {
            ToastUtil.showToast("视频正在加载中 请稍后")
            rewardVideoAd?.load()
        }
    }

    /**
     * 奖励广告监听
     */
    fun setTopOnSplashAdListener(listener: TopOnRewardAdListener) {
        // Despite the name, this sets the reward-video listener; one listener is shared by every
        // load.
        this.listener = listener
    }

    /**
     * 监听
     */
    interface TopOnRewardAdListener {
        /**
         * 视频播放完成回调
         */
        fun onVideoCompleted() {}

        /**
         * 视频加载或播放异常
         */
        fun onError(code: String, msg: String) {}

        /**
         * 视频加载成功回调
         */
        fun onPlayVideo() {}

        /**
         * 视频播放完成后，奖励验证回调 can get reward
         */
        fun onVideoReward() {}

        /**
         * 视频播放关闭回调
         */
        fun onClose() {}
    }
}
