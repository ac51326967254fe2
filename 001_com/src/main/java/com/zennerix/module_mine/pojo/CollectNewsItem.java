package com.zennerix.module_mine.pojo;

/** A collected news item (GET getCollectNewsList). */
public class CollectNewsItem {
    private String newsId;
    private String title;
    private String kindName;
    private String addTime;

    public String getNewsId() { return newsId; }
    public String getTitle() { return title; }
    public String getKindName() { return kindName; }
    public String getAddTime() { return addTime; }
}
