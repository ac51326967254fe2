package com.melnonex.api.pojo;

/** A forum post as shared into a chat. */
public class ForumPost {
    private String id;
    private String imgUrl;
    private String publishTime;
    private String title;

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getTitle() {
        return title;
    }
}
