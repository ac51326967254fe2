/*
 * Loads and shows a TopOn splash ad, passing its load, failure and dismiss callbacks to one
 * registered listener. State lives in this singleton. load builds a new ATSplashAd, sets the
 * orientation and container size, then requests the ad. The load callback sets loadSuccess, which
 * show later returns. Register the listener before load, because any callback that arrives while
 * it is null is dropped by the safe calls.
 */
package com.lanvadex

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Point
import android.view.ViewGroup
import android.view.WindowManager
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.network.toutiao.TTATInitManager
import com.anythink.network.toutiao.TTATRequestInfo
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdListener
import com.anythink.splashad.api.IATSplashEyeAd
import com.zennerix.framework.utils.LogUtil
import tool.ToolCommon
import java.util.HashMap

/**
 * 开屏广告
 */
object TopOnSplash {
    var splash: ATSplashAd? = null
    /**
     * Becomes true on a load callback that did not time out, and is the value show reports.
     */
    var loadSuccess = false
    /**
     * Only one listener is kept; registering again replaces the previous one.
     */
    var listener: TopOnSplashAdListener? = null
    fun load(
        context: Activity, container: ViewGroup, timeOut: Int
    ) {
        LogUtil.i("TopOnSplash","load")
        // Direct download on the Toutiao adapter is switched off before the SDK is initialised and
        // the request is built.
        TTATInitManager.getInstance().isOpenDirectDownload = false
        TopOnSdk.init(context)
        val ttRequestInfo = TTATRequestInfo(
            "YOUR_TT_APP_ID",
            "YOUR_TT_SLOT_ID", false
        )
        ttRequestInfo.adSourceId = "YOUR_AD_SOURCE_ID"

        // topOn活动Id
        splash = ATSplashAd(
            context, TopOnSdk.topSplashId, ttRequestInfo, object :
                ATSplashAdListener {
                override fun onAdLoaded(isTimeout: Boolean) {
                    // A load callback flagged as timed out changes neither the flag nor the
                    // listener, so the caller hears of a timeout only through onAdLoadTimeout.
                    if (!isTimeout) {
                        loadSuccess = true
                        listener?.onAdLoad()
                        LogUtil.i("TopOnSplash","onAdLoaded")
                    }
                }

                override fun onAdLoadTimeout() {
                    LogUtil.i("TopOnSplash","onAdLoadTimeout")
                    listener?.onError()
                }

                override fun onNoAdError(adError: AdError?) {
                    LogUtil.i("TopOnSplash","onNoAdError: code-${adError?.code} msg-${adError?.fullErrorInfo}")
                    listener?.onError()
                }

                override fun onAdShow(adInfo: ATAdInfo?) {
                    LogUtil.i("TopOnSplash","onAdShow")
                }

                override fun onAdClick(adInfo: ATAdInfo?) {
                    LogUtil.i("TopOnSplash","onAdClick")
                }

                override fun onAdDismiss(adInfo: ATAdInfo?, iatSplashEyeAd: IATSplashEyeAd?) {
                    LogUtil.i("TopOnSplash","onAdDismiss")
                    listener?.onClose()
                }
            }, timeOut
        )

        val configuration = context.resources.configuration
        // A landscape configuration locks the activity to either landscape direction by sensor.
        // Any other orientation, portrait included, leaves the choice to the system.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            context.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            context.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        // The container is sized to the real display size in pixels, system bars included. For
        // example, a 1080x2400 display gives a 1080x2400 container.
        val screenSize = Point()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(
            screenSize
        )
        val iv: ViewGroup.LayoutParams = container.layoutParams
        iv.width = screenSize.x
        iv.height = screenSize.y
        container.layoutParams = iv
        // These local extras give the request the screen size from ToolCommon and a false
        // click-confirm flag, and must be set before loadAd.
        val innerMap:MutableMap<String, Any> = HashMap()
        innerMap["key_width"] = ToolCommon.getScreenWidth(context)
        innerMap["key_height"] = ToolCommon.getScreenHeight(context)
        innerMap["ad_click_confirm_status"] = false
        splash?.setLocalExtra(innerMap)

        splash?.loadAd()
    }

    /**
     * Display is requested even if nothing has loaded, and the result is loadSuccess, not whether
     * the ad was actually shown.
     */
    fun show(context: Activity, container: ViewGroup): Boolean {
        splash?.show(context, container)
        return loadSuccess
    }

    /**
     * 设置监听
     */
    fun setTopOnSplashAdListener(listener: TopOnSplashAdListener) {
        this.listener = listener

    }

    /**
     * 监听
     */
    interface TopOnSplashAdListener {

        /**
         * 广告加载成功
         */
        fun onAdLoad() {}

        /**
         * 广告失败
         */
        fun onError()

        /**
         * 广告展示点击跳过按钮
         */
        fun onSkip() {}

        /**
         * 广告展示时间结束
         */
        fun onTimeOver() {}

        /**
         * 广告被点击
         */
        fun onAdClicked() {}

        /**
         * 广告被关闭时回调
         */
        fun onClose()
    }
}
