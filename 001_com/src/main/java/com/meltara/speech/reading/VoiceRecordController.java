/*
 * Wires a voice image button to a VoiceRecorder for one read-aloud page. bind must run before any
 * press: it shows the waiting tip, copies the host's page config, installs a VoiceRecordListener
 * on the image and hands the recorder its settings plus a RecordStateCallback. The listener, that
 * callback and showErrorTip all read this controller's public fields. While paused is set, presses
 * and stop calls leave the recorder alone.
 */
package com.meltara.speech.reading;

import android.app.Activity;
import android.util.Log;

import com.meltara.speech.controller.VoiceController;
import com.meltara.speech.controller.VoiceController.VoiceControllerHost;
import com.meltara.speech.controller.VoiceControllerHostImpl;
import com.meltara.speech.recorder.VoiceRecorder;
import com.meltara.speech.util.ToastUtils;
import com.meltara.speech.voicereadsdk.bean.QaSpeechVoiceResult;
import com.meltara.speech.voicereadsdk.bean.resp.PageConfig;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.meltara.speech.voicereadsdk.ui.widget.XlxVoiceCustomVoiceImage;

import java.util.Date;

public class VoiceRecordController implements VoiceController {

    /**
     * 暂停标志：为true时录音按钮的按下与松开不再控制录音
     */
    public boolean paused = false;

    /**
     * 录音过程中的回调
     */
    public interface Callback {
        // 展示tip
        void showTip(String tip);

        // 开始录音时回调
        void onFinish();

        // 重试时回调
        void onCancel();

        // 朗读完毕 播放结果音频
        void playAudio(VoiceControllerHost controllerHost, String playAudio);

        // 语音录音或网络出错
        void onError(int code);
    }

    public Activity activity;

    public VoiceRecorder recorder;
    public boolean autoRead = false;
    public SingleAdDetailResult adDetail;
    public XlxVoiceCustomVoiceImage voiceImage;
    /**
     * Null until bind copies it from the host's page controller; code that reads it checks for
     * null.
     */
    public PageConfig pageConfig;
    public Callback callback;
    /**
     * Epoch milliseconds of the latest press; the listener writes it and showErrorTip uses it to
     * measure how long the user held the button.
     */
    public long startTime;

    public VoiceRecordController(Activity activity, VoiceRecorder recorder,
                                 boolean autoRead, SingleAdDetailResult adDetail,
                                 XlxVoiceCustomVoiceImage voiceImage) {
        this.activity = activity;
        this.recorder = recorder;
        this.autoRead = autoRead;
        this.adDetail = adDetail;
        this.voiceImage = voiceImage;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public QaSpeechVoiceResult getResult() {
        if (recorder != null) {
            return recorder.result;
        }
        return null;
    }

    @Override
    public void bind(VoiceControllerHost controllerHost) {
        // Because of this cast, only a VoiceControllerHostImpl host can be bound.
        VoiceControllerHostImpl controllerHostImpl = (VoiceControllerHostImpl) controllerHost;
        // 展示tip
        if (callback != null) {
            callback.showTip("tip_waiting");
        }

        pageConfig = controllerHostImpl.pageController.pageConfig;

        // 绑定点击事件
        bindTouchEvent();

        // 初始化录音器
        setupRecorder(controllerHost);
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
        if (!paused) {
            recorder.stopRecord();
        }
    }

    @Override
    public void reset() {
    }

    private void setupRecorder(VoiceControllerHost controllerHost) {
        // Each bind overwrites the recorder's callback with a new RecordStateCallback tied to the
        // given host.
        recorder.autoRead = autoRead;
        recorder.adDetail = adDetail;
        RecordStateCallback recordStateCallback = new RecordStateCallback(this, controllerHost);
        recorder.callback = recordStateCallback;
    }

    private void bindTouchEvent() {
        voiceImage.setRecordListener(new VoiceRecordListener(this));
    }

    /**
     * Maps a recorder or network error code to a tip key and shows it through the controller's
     * callback; codes that are not listed show nothing.
     */
    public static void showErrorTip(VoiceRecordController controller, int type) {
        Log.i("MyLogger", "updateAdTipByType type >> $type");
        String tip = null;

        switch (type) {
            case 2001:
            case 2100:
                tip = "tip_no_net";
                break;
            case 6001:
                tip = "tip_verify";
                break;

            case 8004:
                tip = "tip_voice_repeat";
                break;
            case 9001:
                tip = "tip_failed";
                break;
            case 3101:
            case 7001:
                // Integer division truncates, so a 1.9 s hold counts as 1. With no spotVoice
                // config the limit is 2: a 5 s hold gives 2 < 5 and tip_no_voice, while a 1 s hold
                // gives tip_no_short_voice.
                long recordSec = (new Date().getTime() - controller.startTime) / 1000;
                long maxSeconds = controller.pageConfig != null && controller.pageConfig.spotVoice != null ?
                        controller.pageConfig.spotVoice.microphoneHoldTime : 2;
                if (maxSeconds < recordSec) {
                    tip = "tip_no_voice";
                } else {
                    tip = "tip_no_short_voice";
                }
                break;
            case 2004:
                // This code shows a toast instead of a tip and returns, so no tip is sent.
                ToastUtils.show("请先关闭代理，再进行朗读");
                return;
        }

        if (tip!=null && controller.callback != null) {
            controller.callback.showTip(tip);
        }
    }
}
