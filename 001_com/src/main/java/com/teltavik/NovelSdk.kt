/*
 * Wraps a novel reader SDK. init configures it with the app context, and openNovel sets the
 * current user id before opening the reader. openSingleNovel loads a reward ad, shows it only if
 * it is enabled, and forwards its outcome to one shared SingleNovelListener. Errors reach the
 * listener as JSON of a NovelBean code and message: -1 means the ad is disabled and -2 means
 * playback failed. A listener that is not set when a callback fires simply drops the event.
 */
package com.teltavik

import android.app.Activity
import com.zennerix.framework.utils.ContextHolder
import com.zennerix.framework.utils.LogUtil
import com.google.gson.Gson
import com.fenneLin.views.YmConfig
import com.fenneLin.YmLoadManager
import com.fenneLin.YmRewardAd
import pojo.NovelBean
import user.UserManage

object NovelSdk {
    val TAG = "NovelSdk"
    fun init(){
        YmConfig.initNovel(ContextHolder.getContext(),"YOUR_APP_ID")
    }

    fun openNovel(tag:String = ""){
        val userManage = UserManage.getInstance()
        // The id is set right before openReader, so the reader sees whichever user is current at
        // that moment.
        YmConfig.setOutUserId(userManage.getUserId())
        YmConfig.openReader(tag)
    }

    fun openSingleNovel(activity: Activity,id:String? = "YOUR_AD_ID"){
        YmConfig.getLoadManager().loadRewardAd(id,object : YmLoadManager.RewardAdListener{
            override fun onError(code: Int, msg: String) {
                // Load failures pass on the SDK's own code, while the locally built errors below
                // use negative codes.
                val json = Gson().toJson(NovelBean(code,msg))
                listener?.onError(json)
                LogUtil.i(TAG,"onError:code $code msg $msg")
            }

            override fun onRewardAdLoad(ad: YmRewardAd) {
                if (!ad.isAdEnable) {
                    val json = Gson().toJson(NovelBean(-1,"广告无效"))
                    listener?.onError(json)
                    LogUtil.i(TAG,"广告无效")
                    return
                }
                LogUtil.i(TAG,"广告请求成功")
                ad.setRewardAdInteractionListener(object : YmRewardAd.RewardAdInteractionListener{

                    // Only close, reward and the error paths reach the listener; show, click,
                    // complete and skip are just logged.
                    override fun onAdShow() {
                        LogUtil.i(TAG,"onAdShow:广告被展示")
                    }

                    override fun onAdClick() {
                        LogUtil.i(TAG,"onAdClick:广告被点击")
                    }

                    override fun onAdClose() {
                        listener?.onClose()
                        LogUtil.i(TAG,"onAdClose:广告被关闭")
                    }

                    override fun onAdComplete() {
                        LogUtil.i(TAG,"onAdComplete:广告已完成")
                    }

                    override fun onAdError() {
                        val json = Gson().toJson(NovelBean(-2,"广告播放出错"))
                        listener?.onError(json)
                        LogUtil.i(TAG,"onAdError:广告播放出错")
                    }

                    override fun onRewardVerify() {
                        listener?.onReward()
                        LogUtil.i(TAG,"onRewardVerify:奖励已达成")
                    }

                    override fun onAdSkipped() {
                        LogUtil.i(TAG,"onAdSkipped:广告被跳过")
                    }

                })
                ad.showRewardAd(activity)
            }

        })

    }

    private var listener: SingleNovelListener?=null

    fun getListener() = listener

    /**
     * setListener and setSingleNovelListener both overwrite the same field; only this one accepts
     * null to clear it.
     */
    fun setListener(listener: SingleNovelListener?) {
        this.listener = listener
    }

    interface SingleNovelListener {
        fun onReward()
        fun onClose()
        /**
         * The empty default body lets implementers ignore errors.
         */
        fun onError(json: String) {}
    }

    fun setSingleNovelListener(listener: SingleNovelListener){
        this.listener = listener
    }
}
