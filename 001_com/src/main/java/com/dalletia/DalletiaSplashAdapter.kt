/*
 * Adapts an ADSuyi splash ad to the AnyThink custom splash adapter, with the adapter itself
 * serving as the ADSuyi listener. loadCustomNetworkAd creates a FrameLayout container and reads
 * appId and adId. startLoad then builds the splash ad into that container on the top activity's UI
 * thread. onAdReceive sets splashAdLoad, which isAdReady reports, and show later moves the filled
 * container into the host ViewGroup. Expose, click, close and skip events go to
 * mImpressionListener, while load outcomes go to mLoadListener.
 */
package com.dalletia

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

import cn.admobiletop.adsuyi.ADSuyiSdk
import cn.admobiletop.adsuyi.ad.ADSuyiSplashAd
import cn.admobiletop.adsuyi.ad.data.ADSuyiAdInfo
import cn.admobiletop.adsuyi.ad.error.ADSuyiError
import cn.admobiletop.adsuyi.ad.listener.ADSuyiSplashAdListener

import com.anythink.splashad.unitgroup.api.CustomSplashAdapter
import com.zennerix.framework.utils.ActivityManager
import com.zennerix.framework.utils.LogUtil

class DalletiaSplashAdapter : CustomSplashAdapter(), ADSuyiSplashAdListener {
    val TAG = "DalletiaSplashAdapter"
    var adSuyiSplashAd: ADSuyiSplashAd? = null
    var adId = ""
    var appId = ""
    /**
     * Set true only in onAdReceive and never reset here.
     */
    var splashAdLoad = false
    var adView: ViewGroup? = null

    override fun loadCustomNetworkAd(
        context: Context?,
        serverExtra: Map<String, Any>?,
        localExtra: MutableMap<String, Any>?
    ) {
        // The container is made before the key check, so it exists even when the load is rejected.
        adView = if (context != null) FrameLayout(context) else null
        if (serverExtra!!.containsKey("appId") && serverExtra.containsKey("adId")) {
            appId = (serverExtra["appId"] as String?)!!
            adId = (serverExtra["adId"] as String?)!!
            startLoad()
        } else {
            mLoadListener?.onAdLoadError("", "app_id or slot_id is empty!")
        }
    }

    /**
     * Only drops the reference; the splash ad is not released.
     */
    override fun destory() {
        adSuyiSplashAd = null
    }

    override fun getNetworkPlacementId(): String {
        return adId
    }

    override fun getNetworkSDKVersion(): String {
        return ADSuyiSdk.getInstance().sdkVersion
    }

    override fun isAdReady(): Boolean {
        return splashAdLoad
    }

    override fun show(activity: Activity?, viewGroup: ViewGroup?) {
        if (!activity?.isDestroyed!! && adView != null) {
            // Clearing the host first leaves the ad container as its only child.
            viewGroup?.removeAllViews()
            viewGroup?.addView(adView)
        }
    }

    private fun startLoad() {
        ActivityManager.peek()?.runOnUiThread {
            // The cast needs adView to be non-null, which in turn needs a non-null context in
            // loadCustomNetworkAd.
            adSuyiSplashAd = ADSuyiSplashAd(ActivityManager.peek()!!, adView as ViewGroup)
            adSuyiSplashAd?.setListener(this)
            adSuyiSplashAd?.loadAd(adId)
        } ?: mLoadListener?.onAdLoadError("", "no activity available for loading")
    }

    override fun onAdExpose(adSuyiAdInfo: ADSuyiAdInfo?) {
        LogUtil.i(TAG, "onAdExpose")
        mImpressionListener?.onSplashAdShow()
    }

    override fun onAdClick(adSuyiAdInfo: ADSuyiAdInfo?) {
        LogUtil.i(TAG, "onAdClick")
        mImpressionListener?.onSplashAdClicked()
    }

    override fun onAdClose(adSuyiAdInfo: ADSuyiAdInfo?) {
        LogUtil.i(TAG, "onAdClose")
        // Close and skip both end the splash with onSplashAdDismiss.
        mImpressionListener?.onSplashAdDismiss()
    }

    override fun onAdFailed(adSuyiError: ADSuyiError?) {
        LogUtil.i(TAG, "onAdFailed：" + adSuyiError?.error + '-' + adSuyiError?.code)
        mLoadListener?.onAdLoadError(adSuyiError?.code.toString(), adSuyiError?.error)
    }

    override fun onAdReceive(adSuyiAdInfo: ADSuyiAdInfo?) {
        LogUtil.i(TAG, "onAdReceive")
        splashAdLoad = true
        mLoadListener?.onAdCacheLoaded()
    }

    override fun onAdSkip(adSuyiAdInfo: ADSuyiAdInfo?) {
        LogUtil.i(TAG, "onAdSkip")
        mImpressionListener?.onSplashAdDismiss()
    }

    override fun onADTick(countdownSeconds: Long) {
        // The countdown value is not logged or forwarded.
        LogUtil.i(TAG, "onADTick")
    }

    override fun getNetworkName(): String {
        return "DalleTia"
    }
}
