// Stand-in for the Adtalos reward-video SDK: a load with an ad id, once the SDK is started, fills with a placeholder ad
// that plays to its end and closes (onClose); an empty id, or a load before the start, answers onError.
package com.adtalos

import android.os.Handler
import android.os.Looper
import android.util.Log

object AdtalosVideo {
    private var listener: AdtalosRewardAdListener? = null

    fun setAdtalosRewardAdListener(listener: AdtalosRewardAdListener) {
        this.listener = listener
    }

    fun load(id: String?) {
        val fills = AdtalosSdk.inited && !id.isNullOrEmpty()
        Log.i("AdtalosVideo", if (fills) "placeholder ad for $id" else "no ad: AdtalosSdk is not started or the id is empty")
        Handler(Looper.getMainLooper()).post { if (fills) listener?.onClose() else listener?.onError() }
    }

    interface AdtalosRewardAdListener {
        fun onClose()
        fun onError()
    }
}
