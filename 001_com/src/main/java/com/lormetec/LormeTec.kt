/*
 * Loads a speech-read ad through SpeechVoiceSdk and shows it as soon as it loads, then passes the
 * outcome to one shared VoiceListener. load sets up two nested callbacks. The load listener starts
 * the show. The show listener forwards reward, close and error events, and it also fills in the
 * reward name and amount the SDK asks for at each read step. The callbacks read listener only when
 * they fire, so setVoiceListener must be called before those events arrive. A later call replaces
 * the listener for every callback still pending.
 */
package com.lormetec

import android.content.Context
import android.text.TextUtils
import com.zennerix.framework.utils.LogUtil
import com.zennerix.framework.utils.ToastUtil
import com.google.gson.Gson
import com.meltara.speech.voicereadsdk.bean.AdReward
import com.meltara.speech.voicereadsdk.bean.AdSlot
import com.meltara.speech.voicereadsdk.entrance.SpeechVoiceSdk
import com.meltara.speech.voicereadsdk.entrance.LormeTecListener
import com.meltara.speech.voicereadsdk.entrance.LormeTecLoadListener
import pojo.VoiceAdBean

object LormeTec {
    /**
     * One receiver shared by every load; while it is null, events are only logged and toasted.
     */
    var listener :VoiceListener? = null
    /**
     * unit, firstReward and secondReward are captured by the callbacks and used only in
     * getRewardInfo. The amounts must be numeric strings such as "10" or "2.5", because they are
     * parsed with toFloat.
     */
    fun load(context:Context,unit:String?,firstReward:String?,secondReward:String?){
        SpeechVoiceSdk.getAdManger().loadLormeTec(
            context, AdSlot.Builder().build(),
            object : LormeTecLoadListener {
                override fun onAdLoadSuccess(eCPM: Float, maxReadNum: Int, surplusReadNum: Int) {
                    //加载成功后展示广告
                    LogUtil.i("SpeechVoiceSdk", "onAdLoadSuccess")
                    // The show starts inside the load success callback, so each successful load
                    // leads straight to one show with no separate step.
                    SpeechVoiceSdk.getAdManger().showLormeTec(
                        context,
                        object : LormeTecListener {
                            override fun onAdShow() {
                                LogUtil.i("SpeechVoiceSdk", "onAdShow")
                            }
                            override fun onRewardVerify(
                                rewardName: String?,
                                rewardCount: Float,
                                step: Int
                            ) {
                                // A null reward name is written as an empty string, so the JSON
                                // always has a rewardName field next to the count and step.
                                val json = Gson().toJson(VoiceAdBean(rewardName?:"",rewardCount,step))
                                listener?.onReward(json)
                            }

                            override fun onAdClose() {
                                LogUtil.i("SpeechVoiceSdk", "onAdClose")
                                listener?.onClose()
                            }
                            override fun onAdError(code: Int) {
                                LogUtil.i("SpeechVoiceSdk", "onAdError:$code")
                                ToastUtil.showToast("广告加载失败或者朗读失败")
                                listener?.onError()
                            }

                            // The SDK calls this to fill in reward details. The same adReward
                            // object is returned after any changes, and a null input comes back as
                            // null.
                            override fun getRewardInfo(
                                randomReadTimes: Float,
                                adReward: AdReward?,
                                readNum: Int
                            ): AdReward? {
                                //传入奖励名称
                                if (!TextUtils.isEmpty(unit) && adReward != null) {
                                    adReward.rewardName = unit
                                }
                                // Step 1 uses firstReward, step 2 uses secondReward, and any other
                                // step falls back to firstReward. For example, readNum 3 with
                                // firstReward "10" sets rewardCount to 10.0. An empty or null
                                // value leaves the SDK's amount unchanged, and a non-numeric value
                                // throws NumberFormatException from toFloat.
                                when (readNum) {
                                    1 -> {
                                        //第一步朗读奖励信息
                                        if (!TextUtils.isEmpty(firstReward) && firstReward != null) {
                                            adReward?.rewardCount = firstReward.toFloat()
                                        }
                                    }
                                    2 -> {
                                        //第二步朗读奖励信息
                                        if (!TextUtils.isEmpty(secondReward) && secondReward != null) {
                                            adReward?.rewardCount = secondReward.toFloat()
                                        }
                                    }
                                    else -> {
                                        //其余步骤沿用第一步的奖励金额
                                        if (!TextUtils.isEmpty(firstReward) && firstReward != null) {
                                            adReward?.rewardCount = firstReward.toFloat()
                                        }
                                    }
                                }
                                return adReward
                            }
                        }
                    )
                }

                // A load failure reaches the same onError as a show failure, so the listener
                // cannot tell them apart. The toast includes the SDK message and code.
                override fun onAdLoadError(code: Int, message: String?) {
                    LogUtil.i("SpeechVoiceSdk", "onAdError:$code")
                    ToastUtil.showToast("广告加载失败 ："+message+" "+code+" ")
                    listener?.onError()
                }
            })
    }
    interface VoiceListener{
        fun onReward(result: String)

        fun onClose()

        /**
         * Has an empty default body, so implementers only have to handle reward and close.
         */
        fun onError() {}
    }
    fun setVoiceListener(listener: VoiceListener){
        this.listener = listener
    }
}
