/*
 * Handles press, release, retry and denied-permission events from the voice image button on behalf
 * of a VoiceRecordController. Unless paused, a press clears the recorder's stopped flag, sends an
 * asr.start command to the recognizer and shows the reading tip. A release stops recording. All
 * state lives on the controller and its recorder, which the controller's bind must already have
 * set up.
 */
package com.meltara.speech.reading;

import android.app.Activity;
import android.util.Log;
import android.widget.TextView;

import com.baidu.speech.EventManager;
import com.meltara.speech.asr.SpeechRecognizer;
import com.meltara.speech.dialog.CancelClickListener;
import com.meltara.speech.dialog.ConfirmClickListener;
import com.meltara.speech.dialog.PermissionDialog;
import com.meltara.speech.file.FileUtils;
import com.meltara.speech.recorder.AsrSession;
import com.meltara.speech.recorder.RecordCallback;
import com.meltara.speech.recorder.VoiceRecorder;
import com.meltara.speech.voicereadsdk.bean.resp.MicPermission;
import com.meltara.speech.voicereadsdk.bean.resp.PageConfig;
import com.meltara.speech.voicereadsdk.ui.widget.XlxVoiceCustomVoiceImage;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

public class VoiceRecordListener implements XlxVoiceCustomVoiceImage.RecordListener {

    public final VoiceRecordController controller;

    public VoiceRecordListener(VoiceRecordController controller) {
        this.controller = controller;
    }

    @Override
    public void onStartRecord() {
        // The time is stamped even while paused, so error-tip timing always measures from the
        // latest press.
        controller.startTime = new Date().getTime();
        if (!controller.paused) {
            VoiceRecorder recorder = controller.recorder;
            recorder.stopped = false;
            AsrSession asrSession = recorder.asrSession;
            if (asrSession != null) {
                // 启动语音识别
                HashMap<String, Object> params = new HashMap<>();
                // The parameters request audio data, name the output file from the session and set
                // vad to touch; they are sent to the recognizer as one JSON string.
                params.put("accept-audio-data", Boolean.TRUE);
                params.put("outfile", FileUtils.getOutFilePath(asrSession.outFileName));
                params.put("vad", "touch");
                SpeechRecognizer recognizer = asrSession.recognizer;
                if (recognizer != null) {
                    // If the recognizer has been released, the start is only logged and no
                    // recognition begins, but the reading tip below is still shown.
                    if (!SpeechRecognizer.isInitialized) {
                        Log.e("==MyRecognizer==", "release() was called");
                    } else {
                        String json = new JSONObject(params).toString();
                        Log.e("==MyRecognizer==.Debug",
                                "\u8bc6\u522b\u53c2\u6570\uff08\u53cd\u9988\u8bf7\u5e26\u4e0a\u6b64\u884c\u65e5\u5fd7\uff09"
                                + json);
                        EventManager eventManager = recognizer.eventManager;
                        if (eventManager != null) {
                            eventManager.send("asr.start", json, null, 0, 0);
                        }
                    }
                }
            }
            RecordCallback recordCallback = recorder.callback;
            if (recordCallback != null) {
                // The tip goes through the controller's Callback, reached via the
                // RecordStateCallback that the controller installed on the recorder.
                VoiceRecordController.Callback stateCallback = ((RecordStateCallback) recordCallback).controller.callback;
                if (stateCallback != null) {
                    stateCallback.showTip("tip_reading");
                }
            }
        }
        // onFinish runs on every press, whether paused or not.
        if (controller.callback != null) {
            controller.callback.onFinish();
        }
    }

    @Override
    public void onStopRecord() {
        if (!controller.paused) {
            controller.recorder.stopRecord();
        }
    }

    @Override
    public void onPermissionDenied() {
        Activity activity = controller.activity;
        PageConfig pageConfig = controller.pageConfig;
        // When the page config supplies no permission text, built-in default title, tip and button
        // texts are used instead.
        MicPermission micPermission = pageConfig != null ? pageConfig.micPermission : null;
        if (micPermission == null) {
            micPermission = new MicPermission("\u9ea6\u514b\u98ce\u6388\u6743",
                    "\u9ea6\u514b\u98ce\u672a\u6388\u6743\uff0c\u4e0d\u80fd\u6717\u8bfb\u8bed\u97f3\u7ea2\u5305 \u83b7\u53d6\u5956\u52b1\uff0c\u5feb\u53bb\u6388\u6743\u5427\uff01",
                    "\u5feb\u53bb\u6388\u6743", "\u4e0d\u6388\u6743\uff0c\u4e0d\u8981\u5956\u52b1");
        }
        PermissionDialog dialog = new PermissionDialog(activity);
        String title = micPermission.getTitle();
        // Each dialog view is null-checked before its text is set.
        TextView titleView = dialog.titleView;
        if (titleView != null) {
            titleView.setText(title);
        }
        String tip = micPermission.getTip();
        TextView tipView = dialog.tipView;
        if (tipView != null) {
            tipView.setText(tip);
        }
        String btn = micPermission.getBtn();
        TextView confirmButton = dialog.confirmButton;
        if (confirmButton != null) {
            confirmButton.setText(btn);
        }
        String cancelBtn = micPermission.getCancelBtn();
        TextView cancelButton = dialog.cancelButton;
        if (cancelButton != null) {
            cancelButton.setText(cancelBtn);
        }
        // Confirm and cancel actions are delegated to their listener classes; the confirm listener
        // receives the activity.
        dialog.confirmListener = new ConfirmClickListener(activity);
        dialog.cancelListener = new CancelClickListener();
        dialog.show();
    }

    /**
     * onCancel is reported before the recorder is touched; while paused, a retry starts a fresh
     * recording of the ad's content, and otherwise it stops the current one.
     */
    @Override
    public void onRetry() {
        if (controller.callback != null) {
            controller.callback.onCancel();
        }

        if (controller.paused) {
            controller.recorder.startRecord(controller.adDetail, controller.adDetail.adContent);
        } else {
            controller.recorder.stopRecord();
        }
    }

}
