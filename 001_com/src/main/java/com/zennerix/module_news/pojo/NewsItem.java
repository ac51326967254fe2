package com.zennerix.module_news.pojo;

import java.io.Serializable;
import java.util.List;

import pojo.PostImgBean;

/** A news article of the feed. type: 1 text/images, 2 big image, 3 video; activity 2 opens linkUrl in H5. */
public class NewsItem implements Serializable {
    private String id;
    private String title;
    private String author;
    private int type;
    private int views;
    private int clickCount;
    private int hot;
    private int top;
    private String labelDiv;
    private int activity;
    private String linkUrl;
    private String address;
    private List<PostImgBean> newsImgList;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public int getType() {
        return type;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public int getHot() {
        return hot;
    }

    public int getTop() {
        return top;
    }

    public String getLabelDiv() {
        return labelDiv;
    }

    public int getActivity() {
        return activity;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<PostImgBean> getNewsImgList() {
        return newsImgList;
    }
}
