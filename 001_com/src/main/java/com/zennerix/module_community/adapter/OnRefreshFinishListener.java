package com.zennerix.module_community.adapter;

/**
 * 回调接口（刷新）
 */
public interface OnRefreshFinishListener {
    //刷新数据
    void doRefresh();
    //刷新完成
    void reFreshfinish();
}
