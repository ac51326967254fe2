// Stand-in for the Adtalos reward-video SDK: there is no ad network, so every load answers onError.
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
        Log.i("AdtalosVideo", if (AdtalosSdk.inited) "no ad for $id" else "AdtalosSdk is not initialised")
        Handler(Looper.getMainLooper()).post { listener?.onError() }
    }

    interface AdtalosRewardAdListener {
        fun onClose()
        fun onError()
    }
}
