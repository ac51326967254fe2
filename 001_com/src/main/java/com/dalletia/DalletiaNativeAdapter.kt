/*
 * Adapts an ADSuyi native express ad to the AnyThink custom native adapter contract.
 * loadCustomNetworkAd reads appId and adId from serverExtra and creates the FrameLayout container.
 * startLoad then builds and loads the ADSuyiNativeAd on the UI thread of the activity at the top
 * of ActivityManager. The anonymous ADSuyi listener carries results back: a received express ad is
 * rendered into adView and handed to mLoadListener wrapped in DalletiaNativeExpressAd, while
 * failures go to onAdLoadError. adView and dalletiaNativeExpressAd are shared between the load
 * path and later callbacks, so loadCustomNetworkAd has to run before any callback arrives.
 */
package com.dalletia

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import cn.admobiletop.adsuyi.ADSuyiSdk
import cn.admobiletop.adsuyi.ad.ADSuyiNativeAd
import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeAdInfo
import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeExpressAdInfo
import cn.admobiletop.adsuyi.ad.entity.ADSuyiAdSize
import cn.admobiletop.adsuyi.ad.entity.ADSuyiExtraParams
import cn.admobiletop.adsuyi.ad.error.ADSuyiError
import cn.admobiletop.adsuyi.ad.listener.ADSuyiNativeAdListener
import cn.admobiletop.adsuyi.util.ADSuyiViewUtil

import com.anythink.nativead.unitgroup.api.CustomNativeAdapter
import com.zennerix.framework.utils.ActivityManager
import com.zennerix.framework.utils.ContextHolder
import com.zennerix.framework.utils.LogUtil

import utils.ScreenUtils

/**
 * Bridges the ADSuyi native express ad into the custom native adapter. The ad is rendered into
 * adView, which is then passed on wrapped in DalletiaNativeExpressAd.
 */
class DalletiaNativeAdapter : CustomNativeAdapter() {

    val TAG = DalletiaNativeAdapter::class.simpleName
    var adSuyiNativeAd: ADSuyiNativeAd? = null
    var adView: FrameLayout? = null
    var dalletiaNativeExpressAd: DalletiaNativeExpressAd? = null
    /**
     * Empty until loadCustomNetworkAd succeeds; getNetworkPlacementId reports this value and
     * startLoad loads it.
     */
    var adId = ""
    var appId = ""

    override fun loadCustomNetworkAd(
        context: Context?,
        serverExtra: Map<String, Any>?,
        localExtra: MutableMap<String, Any>?
    ) {
        // Both keys must be present. A present key whose value is null or not a String throws on
        // the cast or on !! rather than reaching the error callback.
        if (serverExtra!!.containsKey("appId") && serverExtra.containsKey("adId")) {
            appId = (serverExtra["appId"] as String?)!!
            adId = (serverExtra["adId"] as String?)!!
            // onAdReceive dereferences adView with !!, so rendering needs a non-null context here.
            adView = if (context != null) FrameLayout(context) else null
            startLoad()
        } else {
            mLoadListener?.onAdLoadError("", "app_id or slot_id is empty!")
        }
    }

    /**
     * Only the ADSuyi ad is released and cleared; adView and the wrapper keep their references.
     */
    override fun destory() {
        adSuyiNativeAd?.release()
        adSuyiNativeAd = null
    }

    override fun getNetworkPlacementId(): String {
        return adId
    }

    override fun getNetworkSDKVersion(): String {
        return ADSuyiSdk.getInstance().sdkVersion
    }

    /**
     * Runs on the UI thread of the top tracked activity. If no activity is tracked, nothing loads
     * and the load error callback fires.
     */
    private fun startLoad() {
        ActivityManager.peek()?.runOnUiThread {
            // The ad is bound to whichever activity is on top when the runnable executes, which is
            // read again here.
            adSuyiNativeAd = ADSuyiNativeAd(ActivityManager.peek()!!)
            // Width is the screen width minus 32dp, height 0. For example, a 1080px screen where
            // dp2px(32f) gives 96 yields a width of 984px.
            val adSize = ADSuyiAdSize(ScreenUtils.getScreenWidth(ContextHolder.getContext()) - ScreenUtils.dp2px(32f), 0)
            val builder = ADSuyiExtraParams.Builder().adSize(adSize)
                .nativeAdPlayWithMute(false)
            val extraParams = builder.build()
            // Params and listener must be set before loadAd below, or the load would run without
            // them.
            adSuyiNativeAd?.setLocalExtraParams(extraParams)
            adSuyiNativeAd?.setListener(object : ADSuyiNativeAdListener {
                override fun onAdExpose(adSuyiNativeAdInfo: ADSuyiNativeAdInfo?) {
                    LogUtil.i(TAG, "onAdExpose")
                    // Expose, click and close reach the wrapper only after a successful
                    // onAdReceive has created dalletiaNativeExpressAd.
                    dalletiaNativeExpressAd?.show()
                }

                override fun onAdClick(adSuyiNativeAdInfo: ADSuyiNativeAdInfo?) {
                    LogUtil.i(TAG, "onAdClick")
                    dalletiaNativeExpressAd?.clickAd()
                }

                override fun onAdClose(adSuyiNativeAdInfo: ADSuyiNativeAdInfo?) {
                    LogUtil.i(TAG, "onAdClose")
                    // A close is reported to AnyThink as a dislike, then the wrapper is destroyed.
                    dalletiaNativeExpressAd?.notifyAdDislikeClick()
                    dalletiaNativeExpressAd?.destroy()
                }

                override fun onAdFailed(adSuyiError: ADSuyiError?) {
                    LogUtil.i(TAG, "onAdFailed:" + adSuyiError?.code + " " + adSuyiError?.error)
                    // A null error gives the code string "null" and a null message.
                    mLoadListener?.onAdLoadError(adSuyiError?.code.toString(), adSuyiError?.error)
                }

                override fun onAdReceive(adInfoList: MutableList<ADSuyiNativeAdInfo>?) {
                    LogUtil.i(TAG, "onAdReceive")
                    // Only the first ad is used; an empty list throws on get(0).
                    val adInfo = adInfoList?.get(0)
                    if (adInfo?.isNativeExpress!! && adInfo != null) {
                        val expressAdInfo = adInfo as ADSuyiNativeExpressAdInfo
                        // The express view is taken with adView as its container, attached to it,
                        // and only then rendered into it.
                        val expressAdView: View = expressAdInfo.getNativeExpressAdView(adView!!)
                        ADSuyiViewUtil.addAdViewToAdContainer(adView, expressAdView)
                        expressAdInfo.render(adView!!)
                        // Without a load listener no wrapper is created, so later expose, click
                        // and close callbacks do nothing.
                        if (mLoadListener != null) {
                            dalletiaNativeExpressAd = DalletiaNativeExpressAd(adView)
                            mLoadListener?.onAdCacheLoaded(dalletiaNativeExpressAd)
                        }
                    } else {
                        mLoadListener?.onAdLoadError("", "ad is not native express")
                    }

                }

                override fun onRenderFailed(adSuyiNativeAdInfo: ADSuyiNativeAdInfo?, adSuyiError: ADSuyiError?) {
                    LogUtil.i(TAG, "onRenderFailed:" + adSuyiError?.code + " " + adSuyiError?.error)
                    mLoadListener?.onAdLoadError(adSuyiError?.code.toString(), adSuyiError?.error)
                }
            })
            adSuyiNativeAd?.loadAd(adId)
        } ?: mLoadListener?.onAdLoadError("", "no activity available for loading")
    }

    override fun getNetworkName(): String {
        return "DalleTia"
    }
}
