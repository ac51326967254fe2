package com.melnonex.api.pojo;

import java.util.List;

/** The local chat room of an area: its id, member count, red-packet flag and hint lines. */
public class ImgroupBean {
    private String chatRoomId;
    private int intervalNumber;
    private boolean hasRedPackage;
    private List<String> copyWriter;
    private int joinNum;
    private List<String> joinUserList;

    public String getChatRoomId() {
        return chatRoomId;
    }

    public int getIntervalNumber() {
        return intervalNumber;
    }

    public boolean isHasRedPackage() {
        return hasRedPackage;
    }

    public List<String> getCopyWriter() {
        return copyWriter;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public List<String> getJoinUserList() {
        return joinUserList;
    }
}
