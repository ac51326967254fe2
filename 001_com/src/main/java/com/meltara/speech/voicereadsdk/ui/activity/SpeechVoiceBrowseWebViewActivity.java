package com.meltara.speech.voicereadsdk.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.meltara.speech.base.BaseActivity;
import com.meltara.speech.experience.BrowseCheckCallback;
import com.meltara.speech.experience.BrowseQuitClickListener;
import com.meltara.speech.experience.BrowseWebViewClient;
import com.meltara.speech.net.EmptyResponseCallback;
import com.meltara.speech.net.RequestBuilder;
import com.meltara.speech.network.ApiClient;
import com.meltara.speech.reward.ActivityTracker;
import com.meltara.speech.util.Analytics;
import com.meltara.speech.util.ToastUtils;
import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.meltara.speech.webview.WebController;
import com.meltara.speech.webview.WebViewFactory;

import java.io.Serializable;
import java.util.Collections;

/**
 * The page of a browse task: the ad's web page is read for its seconds, counted while the user slides it, then the
 * server checks the reading. checkState: 0 reading, 1 checking, 2 failed, 3 passed.
 */
public class SpeechVoiceBrowseWebViewActivity extends BaseActivity {
    public SingleAdDetailResult adDetail;
    public BrowseConfig browseConfig;
    public WebController webController;
    public View errorView, slideGuideView;
    public TextView slideGuideTextView, countdownText;
    public int checkState;
    /** a page of the ad finished loading, so its reading counts */
    public boolean urlMatched;
    /** the countdown runs once the user slides the page */
    public boolean slideGuideEnabled = true;
    public boolean countdownRunning, wasCountingDown, wasPaused;
    public long countdownMillis, countdownStartedAt;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable tick = this::tick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTracker.track(this);
        setContentView(R.layout.xlx_voice_activity_browse);
        adDetail = getIntent().getParcelableExtra("data");
        browseConfig = (BrowseConfig) getIntent().getSerializableExtra("browse_config");
        if (browseConfig == null) browseConfig = new BrowseConfig();
        countdownMillis = browseConfig.browseSeconds * 1000L;
        errorView = findViewById(R.id.xlx_voice_tv_error);
        slideGuideView = findViewById(R.id.xlx_voice_iv_slide_guide);
        slideGuideTextView = findViewById(R.id.xlx_voice_tv_slide_guide);
        countdownText = findViewById(R.id.xlx_voice_tv_countdown);
        countdownText.setText(String.format("浏览%d秒领奖励", countdownMillis / 1000));
        findViewById(R.id.xlx_voice_tv_quit).setOnClickListener(new BrowseQuitClickListener(this));
        webController = WebViewFactory.create((WebView) findViewById(R.id.xlx_voice_web_view), adDetail.getAdUrl(), 0);
        webController.setPageListener(new BrowseWebViewClient(this));
        webController.loadUrl(adDetail.getAdUrl());
        ApiClient.Holder.INSTANCE.service.beginExperience(RequestBuilder.build(Collections.singletonMap("tagId", adDetail.tagId)))
                .enqueue(new EmptyResponseCallback<>());
    }

    public static void setWasCountingDown(SpeechVoiceBrowseWebViewActivity activity, boolean value) {
        activity.wasCountingDown = value;
    }

    public static void setWasPaused(SpeechVoiceBrowseWebViewActivity activity, boolean value) {
        activity.wasPaused = value;
    }

    public static void setCountdownRunning(SpeechVoiceBrowseWebViewActivity activity, boolean value) {
        activity.countdownRunning = value;
    }

    public void showSlideGuide(boolean show) {
        slideGuideView.setVisibility(show ? View.VISIBLE : View.GONE);
        slideGuideTextView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public boolean isCountingDown() {
        return countdownRunning;
    }

    /** Stops the countdown, keeping the time left. */
    public void stopCountdown() {
        handler.removeCallbacks(tick);
        if (countdownStartedAt != 0) countdownMillis -= SystemClock.uptimeMillis() - countdownStartedAt;
        countdownStartedAt = 0;
        countdownRunning = false;
    }

    public void resumeCountdown() {
        if (checkState != 0 || countdownRunning) return;
        countdownRunning = true;
        countdownStartedAt = SystemClock.uptimeMillis();
        handler.postDelayed(tick, Math.max(0, Math.min(1000, countdownMillis)));
    }

    /** Pauses the countdown; true when it was running. */
    public boolean checkPaused() {
        boolean paused = countdownRunning;
        stopCountdown();
        return paused;
    }

    private void tick() {
        stopCountdown();
        if (countdownMillis > 0) {
            countdownText.setText(String.format("再浏览%d秒领奖励", (countdownMillis + 999) / 1000));
            resumeCountdown();
            return;
        }
        countdownText.setText("浏览完成，正在核验…");
        checkState = 1;
        ApiClient.Holder.INSTANCE.service.checkBrowse(RequestBuilder.build(Collections.singletonMap("tagId", adDetail.tagId)))
                .enqueue(new BrowseCheckCallback(this));
    }

    public void onCheckPassed() {
        ToastUtils.show("浏览完成，奖励已发放");
        Analytics.AnalyticsEvents.INSTANCE.report();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(tick);
    }

    /** How the browse task is shown: the seconds to read and whether a guide asks to slide (1). */
    public static class BrowseConfig implements Serializable {
        public int browseSeconds = 15;
        public int showSlideGuide = 1;

        public int isShowSlideGuide() {
            return showSlideGuide;
        }
    }
}
