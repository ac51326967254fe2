/*
 * Loads one ad for a given slot, renders it into a caller-supplied container and passes its events
 * to a single callback. load builds the request from the IconFloatBean: the slot id, plus the
 * description under "reward_des". The load callback then binds the returned object to the
 * container, with this object as both state and event listener. Because this is a singleton, every
 * load shares the same listener, so setIconListener should run before load for callbacks to
 * arrive.
 */
package com.fenmetor

import android.os.Bundle
import android.view.ViewGroup

import com.zennerix.framework.utils.LogUtil
import com.telrono.advlib.api.FenmeTorAdManager
import com.telrono.advlib.core.AdRequestParam
import com.telrono.advlib.core.IMultiAdObject
import com.telrono.advlib.core.IMultiAdRequest

import pojo.IconFloatBean

object FenmeTorIcon : IMultiAdObject.ADEventListener, IMultiAdObject.ADStateListener {

    var TAG: String = "FenmeTorIcon"
        private set
    var listener: IconFloatListener? = null

    fun load(container: ViewGroup, model: IconFloatBean) {

        val bundle = Bundle()
        bundle.run {
            putString("reward_des", model.descText)
        }

        val params: AdRequestParam =
            AdRequestParam.Builder()
                .adslotID(model.id)
                .adType(3)
                .adLoadListener(object : AdRequestParam.ADLoadListener {
                    override fun onADLoaded(adModel: IMultiAdObject?) {
                        LogUtil.i(TAG, "onADLoaded")
                        // Both calls are skipped when the SDK hands back null, so nothing is shown
                        // and no error reaches the listener.
                        adModel?.setADStateListener(this@FenmeTorIcon)
                        adModel?.bindView(container, this@FenmeTorIcon)
                    }

                    override fun onAdFailed(errorMsg: String?) {
                        LogUtil.i(TAG, "errorMsg:$errorMsg")
                        listener?.onError(errorMsg)
                    }
                })
                .extraBundle(bundle)
                .build()
        val requestInstance: IMultiAdRequest? =
            FenmeTorAdManager.getInstance().createAdRequest()
        requestInstance?.invokeADV(params)
    }

    override fun onAdEvent(eventCode: Int, bundle: Bundle) {
        // Only event code 1 reaches the listener and the log; any other code is dropped.
        if (eventCode == 1) {
            listener?.onEvent()
            LogUtil.i(
                "fenmetor",
                "收到广告回调 事件:" + eventCode + " 广告栏位：" +
                        bundle.getString("adslot_id")
            )
        }
    }

    override fun onAdClick() {
        listener?.onClick()
    }

    override fun onADExposed() {

    }

    override fun onAdFailed(msg: String?) {
        LogUtil.i(TAG, "onAdFailed:$msg")
        listener?.onError(msg)
    }

    fun setIconListener(listener: IconFloatListener) {
        this.listener = listener
    }

    interface IconFloatListener {
        fun onEvent() {}
        fun onClick() {}
        fun onError(msg: String?) {}
    }
}
