package com.melnonex.api.pojo;

import java.io.Serializable;

/** A chat red packet as the current user sees it: its id, status, title and greeting. */
public class RedPackageStatusDto implements Serializable {
    private long id;
    private int status;
    private String title;
    private String content;

    public long getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
