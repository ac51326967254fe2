/*
 * Singleton that loads a reward video ad through the ad SDK and plays it as soon as it loads. load
 * replaces the shared ad object, resets isReady and registers callbacks. The load callback sets
 * isReady and calls show with the activity given to load. Failure and close events go to the
 * single shared listener.
 */
package com.zennerix

import android.app.Activity
import com.zennerix.framework.utils.LogUtil
import com.dorvanor.sdk.BDAdvanceRewardAd
import com.dorvanor.sdk.BDAdvanceRewardListener

object BxmRewardVideo {
    const val TAG = "BxmRewardVideo"
    /**
     * This is cleared at the start of each load and set when that ad finishes loading.
     */
    var isReady = false
    /**
     * Replaced on every load, so show always uses the most recent ad.
     */
    var rewardVideoAd: BDAdvanceRewardAd? = null
    var listener: BxmRewardAdListener? = null

    fun load(context: Activity, placementId: String){
        isReady = false
        rewardVideoAd = BDAdvanceRewardAd(context, placementId)
        rewardVideoAd?.setBdAdvanceRewardListener(object : BDAdvanceRewardListener{
            override fun onAdShow() {
                LogUtil.i(TAG, "onAdShow")
            }

            override fun onAdFailed() {
                LogUtil.i(TAG, "onAdFailed")
                listener?.onError()
            }

            override fun onAdClicked() {
                LogUtil.i(TAG, "onAdClicked")
            }

            override fun onAdLoad() {
                isReady = true
                // Plays right away with the activity from load, and show skips playback if that
                // activity has been destroyed by then.
                show(context)
                LogUtil.i(TAG, "onAdLoad")
            }

            override fun onPlayCompleted() {
                LogUtil.i(TAG, "onPlayCompleted")
            }

            override fun onAdClose() {
                LogUtil.i(TAG, "onAdClose")
                listener?.onClose()
            }

            override fun onReward() {
                LogUtil.i(TAG, "onReward")
            }

        })
        rewardVideoAd?.loadAD()
    }

    fun show(activity: Activity) {
        if(activity.isDestroyed) return
        if (isReady) {
            rewardVideoAd?.showAd()
        }
    }

    fun setBxmRewardAdListener(listener: BxmRewardAdListener){
        this.listener = listener
    }

    interface BxmRewardAdListener{
        /**
         * Empty defaults let implementers override only the events they need.
         */
        fun onClose(){}
        fun onError(){}
    }

}
