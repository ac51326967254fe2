/*
 * Plugs the FenmeTor SDK into the mediation framework as a custom native ad source.
 * loadCustomNetworkAd checks and stores the server parameters, then startLoad sends the request
 * with this adapter as its load listener. The SDK answers through onADLoaded or onAdFailed, and
 * both report to the framework's mLoadListener. A successful load is wrapped as a single
 * FenmeTorNativeAd.
 */
package com.fenmetor

import android.content.Context

import com.anythink.nativead.unitgroup.api.CustomNativeAd
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter
import com.zennerix.framework.utils.ContextHolder
import com.zennerix.framework.utils.LogUtil
import com.telrono.advlib.api.FenmeTorAdManager
import com.telrono.advlib.core.AdRequestParam
import com.telrono.advlib.core.IMultiAdObject

class FenmeTorNativeAdapter : CustomNativeAdapter(), AdRequestParam.ADLoadListener {
    var appId: String = ""
    var adId: String = ""

    var TAG = "FenmeTorNativeAdapter"

    override fun loadCustomNetworkAd(
        context: Context?,
        params: MutableMap<String, Any>?,
        localParams: MutableMap<String, Any>?
    ) {

        if (params == null) {
            throw NullPointerException()
        }
        // Only key presence is checked here, so a key holding null makes the lines below throw
        // NullPointerException, and a non-String value fails the cast with ClassCastException.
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

    private fun startLoad() {

        val requestParam = AdRequestParam.Builder()
            .adslotID(adId)
            .adType(3)
            .adLoadListener(this)
            .build()
        FenmeTorAdManager.getInstance().createAdRequest().invokeADV(requestParam)
    }

    override fun getNetworkName(): String {
        return "FenmeTor"
    }

    /**
     * This returns the slot id used in the request.
     */
    override fun getNetworkPlacementId(): String {
        return adId
    }

    override fun getNetworkSDKVersion(): String {
        return "v3.4"
    }

    override fun onADLoaded(adModel: IMultiAdObject?) {
        LogUtil.i(TAG, "onADLoaded")
        val nativeAdList: MutableList<CustomNativeAd> = ArrayList()
        // Uses the process-wide context from ContextHolder, not the context given to
        // loadCustomNetworkAd, and passes adModel on even when it is null.
        nativeAdList.add(FenmeTorNativeAd(ContextHolder.getContext(), adId, adModel))
        if (mLoadListener != null) {
            mLoadListener.onAdCacheLoaded(*nativeAdList.toTypedArray())
        }
    }

    override fun onAdFailed(errorMsg: String?) {
        LogUtil.i(TAG, "onAdFailed:$errorMsg")
        if (mLoadListener != null) {
            mLoadListener.onAdLoadError("", errorMsg)
        }
    }

    /**
     * The adapter keeps no ad object, since the loaded one is handed to FenmeTorNativeAd, so there
     * is nothing to release here.
     */
    override fun destory() {

    }
}
