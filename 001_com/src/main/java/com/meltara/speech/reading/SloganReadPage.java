/*
 * Runs the slogan reading page on VoiceRecordController, with itself registered as the callback.
 * Recording tips and errors are mapped onto PlaybackController states 2, 3 and 4. playAudio picks
 * one of two paths from the inherited paused flag. When paused is set, it plays
 * adDetail.sloganAudio while the typing text falls at a pace derived from the audio duration.
 * Otherwise the text falls first, and its completion plays playUrl. Either way the host is
 * advanced with next() when playback ends, or one second later if the audio is empty, and onFinish
 * notifies the optional CompleteListener and stops the PlaybackController.
 */
package com.meltara.speech.reading;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meltara.speech.player.CompleteCallback;
import com.meltara.speech.player.SpeechPlayerFactory;
import com.meltara.speech.player.VideoListener;
import com.meltara.speech.util.PlaybackController;
import com.meltara.speech.util.TrackHelper;
import com.meltara.speech.recorder.VoiceRecorder;
import com.meltara.speech.controller.VoiceController;
import com.meltara.speech.controller.VoiceControllerHostImpl;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.meltara.speech.voicereadsdk.ui.widget.CountDownTextView;
import com.meltara.speech.voicereadsdk.ui.widget.XfermodeTextView;
import com.meltara.speech.voicereadsdk.ui.widget.XlxVoiceCustomVoiceImage;

/**
 * 口号播报的页面
 */
public class SloganReadPage extends VoiceRecordController implements VoiceRecordController.Callback {

    public TextView rootView;
    public PlaybackController controller;
    public XlxVoiceCustomVoiceImage voiceImage3;

    public TextView statusView;
    public XfermodeTextView typingText;
    public CountDownTextView countDownView;

    public boolean autoFinish;

    public SloganReadPage(Activity activity,
                          VoiceRecorder recorder,
                          SingleAdDetailResult adDetail, XlxVoiceCustomVoiceImage voiceImage3,
                          TextView rootView, PlaybackController controller,
                          TextView statusView, XfermodeTextView typingText,
                          CountDownTextView countDownView) {
        // This constructor never calls setPaused, so paused keeps the superclass default and
        // autoFinish stays false.
        super(activity, recorder, false, adDetail, voiceImage3);
        this.rootView = rootView;
        this.controller = controller;
        this.voiceImage3 = voiceImage3;

        this.statusView = statusView;
        this.typingText = typingText;
        this.countDownView = countDownView;
        setCallback(this);
    }

    public SloganReadPage(Activity activity,
                          VoiceRecorder recorder,
                          SingleAdDetailResult adDetail, XlxVoiceCustomVoiceImage voiceImage3,
                          TextView rootView, PlaybackController controller,
                          TextView statusView, XfermodeTextView typingText,
                          CountDownTextView countDownView,
                          boolean autoFinish) {
        super(activity, recorder, false, adDetail, voiceImage3);
        // This copies autoFinish into the inherited paused flag, which decides the branch that
        // playAudio takes.
        setPaused(autoFinish);
        this.rootView = rootView;
        this.controller = controller;
        this.voiceImage3 = voiceImage3;

        this.statusView = statusView;
        this.typingText = typingText;
        this.countDownView = countDownView;
        setCallback(this);
        // autoFinish is also read in onStart, where it starts the recording animation.
        this.autoFinish = autoFinish;
    }

    @Override
    public void onError(int errorCode) {
        // Every error code maps to the same controller state, 4.
        controller.setState(4);
    }

    @Override
    public void onStart(VoiceController.VoiceControllerHost host) {
        // The superclass start runs first. The recording animation is then started here only for
        // pages built with autoFinish true.
        super.onStart(host);
        if (autoFinish) {
            voiceImage3.startRecord();
        }
    }

