// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshFooter): a view shown below the content while more is loaded.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshHeader {
    /** Shows or hides the "no more data" state; returns whether the footer handled it. */
    default boolean setNoMoreData(boolean noMoreData) { return false; }
}
