/*
 * Connects ADSuyi interstitial ads to the AnyThink custom interstitial adapter API.
 * loadCustomNetworkAd reads appId and adId from the server extras, then starts loading on the UI
 * thread of the top activity. The adapter registers itself as the ADSuyi listener, so SDK
 * callbacks flow back into AnyThink's load and impression listeners. onAdReceive stores the ad
 * info and reports the cache as loaded, and onAdReady sets the ready flag. show displays the
 * stored info, and destory releases both SDK objects.
 */
package com.dalletia

import android.app.Activity
import android.content.Context

import cn.admobiletop.adsuyi.ADSuyiSdk
import cn.admobiletop.adsuyi.ad.ADSuyiInterstitialAd
import cn.admobiletop.adsuyi.ad.data.ADSuyiInterstitialAdInfo
import cn.admobiletop.adsuyi.ad.error.ADSuyiError
import cn.admobiletop.adsuyi.ad.listener.ADSuyiInterstitialAdListener

import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter
import com.zennerix.framework.utils.ActivityManager
import com.zennerix.framework.utils.LogUtil

class DalletiaInterstitialAdapter : CustomInterstitialAdapter(), ADSuyiInterstitialAdListener {


    val TAG = "DalletiaInterstitialAdapter"
    var appId: String = ""
    var adId: String = ""
    var interstitialAd: ADSuyiInterstitialAd? = null
    var interstitialAdInfo: ADSuyiInterstitialAdInfo? = null

    /**
     * This flag is set to true only in onAdReady, and isAdReady returns it unchanged.
     */
    var interstitialAdLoad = false

    override fun loadCustomNetworkAd(context: Context?, serverExtra: MutableMap<String, Any>?, localExtra: MutableMap<String, Any?>?) {
        // serverExtra must be non-null, because the !! throws otherwise, and both values must be
        // non-null Strings. If either key is missing, a load error is reported instead.
        if (serverExtra!!.containsKey("appId") && serverExtra!!.containsKey("adId")) {
            appId = (serverExtra!!.get("appId") as String?)!!
            adId = (serverExtra!!.get("adId") as String?)!!
            startLoad()
        } else {
            //app_id or slot_id is empty!
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "app_id or slot_id is empty!")
            }
        }
    }

    override fun destory() {
        interstitialAd?.release()
        interstitialAd = null
        interstitialAdInfo?.release()
        interstitialAdInfo = null
    }

    override fun getNetworkName(): String {
        return "DalleTia"
    }

    override fun getNetworkPlacementId(): String {
        return adId
    }

    override fun getNetworkSDKVersion(): String {
        return ADSuyiSdk.getInstance().sdkVersion
    }

    override fun isAdReady(): Boolean {
        return interstitialAdLoad
    }

    override fun show(activity: Activity?) {
        interstitialAdInfo?.apply {
            activity?.let {
                // Nothing is shown when no ad info has arrived through onAdReceive or when the
                // activity is null.
                interstitialAdInfo?.showInterstitial(it)
            }
        }

    }


    private fun startLoad(){
        // When no activity is on the stack, no load is started and the load error callback
        // follows.
        var activity = ActivityManager.peek()
        if (activity == null) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "no activity available")
            }
            return
        }
        // The ad is created and loaded on the UI thread. peek is read again inside the Runnable,
        // and if the stack is empty by then, the run throws.
        activity?.runOnUiThread(object:Runnable{
            override fun run() {
                interstitialAd = ADSuyiInterstitialAd(ActivityManager.peek() ?: throw NullPointerException())
                interstitialAd?.setListener(this@DalletiaInterstitialAdapter)
                interstitialAd?.loadAd(adId)
            }

        })
    }



    override fun onAdExpose(interstitialAdInfo: ADSuyiInterstitialAdInfo?) {
        LogUtil.i(TAG,"onAdExpose")
        // Impression events are forwarded only when AnyThink has set mImpressListener; the click
        // and close callbacks below follow the same rule.
        if (mImpressListener!=null) {
            mImpressListener.onInterstitialAdShow()
        }
    }

    override fun onAdClick(interstitialAdInfo: ADSuyiInterstitialAdInfo?) {
        LogUtil.i(TAG,"onAdClick")
        if (mImpressListener!=null) {
            mImpressListener.onInterstitialAdClicked()
        }
    }

    override fun onAdClose(interstitialAdInfo: ADSuyiInterstitialAdInfo?) {
        LogUtil.i(TAG,"onAdClose")
        if (mImpressListener!=null) {
            mImpressListener.onInterstitialAdClose()
        }
    }

    override fun onAdFailed(adSuyiError: ADSuyiError?) {
        LogUtil.i(TAG,"onAdFailed:${adSuyiError?.error}-${adSuyiError?.code}")
        if (mLoadListener!=null) {
            // When the error is null, the code becomes the string "null", because toString is
            // called on a nullable value.
            mLoadListener.onAdLoadError(adSuyiError?.code.toString(), adSuyiError?.error)
        }
    }

    override fun onAdReceive(interstitialAdInfo: ADSuyiInterstitialAdInfo?) {
        LogUtil.i(TAG,"onAdReceive")
        // The info is stored before notifying, so a show triggered by onAdCacheLoaded finds it.
        this.interstitialAdInfo = interstitialAdInfo
        if (mLoadListener!=null) {
            mLoadListener.onAdCacheLoaded()
        }
    }

    override fun onAdReady(interstitialAdInfo: ADSuyiInterstitialAdInfo?) {
        LogUtil.i(TAG,"onAdReady")
        interstitialAdLoad = true
    }
}
