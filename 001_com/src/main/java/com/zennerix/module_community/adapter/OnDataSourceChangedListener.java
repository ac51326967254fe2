package com.zennerix.module_community.adapter;

/**
 * Switches the list's data source. TopicViewHolder passes 2 or 0.
 */
public interface OnDataSourceChangedListener {

    /**
     * 切换数据源
     *
     * @param type 0热门
     */
    void onDataSourceChanged(int type);
}
