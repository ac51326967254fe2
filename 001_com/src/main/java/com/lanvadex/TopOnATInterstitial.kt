/*
 * Keeps one AnyThink interstitial ad and one listener in shared object state, and forwards the
 * ad's callbacks to that listener. load must run first: it calls TopOnSdk.init, creates the
 * ATInterstitial for the placement, attaches the callback object and starts a request. showAd then
 * shows the ad if it is ready, or starts another request if not. Each close starts a fresh load,
 * so the next showAd can find an ad ready.
 */
package com.lanvadex

import android.app.Activity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.zennerix.framework.utils.LogUtil

object TopOnATInterstitial {

    /**
     * Replaced by every load call and null until the first one, so showAd and show do nothing
     * before load has run.
     */
    var mInterstitialAd: ATInterstitial? = null
    var listener: TopOnATInterstitialListener? = null

    fun load(
        context: Activity,
        placementId: String,
        codeId: String = ""
    ) {
        TopOnSdk.init(context)

        mInterstitialAd = ATInterstitial(context, placementId)
        mInterstitialAd?.setAdListener(object : ATInterstitialListener {
            override fun onInterstitialAdLoaded() {
                listener?.onShow()
                LogUtil.i("TopOnATInterstitial", "onInterstitialAdLoaded")
            }

            override fun onInterstitialAdLoadFail(adError: AdError?) {
                // A null error becomes an empty string, so onError never receives null.
                listener?.onError(adError?.fullErrorInfo ?: "")
                LogUtil.i("TopOnATInterstitial", "onInterstitialAdLoadFail  msg:${adError?.fullErrorInfo}")
            }

            override fun onInterstitialAdClicked(atAdInfo: ATAdInfo?) {
                LogUtil.i("TopOnATInterstitial", "onInterstitialAdClicked")
                listener?.onClick()
            }

            override fun onInterstitialAdShow(atAdInfo: ATAdInfo?) {
                LogUtil.i("TopOnATInterstitial", "onInterstitialAdShow")
            }

            override fun onInterstitialAdClose(atAdInfo: ATAdInfo?) {
                LogUtil.i("TopOnATInterstitial", "onInterstitialAdClose")
                listener?.onClose()
                // Requests the next ad right after a close, reusing the same instance and
                // listener.
                mInterstitialAd?.load()
            }

            override fun onInterstitialAdVideoStart(atAdInfo: ATAdInfo?) {
                LogUtil.i("TopOnATInterstitial", "onInterstitialAdVideoStart")
            }

            override fun onInterstitialAdVideoEnd(atAdInfo: ATAdInfo?) {
                LogUtil.i("TopOnATInterstitial", "onInterstitialAdVideoEnd")
            }

            override fun onInterstitialAdVideoError(adError: AdError?) {
                listener?.onError(adError?.fullErrorInfo?: "")
                LogUtil.i("TopOnATInterstitial", "onInterstitialAdVideoError msg:${adError?.fullErrorInfo}")
            }
        })
        mInterstitialAd?.load()
    }

    fun showAd(activity: Activity) {
        if (activity.isDestroyed)
            return
        // A null ad counts as not ready, and then the load call below is skipped as well.
        val isReady = mInterstitialAd?.isAdReady == true
        if (isReady) {
            this.show(activity)
        } else {
            // When the ad is not ready, a request starts and nothing is shown; the caller has to
            // call showAd again later.
            mInterstitialAd?.load()
        }
    }

    fun show(activity: Activity) {
        mInterstitialAd?.show(activity)
    }

    interface TopOnATInterstitialListener {
        fun onShow() {}
        fun onClick() {}
        fun onError(msg: String) {}
        fun onClose() {}
    }

    fun setTopOnATInterstitialListener(listener: TopOnATInterstitialListener) {
        this.listener = listener
    }

}
