/*
 * Hosts a short-video content feed and runs a watch task. The task completes only when two
 * conditions are both met: a countdown of lookVideoTime seconds has run out, and at least
 * lookVideoNumber video pages have been entered. The countdown and the page counter each call
 * completedTask, which marks the task done once and posts a sticky FeedVideo event. The limits
 * come from saved ad config. The timer is cancelled when the screen stops and rebuilt from the
 * remaining time when the screen returns.
 */
package com.zj

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.zennerix.framework.common.OnViewClickListener
import com.zennerix.framework.utils.LogUtil
import com.zennerix.framework.utils.SharedUtils
import com.zennerix.framework.utils.ToastUtil
import com.zennerix.module_ad.R
import com.zennerix.module_ad.databinding.ActivityFeedVideoListBinding
import com.kwad.sdk.api.KsContentPage
import com.zj.zjsdk.ad.ZjAdError
import com.zj.zjsdk.ad.ZjContentAd
import com.zj.zjsdk.ad.ZjContentAdListener
import org.greenrobot.eventbus.EventBus
import pojo.Events
import pojo.login.SDKConfigBean
import tool.statusBarMode
import utils.JsonParser

@Route(path = "/feed/video")
class FeedVideoListActivity : AppCompatActivity() {
    var binding: ActivityFeedVideoListBinding? = null
    val TAG = "FeedVideo"
    var contentAd: ZjContentAd? = null
    var countDownTimer: CountDownTimer? = null
    /**
     * Seconds the countdown runs; stays 60 unless the saved config gives a positive value.
     */
    var lookVideoTime = 60
    /**
     * Number of pages that must be entered; stays 3 unless the config gives a positive value.
     */
    var lookVideoNumber = 3
    var countVideo = 0
    /**
     * Set only when the countdown finishes; it is one of the two completion conditions.
     */
    var videoPlayVideo = false
    /**
     * Guards completedTask so the sticky event is posted at most once per activity instance.
     */
    var isCompleted = false
    /**
     * Last remaining milliseconds reported by onTick, used to rebuild the countdown after the
     * screen returns.
     */
    var currentTimer: Long = 0
    var isBackground = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBarMode(this, true, R.color.transparent, R.color.transparent)

        binding = ActivityFeedVideoListBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        binding?.ivBack?.setOnClickListener(object : OnViewClickListener() {
            override fun onViewClick(v: View?) {
                finish()
            }
        })
        // Reads the ad config JSON saved under "ad_config". If it is missing or has no
        // kuaishouConfig, the defaults stay in place.
        val sdkConfig = SharedUtils.getInstance().getValue("ad_config", "").toString()
        val bean = JsonParser.fromJsonObj(sdkConfig, SDKConfigBean::class.java)
        bean?.kuaishouConfig?.apply {
            lookVideoTime = if (viewSeconds <= 0) lookVideoTime else viewSeconds //默认60
            lookVideoNumber = if (viewVideoNum <= 0) lookVideoNumber else viewVideoNum //默认3
        }
        initAd()
    }

    private fun initAd() {
        // Int seconds times a Long gives milliseconds as a Long, e.g. 60 becomes 60000 ms, ticking
        // once per second.
        initTimer(lookVideoTime * 1000.toLong())
        countDownTimer?.start()
        contentAd = ZjContentAd(this, object : ZjContentAdListener {
            override fun onZjAdError(zjAdError: ZjAdError) {
                ToastUtil.showToast("" + zjAdError.errorMsg + " " + zjAdError.errorCode)
                LogUtil.i(TAG,"onZjAdError.error="+zjAdError.errorMsg )
            }

            override fun onPageEnter(contentItem: KsContentPage.ContentItem) {
                LogUtil.i(TAG,"onPageEnter" )
                //每进入一个视频计数一次
                countVideo++
                if (countVideo <= lookVideoNumber) {
                    // The counter keeps growing past the target, but the display is capped. With a
                    // target of 3, the fourth page still shows 3 of 3.
                    binding?.feedVideo?.setVideoNum(countVideo, lookVideoNumber)
                }
                // This check runs on every page entered. If the countdown has already finished,
                // reaching the page target completes the task at once.
                completedTask()
            }

            override fun onPageResume(contentItem: KsContentPage.ContentItem) {
                LogUtil.i(TAG,"onPageResume" )
            }

            override fun onPagePause(contentItem: KsContentPage.ContentItem) {
                LogUtil.i(TAG,"onPagePause" )
            }

            override fun onPageLeave(contentItem: KsContentPage.ContentItem) {
                LogUtil.i(TAG,"onPageLeave" )
            }

            override fun onVideoPlayStart(contentItem: KsContentPage.ContentItem) {
                LogUtil.i(TAG,"onVideoPlayStart" )
            }

            override fun onVideoPlayPaused(contentItem: KsContentPage.ContentItem) {
                LogUtil.i(TAG,"onVideoPlayPaused" )
            }

            override fun onVideoPlayResume(contentItem: KsContentPage.ContentItem) {
                LogUtil.i(TAG,"onVideoPlayResume" )
            }

            override fun onVideoPlayCompleted(ksContentItem: KsContentPage.ContentItem) {
                LogUtil.i(TAG,"onVideoPlayCompleted-"+ksContentItem)
            }

            override fun onVideoPlayError(
                contentItem: KsContentPage.ContentItem,
                i: Int,
                i1: Int
            ) {
                ToastUtil.showToast("视频播放失败 请重试")
                LogUtil.i(TAG,"onVideoPlayError" )
            }
        }, "YOUR_CONTENT_AD_ID")
        contentAd?.showAd(R.id.root_view)
    }

    private fun initTimer(millisInFuture: Long) {
        countDownTimer = object : CountDownTimer(millisInFuture, 1000.toLong()) {
            override fun onTick(millisUntilFinished: Long) {
                currentTimer = millisUntilFinished
                // Shows whole seconds left, e.g. 45300 ms displays as "45s".
                binding?.feedVideo?.setTimerTitle((millisUntilFinished / 1000).toString() + "s")
            }

            override fun onFinish() {
                videoPlayVideo = true
                // If enough pages were already entered, finishing the countdown completes the
                // task; otherwise the next page entered completes it.
                completedTask()
            }
        }
    }

    private fun completedTask() {
        if (videoPlayVideo && countVideo >= lookVideoNumber && !isCompleted) {
            binding?.feedVideo?.setTaskCompleted()
            EventBus.getDefault().postSticky(Events.FeedVideo())
            isCompleted = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs only after the screen has stopped once, so the first resume after onCreate does not
        // start a second timer. The new timer starts from the last ticked value, e.g. 30000 ms
        // left gives a 30-second countdown.
        if (isBackground) {
            initTimer(currentTimer)
            countDownTimer?.start()
        }
    }

    override fun onStop() {
        super.onStop()
        isBackground = true
        // Cancelling stops both the ticks and onFinish while the screen is hidden, so time spent
        // away does not count toward the task.
        countDownTimer?.cancel()
    }
}
