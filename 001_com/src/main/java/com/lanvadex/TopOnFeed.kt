/*
 * Manages one native feed ad through shared object state: an ATNative loader, the current
 * NativeAd, a reusable ATNativeAdView, its size and a listener. load creates the loader and view,
 * configNativeAd passes the size, and requestAd or reloadAd fetch an ad. showAd renders whatever
 * ad the loader holds into a container. When showAd finds no ad, it requests one and sets
 * isNativeNull, so the next load result is reported once to the listener. Each impression starts
 * the next request, so a later showAd call can find a fresh ad.
 */
package com.lanvadex

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.NativeAd
import com.zennerix.framework.utils.ActivityManager
import com.zennerix.framework.utils.ContextHolder
import com.zennerix.framework.utils.LogUtil
import tool.ToolCommon
import java.util.HashMap

object TopOnFeed {

    /**
     * Read by reloadAd; while it is empty, reloadAd keeps the current loader instead of rebuilding
     * it.
     */
    var feedAdId = ""
    /**
     * Height passed to configNativeAd on reload; 0 or less selects the default height there.
     */
    var adHeight = 0

    var atNatives: ATNative? = null
    var mNativeAd: NativeAd? = null
    var anyThinkNativeAdView: ATNativeAdView? = null
    var adViewWidth = 0
    var adViewHeight = 0

    var listener: TopOnFeedAdListener? = null

    // 广告是否加载成功
    var adLoaded = false

    /**
     * 主动停止展示广告
     */
    var forceStop = false

    // 是否加载广告为空
    var isNativeNull = false

    /**
     * The last container given to showAd; the ad view is added to this one.
     */
    var container: ViewGroup? = null

    fun load(placementId: String) {
        TopOnSdk.init(ContextHolder.getContext())
        atNatives = ATNative(ContextHolder.getContext(), placementId, object : ATNativeNetworkListener {
            // The listener is told only when showAd earlier found no ad; clearing the flag makes
            // that notice happen once.
            override fun onNativeAdLoaded() {
                adLoaded = true
                LogUtil.i("TopOnFeed", "onNativeAdLoaded")
                if (isNativeNull) {
                    listener?.loadCompleted()
                    isNativeNull = false
                }
            }

            override fun onNativeAdLoadFail(adError: AdError?) {
                LogUtil.i("TopOnFeed", "onNativeAdLoadFail:${adError?.code}---${adError?.fullErrorInfo}")
                if (isNativeNull) {
                    listener?.onError()
                    isNativeNull = false
                }
            }
        })

        // Every load replaces the view, so a view still held by an earlier container is not
        // reused.
        anyThinkNativeAdView = ATNativeAdView(ActivityManager.peek())
    }

    fun configNativeAd(width: Int, height: Int) {
        // Does nothing until load has created the loader.
        if (atNatives != null) {
            val paddingH = ToolCommon.dp2px(15f)
            // Zero or a negative width falls back to the screen width minus 15 dp on each side;
            // for example, if dp2px(15f) returns 45 on a 1080-pixel screen, the width is 1080 - 90
            // = 990.
            adViewWidth = if (width <= 0) {
                ContextHolder.getContext().resources.displayMetrics.widthPixels - paddingH * 2
            } else {
                width
            }
            // The same fallback rule applies to height: dp2px(300f) minus both paddings.
            adViewHeight = if (height <= 0) {
                ToolCommon.dp2px(300f) - paddingH * 2
            } else {
                height
            }
            val localExtra = HashMap<String, Any>()
            localExtra["key_width"] = adViewWidth
            localExtra["key_height"] = adViewHeight
            localExtra["tt_image_height"] = 0
            localExtra["gdtad_height"] = -2
            atNatives!!.setLocalExtra(localExtra)
        }
    }

    fun requestAd() {
        atNatives?.makeAdRequest()
    }

