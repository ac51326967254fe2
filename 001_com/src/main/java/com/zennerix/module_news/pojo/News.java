/*
 * Serializable feed entry that can carry a news item, advert list, video list, post, recommended
 * topic and ad type, plus a local read flag. Equality compares only the news, advert, videos and
 * post fields with utils.Objects.equals. Two entries that differ only in read state, ad type or
 * topic therefore count as equal.
 */
package com.zennerix.module_news.pojo;

import java.io.Serializable;
import java.util.List;

import pojo.AdvertItem;
import pojo.PostItem;
import pojo.TopicVo;
import pojo.VideosList;

import utils.Objects;

public class News implements Serializable {

    private static final long serialVersionUID = -8286439927330386414L;

    private NewsItem news;
    private List<AdvertItem> advert;
    private List<VideosList> videos;
    /**
     * Starts false and changes only through setRead. equals ignores it.
     */
    private boolean isRead = false;
    private PostItem post;
    private int adType;
    private TopicVo recommendTopicVo;

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public TopicVo getRecommendTopicVo() {
        return recommendTopicVo;
    }

    public void setRecommendTopicVo(TopicVo recommendTopicVo) {
        this.recommendTopicVo = recommendTopicVo;
    }

    public NewsItem getNews() {
        return news;
    }

    public List<VideosList> getVideos() {
        return videos;
    }

    public void setVideos(List<VideosList> videos) {
        this.videos = videos;
    }

    public void setNews(NewsItem news) {
        this.news = news;
    }

    public List<AdvertItem> getAdvert() {
        return advert;
    }

    public void setAdvert(List<AdvertItem> advert) {
        this.advert = advert;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    /**
     * Prints only the news and advert fields. Videos, post, topic, ad type and read state are left
     * out.
     */
    @Override
    public String toString() {
        return "News{" +
                "news=" + news +
                ", advert=" + advert +
                '}';
    }

    public PostItem getPost() {
        return post;
    }

    public void setPost(PostItem post) {
        this.post = post;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        News news1 = (News) o;
        // Reads the other entry's values through its getters and compares field by field. The &&
        // chain stops at the first mismatch.
        return Objects.equals(news, news1.getNews()) &&
                Objects.equals(advert, news1.getAdvert()) &&
                Objects.equals(videos, news1.getVideos()) &&
                Objects.equals(post, news1.getPost());
    }
}
