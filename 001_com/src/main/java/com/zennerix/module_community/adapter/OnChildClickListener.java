package com.zennerix.module_community.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import pojo.ForumBean;
import pojo.PostInfoBean;
import pojo.TopicBean;

/** Clicks on the parts of a post row; the list screens handle them. Those not every screen handles do nothing by default. */
public interface OnChildClickListener {
    void onTopicClick(TopicBean topicBean);

    void onForumClick(ForumBean forumBean);

    void onCommentsClick(TextView textView, PostInfoBean infoBean, int position);

    void onCommentsRemarkClick(TextView textView, PostInfoBean infoBean, int position);

    void onLikeClick(ImageView ivLikeState, TextView tvLikeNum, PostInfoBean infoBean, int position);

    void onItemClick(PostInfoBean infoBean, int position);

    void onShare(TextView textView, PostInfoBean infoBean, int position);

    default void onShare(TextView textView, PostInfoBean infoBean, int position, boolean isMine) {
    }

    default void onBlockClick(PostInfoBean infoBean, int position) {
    }

    default void onLinkClick(String url) {
    }

    default void onCommentsUserNickClick(PostInfoBean infoBean) {
    }

    default void onHotClick(PostInfoBean infoBean, int position) {
    }

    default void onExtensionClick(PostInfoBean infoBean, int position) {
    }
}