    @Override
    public void showTip(String tip) {
        // tip must be non-null because equals is called on it. Tips other than these two change no
        // state and are only displayed.
        if (tip.equals("tip_no_voice")) {
            controller.setState(3);
        }else if (tip.equals("tip_no_short_voice")) {
            controller.setState(2);
        }

        TrackHelper.showTip(rootView, adDetail, tip);

    }

    @Override
    public void playAudio(VoiceController.VoiceControllerHost host, String playUrl) {
        // The countdown is hidden while audio plays. onCancel shows it again.
        countDownView.setVisibility(View.GONE);
        typingText.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.INVISIBLE);

        CompleteCallback speechPlayer = SpeechPlayerFactory.getPlayer();
        // The paused branch ignores playUrl and plays adDetail.sloganAudio instead.
        if (paused) {
            if (TextUtils.isEmpty(adDetail.sloganAudio)) {
                // With no slogan audio the typing text is never started, and the host simply
                // advances after one second.
                new Handler().postDelayed(() -> finishRead(host), 1000);
            }else {
                speechPlayer.setListener(new VideoListener() {
                    @Override
                    public void onPlayStart() {
                        try {
                            TrackHelper.showTip(rootView, adDetail, "tip_success");
                            // 根据音频时长计算文本落字间隔
                            int time = (int) speechPlayer.getDuration();
                            int infoTextLen = adDetail.adContent.length();
                            // The per-character time comes from integer division over the text
                            // length plus 2. For a duration of 6000 and a 10-character adContent,
                            // each character gets 6000 / 12 = 500. The denominator is at least 2,
                            // so it cannot be zero.
                            int wordTime = time / (infoTextLen + 2);
                            typingText.setEachTextTime(wordTime);
                        } catch (Throwable throwable) {
                        }

                        // The completion action is empty because here the end of playback, not the
                        // end of the text, drives the advance.
                        typingText.startTextFall(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }

                    @Override
                    public void onPlayEnd(int complete) {
                        finishRead(host);
                    }
                });
                speechPlayer.play(adDetail.sloganAudio);
            }
        }else {
            // 文本落字
            typingText.startTextFall(() -> {
                playSloganThenFinish(playUrl, host, speechPlayer);
            });
        }
    }

    /**
     * Shows the success tip and stops the recording animation, then plays playUrl and advances
     * when it ends. An empty URL instead advances after a one-second delay.
     */
    private void playSloganThenFinish(String playUrl, VoiceController.VoiceControllerHost host, CompleteCallback speechPlayer) {
        TrackHelper.showTip(rootView, adDetail, "tip_success");
        voiceImage3.stopRecord();

        // 音频为空时
        if (TextUtils.isEmpty(playUrl)) {
            new Handler().postDelayed(() -> {
                finishAfterDelay(host);
            }, 1000);
            return;
        }

        // The listener is attached before play so the end event can reach finishRead.
        speechPlayer.setListener(new VideoListener() {
            @Override
            public void onPlayStart() {

            }

            @Override
            public void onPlayEnd(int complete) {
                finishRead(host);
            }
        });
        speechPlayer.play(playUrl);
    }

    @Override
    public void onFinish() {
        // listener is an optional public field, so a null value just skips the notification.
        if (listener != null) {
            listener.onComplete();
        }
        countDownView.setVisibility(View.GONE);
        controller.stop();
    }

    /**
     * Advances the flow. The host must be a VoiceControllerHostImpl.
     */
    private void finishRead(VoiceController.VoiceControllerHost host) {
        ((VoiceControllerHostImpl)host).next();
    }

    private void finishAfterDelay(VoiceController.VoiceControllerHost host) {
        ((VoiceControllerHostImpl)host).next();
    }

    @Override
    public void onCancel() {
        // Shows the countdown again, reversing the hiding done in playAudio and onFinish.
        countDownView.setVisibility(View.VISIBLE);
    }

    /**
     * Implemented by the page's owner and called once from onFinish.
     */
    public interface CompleteListener {
        void onComplete();
    }

    public CompleteListener listener;
}
