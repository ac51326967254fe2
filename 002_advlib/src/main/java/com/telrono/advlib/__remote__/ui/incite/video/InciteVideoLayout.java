package com.telrono.advlib.__remote__.ui.incite.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.telrono.advlib.__remote__.core.MultiAdObject;
import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.util.DensityUtils;
import com.telrono.advlib.__remote__.framework.videoplayer.VideoPlayerView;
import com.telrono.advlib.__remote__.ui.elements.EndCardController;
import com.telrono.advlib.__remote__.ui.elements.VideoEndView;
import com.telrono.advlib.__remote__.ui.incite.EventBus;
import com.telrono.advlib.__remote__.ui.incite.EventMessage;
import com.telrono.advlib.core.IMultiAdObject;

import java.util.Collections;

/**
 * The reward video page: plays the ad's video under the reward countdown, and once the countdown ends the
 * reward is granted and the end card shows. A tap on the video is the ad's click (InciteVideoClickListener). Its
 * events (30 shown, 31 clicked, 32 completed, 33 failed, 35 rewarded) go to the request's InciteVideoReceiver. A
 * video that fails shows the loading panel's error page, which goes back after 5 seconds.
 */
public class InciteVideoLayout extends FrameLayout implements InciteBackListener {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdsObject ad;
    private RewardCountdownView countdownView;
    private int requestId;
    private int countdown;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            countdown--;
            if (countdown > 0) {
                countdownView.updateCountdown(countdown);
                handler.postDelayed(this, 1000);
                return;
            }
            post(EventMessage.EVENT_32);
            post(EventMessage.EVENT_35);
            countdownView.updateCountdown(RewardCountdownView.STATUS_AWARDED);
            showEndCard();
        }
    };

    public InciteVideoLayout(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public InciteVideoLayout(Activity activity, AdsObject ad, Intent intent) {
        this(activity);
        setupAd(activity, ad, intent);
    }

    public void setupAd(Context context, AdsObject ad, Intent intent) {
        this.ad = ad;
        requestId = intent.getIntExtra("request_id", 0);
        ad.putStash("incite_video_scene", intent.getStringExtra("incite_video_scene"));
        ad.putStash("play_time", intent.getLongExtra("play_time", 0));
        VideoPlayerView video = new VideoPlayerView(context, ad);
        video.setVideoPath(ad.native_material.video_url);
        video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                post(EventMessage.EVENT_33);
                addView(InciteVideoLoadingPanel.buildErrorLayout(getContext(), new InciteVideoLoadingPanel.BackButtonListener() {
                    @Override
                    public void onClickBackButton() {
                        ((Activity) getContext()).finish();
                    }
                }), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                return true;
            }
        });
        addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        countdownView = new RewardCountdownView(context, ad, ad.native_material.video_duration);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        params.setMargins(DensityUtils.dp2px(context, 16), DensityUtils.dp2px(context, 24), 0, 0);
        addView(countdownView, params);
        video.start();
        countdown = countdownView.countdown + 1;
        tick.run();
        new MultiAdObject(ad).bindEvent(this, Collections.<View>singletonList(video), new IMultiAdObject.ADEventListener() {
            @Override
            public void onADExposed() {
                post(EventMessage.EVENT_30);
            }

            @Override
            public void onAdClick() {
                post(EventMessage.EVENT_31);
            }

            @Override
            public void onAdFailed(String msg) {
            }
        });
        // A tap on the video is the ad's conversion click: an app ad's app is downloaded and installed.
        InciteVideoClickListener.clearInstance();
        InciteVideoClickListener click = InciteVideoClickListener.getInstance(context, ad);
        click.setRequestId(requestId);
        video.setOnClickListener(click);
    }

    /** The end card over the finished video: the ad's JSON end view where the ad has one, else the library's VideoEndView. */
    private void showEndCard() {
        View endView = EndCardController.isEndViewEnabled(ad) ? new EndCardController(getContext(), ad).getEndView() : null;
        if (endView == null) {
            VideoEndView videoEndView = new VideoEndView(getContext(), ad, InciteVideoReporter.SCENE_NAME);
            videoEndView.show();
            endView = videoEndView;
        }
        addView(endView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        countdownView.bringToFront();
        InciteVideoReporter.reportEvent(getContext(), ad, InciteVideoReporter.EVENT_VIDEO_END_FRAME_SHOW);
    }

    private void post(int event) {
        EventBus.getInstance().post(new EventMessage(event, requestId));
    }

    @Override
    public void onBack(Activity activity) {
        countdownView.handleClose(activity);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
