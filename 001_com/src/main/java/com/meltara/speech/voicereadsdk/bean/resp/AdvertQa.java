package com.meltara.speech.voicereadsdk.bean.resp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The question a voice ad asks, read aloud as its answer. */
public class AdvertQa implements Serializable {
    private String question, qaReadSuccessTip;
    private boolean firstRead;
    private List<AdvertQaAnswer> answerList = new ArrayList<>();

    public String getQuestion() { return question; }

    public String getQaReadSuccessTip() { return qaReadSuccessTip; }

    public boolean isFirstRead() { return firstRead; }

    public List<AdvertQaAnswer> getAnswerList() { return answerList; }
}
