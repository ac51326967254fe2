package com.zennerix.module_mine.adapter;

import android.view.View;
import android.widget.TextView;

import pojo.PostInfoBean;

/** Clicks on the parts of a post row of my lists; MyPostAdapter handles them. */
public interface OnChildClickListener {
    void onLikeClick(PostInfoBean postInfo, int position);

    void onCommentsClick(PostInfoBean postInfo, int position);

    void onMoreClick(PostInfoBean postInfo, View view, int position);

    void onShare(TextView tvShareNum, PostInfoBean postInfo, int position, boolean isAppletShare);

    void onShare(TextView tvShareNum, PostInfoBean postInfo, int position);

    void onExtensionClick(PostInfoBean postInfo, int position);

    void onHotClick(PostInfoBean postInfo, int position);
}
