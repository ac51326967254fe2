/*
 * Serializable bean for one red package entry. It holds content and title text, times kept as
 * preformatted strings, a numeric status, an id and a nullable notify flag, each stored as given.
 */
package com.melnonex.api.pojo;

import java.io.Serializable;

public class RedPackageDto implements Serializable {
    private String content;
    /**
     * A boxed Boolean, so it can be null as well as true or false. Unboxing it into a boolean
     * while it is unset throws NullPointerException.
     */
    private Boolean enableNotify;
    /**
     * Kept as a string, so no date parsing or format check happens here.
     */
    private String startTime;
    private String title;
    /**
     * The int status is not range-checked and defaults to 0.
     */
    private int status;
    private String dayStr;
    /**
     * This long id stays 0 until setRedpacketId is called.
     */
    private long redpacketId;
    private String receiveTimeStr;

    public String getReceiveTimeStr() {
        return receiveTimeStr;
    }

    public void setReceiveTimeStr(String receiveTimeStr) {
        this.receiveTimeStr = receiveTimeStr;
    }

    public long getRedpacketId() {
        return redpacketId;
    }

    public void setRedpacketId(long redpacketId) {
        this.redpacketId = redpacketId;
    }

    public String getDayStr() {
        return dayStr;
    }

    public void setDayStr(String dayStr) {
        this.dayStr = dayStr;
    }

    /**
     * Returns the same field as isEnableNotify, so both accessors always agree.
     */
    public Boolean getEnableNotify() {
        return enableNotify;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * A second accessor for enableNotify; setEnableNotify is the only writer of it.
     */
    public Boolean isEnableNotify() {
        return enableNotify;
    }

    public void setEnableNotify(Boolean enableNotify) {
        this.enableNotify = enableNotify;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
