package com.meltara.speech.recorder;

import android.content.Context;

import com.meltara.speech.voicereadsdk.bean.QaSpeechVoiceResult;
import com.meltara.speech.voicereadsdk.bean.resp.AdvertQaAnswer;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

import org.json.JSONObject;

/**
 * Records a reading with the recogniser and checks the words heard: the ad's slogan (its content), or for a
 * question the correct answer.
 */
public class VoiceRecorder {
    public AsrSession asrSession;
    public RecordCallback callback;
    public SingleAdDetailResult adDetail;
    public QaSpeechVoiceResult result;
    public boolean autoRead;
    public boolean stopped = true;
    public String heard = "";

    public VoiceRecorder(Context context) {
        asrSession = new AsrSession(context, (name, params, data, offset, length) -> onEvent(name, params));
    }

    public void startRecord(SingleAdDetailResult adDetail, String content) {
        this.adDetail = adDetail;
        stopped = false;
        asrSession.recognizer.eventManager.send("asr.start", "{}", null, 0, 0);
    }

    public void stopRecord() {
        if (stopped) return;
        stopped = true;
        asrSession.recognizer.eventManager.send("asr.stop", "{}", null, 0, 0);
        if (callback != null) callback.showVerifying();
    }

    private void onEvent(String name, String params) {
        try {
            JSONObject json = new JSONObject(params);
            if ("asr.partial".equals(name) && "final_result".equals(json.optString("result_type"))) {
                heard = json.getJSONArray("results_recognition").optString(0);
            } else if ("asr.finish".equals(name) && callback != null) {
                if (json.optInt("error") != 0) callback.onRecordError(json.optInt("sub_error"));
                else if (matches(heard)) callback.onReadingFinished("");
                else callback.onRecordError(9001);
                heard = "";
            }
        } catch (org.json.JSONException e) {
            if (callback != null) callback.onRecordError(2100);
        }
    }

    /** Punctuation and spaces aside, the words heard hold the text to read. */
    private boolean matches(String words) {
        String said = words.replaceAll("[\\p{P}\\s]", "");
        if (adDetail != null && adDetail.advertQa != null) {
            result = new QaSpeechVoiceResult(adDetail.advertQa.getAnswerList());
            for (AdvertQaAnswer answer : result.getAnswerList())
                if (answer.isCorrect() && !said.isEmpty() && said.contains(answer.getAnswer().replaceAll("[\\p{P}\\s]", ""))) return true;
            return false;
        }
        String slogan = adDetail == null || adDetail.adContent == null ? "" : adDetail.adContent.replaceAll("[\\p{P}\\s]", "");
        return !said.isEmpty() && said.contains(slogan);
    }
}