    fun showAd(adContainer: ViewGroup) {
        LogUtil.d("------------------------forceStop:$forceStop")
        // A forced stop returns before the container is cleared, so whatever it already shows
        // stays in place.
        if (forceStop) {
            return
        }
        // Clearing comes before the loader check, so with no loader the container is left empty.
        adContainer.removeAllViews()
        this.container = adContainer
        if (atNatives == null) {
            return
        }
        val nativeAd = atNatives?.nativeAd

        if (nativeAd != null) {
            anyThinkNativeAdView?.removeAllViews()
            // A view that already has a parent is first detached from it, then added to this
            // container.
            (anyThinkNativeAdView!!.parent as? ViewGroup)?.removeView(anyThinkNativeAdView)
            if (anyThinkNativeAdView!!.parent == null) {
                val lp = FrameLayout.LayoutParams(adViewWidth, adViewHeight)
                container?.addView(anyThinkNativeAdView, lp)
            } else {
                reloadAd()
                isNativeNull = true
            }
            // Compared by reference: the previous ad is destroyed only when the loader returns a
            // different object, so showing the same ad again keeps it alive.
            if (mNativeAd !== nativeAd) mNativeAd?.destory()
            mNativeAd = nativeAd
            nativeAd.setNativeEventListener(object : ATNativeEventListener {
                override fun onAdImpressed(view: ATNativeAdView?, atAdInfo: ATAdInfo?) {
                    listener?.onExposed()
                    // Each impression starts loading the next ad while this one stays on screen.
                    this@TopOnFeed.reloadAd()
                    LogUtil.i("TopOnFeed", "onAdImpressed")
                }

                override fun onAdClicked(view: ATNativeAdView?, atAdInfo: ATAdInfo?) {
                    LogUtil.i("TopOnFeed", "onAdClicked")
                }

                override fun onAdVideoStart(view: ATNativeAdView?) {
                    LogUtil.i("TopOnFeed", "onAdVideoStart")
                }

                override fun onAdVideoEnd(view: ATNativeAdView?) {
                    LogUtil.i("TopOnFeed", "onAdVideoEnd")
                }

                override fun onAdVideoProgress(view: ATNativeAdView?, progress: Int) {

                }

            })
            mNativeAd?.setDislikeCallbackListener(object : ATNativeDislikeListener() {
                override fun onAdCloseButtonClick(view: ATNativeAdView?, atAdInfo: ATAdInfo?) {
                    // Only an attached view is removed and reported, so a second close on a
                    // detached view does nothing.
                    if (view != null && view.parent != null) {
                        listener?.onClose()
                        (view.parent as ViewGroup).removeView(view)
                    }
                }
            })

            val atNativeView = TONativeRender(ContextHolder.getContext())
            // Rendering fills the shared ad view first; prepare then registers the render's
            // clickView for click handling.
            nativeAd.renderAdView(anyThinkNativeAdView, atNativeView)
            nativeAd.prepare(anyThinkNativeAdView, atNativeView.clickView, null)
        } else {
            // There is no ad, so request one and set the flag so that the next load callback
            // reaches the listener.
            TopOnFeed.reloadAd()
            isNativeNull = true
        }
    }

    fun reloadAd() {
        // With an id, load rebuilds the loader and ad view, and configNativeAd sets the width to
        // the screen width minus 32 dp and the height to adHeight; without an id, the existing
        // loader and size are kept.
        if (!TextUtils.isEmpty(feedAdId)) {
            this.load(feedAdId)
            configNativeAd(ToolCommon.getScreenWidth(ContextHolder.getContext()) - ToolCommon.dp2px(32f), adHeight)
        }
        // Runs in both cases; it does nothing if no loader was ever created.
        atNatives?.makeAdRequest()
    }

    /**
     * 释放广告资源
     */
    fun destory() {
        mNativeAd?.destory()
    }

    fun setTopOnFeedAdListener(listener: TopOnFeedAdListener) {
        this.listener = listener
    }

    fun forceStop(stop: Boolean) {
        LogUtil.d("------------------------stop:$stop")
        // Read only at the start of showAd, so an ad already in a container is not removed by
        // setting it.
        forceStop = stop
    }

    interface TopOnFeedAdListener {
        /**
         * 加载完成
         */
        fun loadCompleted() {}

        fun onExposed() {}

        fun onError() {}

        fun onClose() {}

    }

}
