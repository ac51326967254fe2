/*
 * Serializable holder for an unread-interaction summary: a head image URL, a jump URL, an int code
 * for the latest message's type and a message count. No serialVersionUID is declared, so the JVM
 * derives one from the class shape. Any change to the fields makes older serialized forms
 * incompatible.
 */
package com.zennerix.module_news.pojo;

import java.io.Serializable;

public class UnReadInteractBean implements Serializable {

    private String headImageUrl;
    private String jumpUrl;
    private int latestMessageType;
    private int messageCount;

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public int getLatestMessageType() {
        return latestMessageType;
    }

    public void setLatestMessageType(int latestMessageType) {
        this.latestMessageType = latestMessageType;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }
}
