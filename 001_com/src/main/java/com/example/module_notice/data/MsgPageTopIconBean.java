package com.example.module_notice.data;

import java.io.Serializable;

/** An icon of the message center's top row: its type, title, image and unread count. */
public class MsgPageTopIconBean implements Serializable {
    private String messageType;
    private String title;
    private String img;
    private int unreadNum;

    public String getMessageType() {
        return messageType;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public int getUnreadNum() {
        return unreadNum;
    }
}
