package com.zennerix.module_community.data.response;

import java.io.Serializable;

/** Answer of publishing a post: the post, the reward and the share links. */
public class PublishSuccess implements Serializable {
    private int goldNum;
    private boolean guidePayment;
    private String shareUrl;
    private String appletShareUrl;
    private ForumPostBean forumPost;

    public int getGoldNum() { return goldNum; }

    public boolean isGuidePayment() { return guidePayment; }

    public String getShareUrl() { return shareUrl; }

    public String getAppletShareUrl() { return appletShareUrl; }

    public ForumPostBean getForumPost() { return forumPost; }

    public static class ForumPostBean implements Serializable {
        private long id;
        private String title;
        private String textField;
        private String postImgUrl;

        public long getId() { return id; }

        public String getTitle() { return title; }

        public String getTextField() { return textField; }

        public String getPostImgUrl() { return postImgUrl; }
    }
}
