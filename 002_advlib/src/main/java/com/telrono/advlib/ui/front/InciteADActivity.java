package com.telrono.advlib.ui.front;

import android.app.Activity;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.telrono.advlib.__remote__.core.MultiAdObject;
import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.utils.JsonParser;
import com.telrono.advlib.core.AdRequestParam;
import com.telrono.advlib.core.IMultiAdObject;

import java.util.Arrays;

/**
 * The library's reward-video screen: plays the ad's video, counts down its duration, then grants the reward.
 * Closing it earlier skips the reward; a tap on the video is the ad's click.
 */
public class InciteADActivity extends Activity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdsObject ad;
    private AdRequestParam.ADRewardVideoListener listener;
    private int requestId;
    private int remaining;
    private boolean rewarded;
    TextView countdown;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining--;
            if (remaining > 0) {
                countdown.setText(remaining + " 秒后获得奖励");
                handler.postDelayed(this, 1000);
                return;
            }
            rewarded = true;
            countdown.setText("已获得奖励");
            if (listener != null) {
                listener.onVideoComplete(MultiAdObject.eventBundle(ad));
                listener.onReward(MultiAdObject.eventBundle(ad));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestId = getIntent().getIntExtra("request_id", 0);
        listener = MultiAdObject.REWARD_LISTENERS.get(requestId);
        ad = JsonParser.fromJsonString(getIntent().getStringExtra("ad_json"), AdsObject.class);
        if (ad == null) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        VideoView video = new VideoView(this);
        video.setVideoURI(Uri.parse(String.valueOf(ad.native_material.video_url)));
        video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (listener != null) {
                    listener.onVideoError(MultiAdObject.eventBundle(ad));
                }
                return true;
            }
        });
        root.addView(video, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView title = new TextView(this);
        title.setText(ad.native_material.title);
        title.setTextColor(Color.WHITE);
        title.setTextSize(16);
        title.setPadding(32, 32, 32, 48);
        root.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        TextView close = new TextView(this);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setPadding(32, 32, 32, 32);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        countdown = new TextView(this);
        countdown.setTextColor(Color.WHITE);
        countdown.setPadding(32, 32, 32, 32);
        root.addView(countdown, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
        video.start();
        remaining = ad.native_material.video_duration + 1;
        tick.run();
        new MultiAdObject(ad).bindEvent(root, Arrays.<View>asList(video, title), new IMultiAdObject.ADEventListener() {
            @Override
            public void onADExposed() {
                if (listener != null) {
                    listener.onAdShow(MultiAdObject.eventBundle(ad));
                }
            }

            @Override
            public void onAdClick() {
                if (listener != null) {
                    listener.onAdClick(MultiAdObject.eventBundle(ad));
                }
            }

            @Override
            public void onAdFailed(String msg) {
            }
        });
    }

    @Override
    public void finish() {
        if (listener != null && ad != null) {
            if (!rewarded) {
                listener.onSkippedVideo(MultiAdObject.eventBundle(ad));
            }
            listener.onAdClose(MultiAdObject.eventBundle(ad));
            listener = null;
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(tick);
        MultiAdObject.REWARD_LISTENERS.remove(requestId);
        super.onDestroy();
    }
}
