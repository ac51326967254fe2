package com.zennerix.module_community.listener;

/**
 * 结束'刷新'或'加载更多'的回调
 */
public interface OnRefreshLoadMoreFinishListener {

    /**
     * 结束"刷新"
     */
    void onRefreshFinish();

    /**
     * 结束"加载更多"
     */
    void onLoadMoreFinish();

}
