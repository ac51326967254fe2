/*
 * Runs the question-and-answer reading page on top of VoiceRecordController, with itself
 * registered as that controller's callback. On error code 9001, and only when a result exists, it
 * passes the correct answer to the answer list so the rows are redrawn. In playAudio it hides the
 * list, shows the correct answer and the success tip, and then plays the URL through the player
 * from SpeechPlayerFactory. The host is advanced with next() when playback ends, or one second
 * later if the URL is empty. onFinish stops the guide animation and cancels any answer animation
 * the adapter still holds.
 */
package com.meltara.speech.reading;

import android.app.Activity;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meltara.speech.player.CompleteCallback;
import com.meltara.speech.player.SpeechPlayerFactory;
import com.meltara.speech.player.VideoListener;
import com.meltara.speech.util.TrackHelper;
import com.meltara.speech.recorder.VoiceRecorder;
import com.meltara.speech.adapter.AnswerAdapter;
import com.meltara.speech.controller.VoiceController;
import com.meltara.speech.controller.VoiceControllerHostImpl;
import com.meltara.speech.voicereadsdk.bean.resp.AdvertQaAnswer;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.meltara.speech.voicereadsdk.ui.widget.GestureGuideView;
import com.meltara.speech.voicereadsdk.ui.widget.XlxVoiceCustomVoiceImage;

/**
 * 问答播报的页面
 */
public class QaReadPage extends VoiceRecordController implements VoiceRecordController.Callback {

    public TextView titleView;
    public TextView successTextView;
    public TextView successTipView;
    public View tipView;
    public XlxVoiceCustomVoiceImage voiceImage2;

    public RecyclerView answerList;
    public AnswerAdapter answerAdapter;

    public GestureGuideView gestureGuide;

    public QaReadPage(Activity activity, VoiceRecorder recorder, SingleAdDetailResult adDetail,
                      XlxVoiceCustomVoiceImage voiceImage2, View tipView, TextView titleView,
                      AnswerAdapter answerAdapter,
                      RecyclerView answerList,
                      TextView successTextView,
                      TextView successTipView,
                      GestureGuideView gestureGuide) {
        // The third argument is true here, while SloganReadPage passes false.
        super(activity, recorder, true, adDetail, voiceImage2);
        this.tipView = tipView;
        this.titleView = titleView;
        this.voiceImage2 = voiceImage2;
        this.answerAdapter = answerAdapter;
        this.answerList = answerList;

        this.successTextView = successTextView;
        this.successTipView = successTipView;
        this.gestureGuide = gestureGuide;
        // Registers this page as the VoiceRecordController.Callback it implements.
        setCallback(this);

        // 第一次才展示引导动画
        if (adDetail.advertQa.isFirstRead()) {
            // The guide shown here stays visible until onFinish stops and hides it.
            gestureGuide.setVisibility(View.VISIBLE);
            gestureGuide.playGuide(true, true);
        }
    }

    @Override
    public void onError(int errorCode) {
        // The tip view is shown for every error code, but only code 9001 with a result goes on to
        // mark an answer.
        tipView.setVisibility(View.VISIBLE);
        if (errorCode == 9001 && getResult() != null) {
            String correctAnswer = "";
            // The loop keeps the last correct answer it meets. For answers A (wrong) and B
            // (correct) it yields "B"; with no correct answer it stays an empty string.
            for (AdvertQaAnswer answer : getResult().getAnswerList()) {
                if (answer.isCorrect()) {
                    correctAnswer = answer.getAnswer();
                }
            }
            AnswerAdapter adapter = answerAdapter;
            if (adapter != null) {
                adapter.correctAnswer = correctAnswer;
                // The adapter reads correctAnswer when rows are bound, so every row is rebound
                // after it changes.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void playAudio(VoiceController.VoiceControllerHost host, String playUrl) {
        TrackHelper.showTip(titleView, adDetail, "tip_success");
        voiceImage2.stopRecord();
        // INVISIBLE keeps the list's layout space while the success text takes its place.
        answerList.setVisibility(View.INVISIBLE);
        successTextView.setVisibility(View.VISIBLE);

        // Any Throwable raised while the texts are filled is swallowed, so the playback and
        // advance steps below still run.
        try {
            if (getResult() != null) {
                String correctAnswer = "";
                for (AdvertQaAnswer answer : getResult().getAnswerList()) {
                    if (answer.isCorrect()) {
                        correctAnswer = answer.getAnswer();
                    }
                }

                successTextView.setText(correctAnswer);
            }

            if (adDetail != null) {
                // The constructor already dereferences adDetail.advertQa, so here only adDetail
                // itself is null-checked.
                String successTip = adDetail.advertQa.getQaReadSuccessTip();
                successTipView.setText(successTip);
            }
        } catch (Throwable throwable) {
        }

        // 音频为空时
        if (TextUtils.isEmpty(playUrl)) {
            // The no-argument Handler posts to the calling thread's Looper. host must be a
            // VoiceControllerHostImpl, or the cast throws when the delay expires.
            new Handler().postDelayed(() -> {
                ((VoiceControllerHostImpl)host).next();
            }, 1000);
            return;
        }

        CompleteCallback completeCallback = SpeechPlayerFactory.getPlayer();
        // The listener is set before play so the end event can reach next(). onPlayEnd ignores the
        // complete value and advances in every case.
        completeCallback.setListener(new VideoListener() {
            @Override
            public void onPlayStart() {

            }

            @Override
            public void onPlayEnd(int complete) {
                ((VoiceControllerHostImpl)host).next();
            }
        });
        completeCallback.play(playUrl);
    }

    @Override
    public void onFinish() {
        gestureGuide.stopGuide();
        gestureGuide.setVisibility(View.INVISIBLE);
        tipView.setVisibility(View.GONE);
        AnswerAdapter adapter = answerAdapter;
        // Both the animator and its view must be non-null before the animation is cleared and the
        // animator is cancelled.
        if (adapter != null && adapter.animator != null) {
            View animView = adapter.animView;
            if (animView != null) {
                animView.clearAnimation();
                adapter.animator.cancel();
            }
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void showTip(String tip) {
        TrackHelper.showTip(titleView, adDetail, tip);
    }
}
