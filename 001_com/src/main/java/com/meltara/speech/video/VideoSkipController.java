/*
 * Controls the video page of the host's flow. onStart takes the host's PageController, sets up the
 * skip views and the end listener, starts a Ticker running ProgressUpdater, starts playback and
 * logs a page view. Playback end, or a skip click when skipType is 2, runs onVideoComplete and
 * then next() on the host. onVideoComplete detaches this controller's listener, cancels the ticker
 * and hides the controls. Every use of videoPlayer casts it to ExoVideoPlayer, so it must be one.
 */
package com.meltara.speech.video;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.meltara.speech.player.ListenerAdapter;
import com.meltara.speech.player.VideoListener;
import com.meltara.speech.service.EventTracker;
import com.meltara.speech.util.Analytics;
import com.meltara.speech.util.Ticker;
import com.meltara.speech.controller.PageController;
import com.meltara.speech.controller.VoiceController;
import com.meltara.speech.controller.VoiceControllerHostImpl;
import com.meltara.speech.voicereadsdk.component.media.video.ExoVideoPlayer;
import com.meltara.speech.voicereadsdk.component.media.video.VideoPlayer;

import java.util.Collections;

public class VideoSkipController implements VoiceController {

    public TextView countdownText;
    public TextView skipText;
    public VideoPlayer videoPlayer;

    /**
     * ProgressUpdater appends skipPrefix after the seconds count and passes skipSuffix separately
     * to the highlight helper.
     */
    public String skipPrefix = "";
    public String skipSuffix = "";

    public CheckBox skipBox;

    //跳过类型 {1.关闭，2.跳过}
    public int skipType;

    //播放超过该秒数后显示跳过按钮
    public final int skipDelaySec;
    //上层页面的控制器
    public PageController pageCallback;

    /**
     * The timer is null whenever it is not running. stop and onVideoComplete cancel it and then
     * clear it, so a repeated call skips cancel.
     */
    public Ticker timer;

    /**
     * The listener is kept so onVideoComplete can tell whether the player's current adapter
     * belongs to this controller.
     */
    public VideoListener skipListener;
    public int pageType;

    public VideoSkipController(TextView countdownText,
                               TextView skipText,
                               CheckBox skipBox,
                               String skipPrefix, String skipSuffix,
                               int skipType,
                               int delaySec,
                               VideoPlayer videoPlayer,
                               int pageType) {
        this.countdownText = countdownText;
        this.skipText = skipText;
        this.skipPrefix = skipPrefix;
        this.skipSuffix = skipSuffix;
        this.skipType = skipType;
        this.skipDelaySec = delaySec;
        this.videoPlayer = videoPlayer;
        this.skipBox = skipBox;
        this.pageType = pageType;
    }

    @Override
    public void onStart(VoiceController.VoiceControllerHost host) {
        // pageCallback is assigned before initSkipView installs the click handler that writes
        // pageCallback.skipped.
        pageCallback = ((VoiceControllerHostImpl)host).pageController;
        initSkipView(host);
        // Each start creates a fresh Ticker.
        timer = new Ticker();
        timer.start(new ProgressUpdater(this));
        ((ExoVideoPlayer) videoPlayer).player.play();
        EventTracker.track("videoapp_page_view", Collections.singletonMap("page_type", Integer.valueOf(pageType)));
    }

    public void onVideoComplete() {
        // 移除本控制器注册的播放监听
        ExoVideoPlayer exoPlayer = (ExoVideoPlayer) videoPlayer;
        ListenerAdapter adapter = exoPlayer.listenerAdapter;
        // The listener is removed only when the installed adapter still wraps skipListener. An
        // adapter holding any other listener is left attached.
        if (adapter != null && adapter.listener == skipListener) {
            exoPlayer.player.removeListener(adapter);
            exoPlayer.listenerAdapter = null;
        }
        if (timer != null){
            timer.cancel();
        }
        timer = null;

        EventTracker.track("video_complete", Collections.singletonMap("page_type", Integer.valueOf(pageType)));

        skipText.setVisibility(View.GONE);
        countdownText.setVisibility(View.INVISIBLE);
        skipBox.setVisibility(View.INVISIBLE);
    }

    @Override
    public void play() {
        ((ExoVideoPlayer) videoPlayer).play();
    }

    @Override
    public void pause() {
        ((ExoVideoPlayer) videoPlayer).pause();
    }

    @Override
    public void stop() {
        if (timer != null){
            timer.cancel();
        }
        timer = null;
        ((ExoVideoPlayer) videoPlayer).player.stop();
    }


    private void onSkipClicked(VoiceController.VoiceControllerHost host, View view) {
        // The reported skiptype is 0 after a real skip (type 2). For any other type it stays 1,
        // and the Analytics event is reported instead of advancing.
        int skipType = 1;
        if (this.skipType == 2) {
            //跳过
            pageCallback.skipped = true;
            ((ExoVideoPlayer) videoPlayer).setListener((VideoListener) null);
            ((ExoVideoPlayer) videoPlayer).player.stop();
            // The player listener is set to null before stop, and the completion steps and next()
            // are then run directly.
            onVideoComplete();
            ((VoiceControllerHostImpl)host).next();
            skipType = 0;
        }else {
            Analytics.AnalyticsEvents.INSTANCE.report();
        }
        EventTracker.track("videoapp_skip_click", Collections.singletonMap("skiptype", Integer.valueOf(skipType)));
    }

    public void initSkipView(VoiceController.VoiceControllerHost host) {
        skipBox.setVisibility(View.VISIBLE);
        countdownText.setVisibility(View.VISIBLE);

        // The skip text stays hidden until ProgressUpdater reveals it.
        skipText.setVisibility(View.GONE);
        // 跳过文案
        String skipText = this.skipType == 1 ? " | 关闭" : this.skipType == 2 ? " | 跳过" : "";
        this.skipText.setText(skipText);

        this.skipText.setOnClickListener(view -> {
            onSkipClicked(host, view);
        });

        // When playback ends, onVideoComplete cleans up first and then the host moves to the next
        // step.
        skipListener = new VideoListener() {
            @Override
            public void onPlayStart() {

            }

            @Override
            public void onPlayEnd(int complete) {
                onVideoComplete();
                ((VoiceControllerHostImpl)host).next();
            }
        };


        ((ExoVideoPlayer) videoPlayer).setListener(skipListener);
    }
}
