/*
 * Receives recorder state changes for one VoiceRecordController and turns them into UI updates on
 * that controller's voice image and calls on its Callback.
 */
package com.meltara.speech.reading;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.meltara.speech.controller.VoiceController.VoiceControllerHost;
import com.meltara.speech.recorder.RecordCallback;
import com.meltara.speech.service.EventTracker;
import com.meltara.speech.util.ImageLoader;
import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.ui.widget.XlxVoiceCustomVoiceImage;

import java.util.Collections;

public class RecordStateCallback implements RecordCallback {

    public final VoiceRecordController controller;
    public final VoiceControllerHost host;

    public RecordStateCallback(VoiceRecordController controller, VoiceControllerHost host) {
        this.controller = controller;
        this.host = host;
    }

    /**
     * Switches the voice button into its verifying look: the record and normal views are hidden,
     * the recording flag is cleared, a loading GIF is shown and the button is disabled, so no new
     * press can start while the result is checked.
     */
    public void showVerifying() {
        XlxVoiceCustomVoiceImage voiceImage = controller.voiceImage;
        voiceImage.recordView.setVisibility(View.INVISIBLE);
        voiceImage.recording = false;
        voiceImage.normalView.setVisibility(View.INVISIBLE);
        voiceImage.loadingImage.setVisibility(View.VISIBLE);
        Context context = voiceImage.context;
        int gifRes = R.drawable.xlx_voice_detail_voice_btn_image_animation_dialog;
        ImageView loadingImage = voiceImage.loadingImage;
        ImageLoader.getInstance().loadGifImage(context, gifRes, loadingImage);
        voiceImage.setEnabled(false);
        if (controller.callback != null) {
            controller.callback.showTip("tip_verify");
        }
    }

    public void onRecordError(int code) {
        if (controller.callback != null) {
            controller.callback.onError(code);
        }
        // The tip is chosen from the same code before the image is reset to its idle state.
        VoiceRecordController.showErrorTip(controller, code);
        controller.voiceImage.reset();
    }

    public void onReadingFinished(String successAudioUrl) {
        EventTracker.track("reading_voice_click", Collections.singletonMap("issuccess", 0));
        // Unless page config exists and asks for the server's audio, the given URL is replaced by
        // the bundled asset, so a null pageConfig always plays the local file.
        if (controller.pageConfig == null || !controller.pageConfig.useServiceReadSuccessAudio) {
            successAudioUrl = "asset:///read_success_audio.mp3";
        }

        if (controller.callback != null) {
            controller.callback.playAudio(host, successAudioUrl);
        }
    }

}
