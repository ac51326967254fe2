package com.meltara.speech.voicereadsdk.bean;

import com.meltara.speech.voicereadsdk.bean.resp.AdvertQaAnswer;

import java.util.List;

/** What a reading of a question's answer was checked against: the question's answers. */
public class QaSpeechVoiceResult {
    private final List<AdvertQaAnswer> answerList;

    public QaSpeechVoiceResult(List<AdvertQaAnswer> answerList) {
        this.answerList = answerList;
    }

    public List<AdvertQaAnswer> getAnswerList() { return answerList; }
}
