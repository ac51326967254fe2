/*
 * Plugs the FenmeTor SDK into the mediation framework as a custom rewarded-video source.
 * loadCustomNetworkAd checks the parameters and startLoad requests the ad. onADLoaded keeps the
 * returned object and raises the ready flag that isAdReady reports. show then plays that object
 * with this adapter as reward-video listener, and each playback callback is forwarded to the
 * framework's mImpressionListener. show must follow a successful load, since before that there is
 * no object to play.
 */
package com.fenmetor

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter
import com.zennerix.framework.utils.LogUtil
import com.telrono.advlib.api.FenmeTorAdManager
import com.telrono.advlib.core.AdRequestParam
import com.telrono.advlib.core.IMultiAdObject

class FenmeTorVideoAdapter : CustomRewardVideoAdapter(), AdRequestParam.ADLoadListener,
    AdRequestParam.ADRewardVideoListener {

    var appId: String = ""
    var adId: String = ""
    val TAG: String = "FenmeTorVideoAdapter"

    /**
     * Only onADLoaded sets this, and nothing in this class sets it back to false.
     */
    var rewardVideoAdLoad: Boolean = false
    var iMultiAdObject: IMultiAdObject? = null

    override fun loadCustomNetworkAd(
        context: Context?,
        params: MutableMap<String, Any>?,
        localParams: MutableMap<String, Any>?
    ) {
        if (params == null) {
            throw NullPointerException()
        }
        // Only key presence is checked, so a null value below throws NullPointerException and a
        // non-String one throws ClassCastException.
        if (!(params.containsKey("appId") && params.containsKey("adId"))) {
//           广告请求参数异常
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "app_id or slot_id is empty!")
            }
            return
        }

        appId = params["appId"] as String? ?: throw NullPointerException()
        adId = params["adId"] as String? ?: throw NullPointerException()
        startLoad()
    }

    override fun getNetworkName(): String {
        return "FenmeTor"
    }

    override fun getNetworkPlacementId(): String {
        return adId
    }

    override fun getNetworkSDKVersion(): String {
        return "v3.4"
    }

    override fun isAdReady(): Boolean {
        return rewardVideoAdLoad
    }

    override fun destory() {
        iMultiAdObject = null

    }

    override fun show(activity: Activity?) {
        // Does nothing when no ad has loaded yet or destory has cleared it, and in that case no
        // impression callbacks follow.
        iMultiAdObject?.showRewardVideo(activity, this)
    }

    private fun startLoad() {
        // These two extras are sent to the SDK with the request exactly as given.
        val bundle = Bundle()
        bundle.run {
            putInt("countdown_style", 2)
            putInt("showCloseTime", 30)
        }
        var params = AdRequestParam.Builder()
            .adslotID(adId)
            .adType(4)
            .extraBundle(bundle)
            .adLoadListener(this)
            .build()
        var requestInstance = FenmeTorAdManager.getInstance()
            .createAdRequest()
        requestInstance.invokeADV(params)
    }

    override fun onADLoaded(adObject: IMultiAdObject?) {
        // The flag is raised even when adObject is null, so isAdReady can report true while show
        // has nothing to play.
        rewardVideoAdLoad = true
        this.iMultiAdObject = adObject
        if (mLoadListener != null) {
            // Called with no ad objects, unlike the native adapter, because the loaded object
            // stays in this adapter for show.
            mLoadListener.onAdCacheLoaded()
        }
    }

    override fun onAdFailed(errorMsg: String?) {
        LogUtil.i(TAG, "onAdClick: $errorMsg")
        if (mLoadListener != null) {
            mLoadListener.onAdLoadError("", errorMsg)
        }
    }

    override fun onAdShow(bundle: Bundle?) {
        LogUtil.i(TAG, "onAdExpose")
        if (mImpressionListener != null) {
            mImpressionListener.onRewardedVideoAdPlayStart()
        }
    }

    override fun onAdClick(bundle: Bundle?) {
        LogUtil.i(TAG, "onAdClick")
        if (mImpressionListener != null) {
            mImpressionListener.onRewardedVideoAdPlayClicked()
        }
    }

    override fun onAdClose(bundle: Bundle?) {
        LogUtil.i(TAG, "onAdClose")
        if (mImpressionListener != null) {
            mImpressionListener.onRewardedVideoAdClosed()
        }
    }

    override fun onVideoComplete(bundle: Bundle?) {
        LogUtil.i(TAG, "onVideoComplete")
        if (mImpressionListener != null) {
            mImpressionListener.onRewardedVideoAdPlayEnd()
        }

    }

    override fun onVideoError(bundle: Bundle?) {
        LogUtil.i(TAG, "onVideoError:")
        if (mImpressionListener != null) {
            // The callback bundle is not read, so the code and message are both empty.
            mImpressionListener.onRewardedVideoAdPlayFailed("", "")
        }
    }

    override fun onReward(bundle: Bundle?) {
        LogUtil.i(TAG, "onReward")
        if (mImpressionListener != null) {
            mImpressionListener.onReward()
        }
    }

    /**
     * Skips are not forwarded to the framework.
     */
    override fun onSkippedVideo(bundle: Bundle?) {

    }


}
