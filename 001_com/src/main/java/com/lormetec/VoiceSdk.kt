package com.lormetec

import com.zennerix.framework.utils.ContextHolder
import com.meltara.speech.voicereadsdk.bean.VoiceConfig
import com.meltara.speech.voicereadsdk.entrance.SpeechVoiceSdk

object VoiceSdk {
    /**
     * 初始化
     */
    fun init(){
        // Credentials and display flags are fixed here; showToast controls the SDK's own result
        // toasts, separate from the toasts in LormeTec.
        val config = VoiceConfig.Builder()
            .appId("YOUR_APP_ID") //申请的 appId
            .appSecret("YOUR_APP_SECRET") //申请的 secret
            .showToast(true) //是否显示结果toast
            .debug(false) //debug 模式
            .showLoadingView(true) //展示广告时是否自带loadingview
            .build()
        // Uses the application-wide context from ContextHolder, so init can run before any
        // Activity exists.
        SpeechVoiceSdk.init(ContextHolder.getContext(), config)
    }
}
