/*
 * Serializable bean for a red package's detail view: a list of WinnerInfoDto entries, prompt text,
 * a receive count, a sender image string and a title. Each field has a plain getter and setter.
 */
package com.melnonex.api.pojo;

import java.io.Serializable;
import java.util.List;

import pojo.WinnerInfoDto;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and adding or
 * removing a field changes it.
 */
public class RedPackageDetailDto implements Serializable {
    private List<WinnerInfoDto> otherReceiveList;
    private String promptText;
    /**
     * This primitive int reads 0 when never set, and it is not derived from the size of
     * otherReceiveList.
     */
    private int receiveNum;
    private String senderImg;
    private String title;

    public List<WinnerInfoDto> getOtherReceiveList() {
        return otherReceiveList;
    }

    public void setOtherReceiveList(List<WinnerInfoDto> otherReceiveList) {
        this.otherReceiveList = otherReceiveList;
    }

    public String getPromptText() {
        return promptText;
    }

    public void setPromptText(String promptText) {
        this.promptText = promptText;
    }

    public int getReceiveNum() {
        return receiveNum;
    }

    public void setReceiveNum(int receiveNum) {
        this.receiveNum = receiveNum;
    }

    public String getSenderImg() {
        return senderImg;
    }

    public void setSenderImg(String senderImg) {
        this.senderImg = senderImg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
