package com.zennerix.module_news.pojo;

import java.io.Serializable;
import java.util.List;

import pojo.PostImgBean;

/** One news item with its advert, as newsDetail and getRecommendImgs answer. */
public class NewsDetail implements Serializable {
    private NewsInfo news;
    private AdvertInfo advert;

    public NewsInfo getNews() {
        return news;
    }

    public AdvertInfo getAdvert() {
        return advert;
    }

    public static class NewsInfo implements Serializable {
        private String id;
        private String title;
        private String author;
        private String content;
        private String imgUrl;
        private String shareUrl;
        private String shareDesc;
        private String appletShareUrl;
        private PostImgBean shareImg;
        private List<PostImgBean> newsImgList;
        private int liked;
        private int collect;
        private int status;
        private int hot;
        private int comments;
        private int views;
        private String issueTime;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getAuthor() { return author; }
        public String getContent() { return content; }
        public String getImgUrl() { return imgUrl; }
        public String getShareUrl() { return shareUrl; }
        public String getShareDesc() { return shareDesc; }
        public String getAppletShareUrl() { return appletShareUrl; }
        public PostImgBean getShareImg() { return shareImg; }
        public List<PostImgBean> getNewsImgList() { return newsImgList; }
        public int getLiked() { return liked; }
        public void setLiked(int liked) { this.liked = liked; }
        public int getCollect() { return collect; }
        public int getStatus() { return status; }
        public int getHot() { return hot; }
        public int getComments() { return comments; }
        public int getViews() { return views; }
        public String getIssueTime() { return issueTime; }
    }

    public static class AdvertInfo implements Serializable {
        private String title;
        private String imgUrl;
        private String address;
        private int adType;

        public String getTitle() { return title; }
        public String getImgUrl() { return imgUrl; }
        public String getAddress() { return address; }
        public int getAdType() { return adType; }
    }
}
