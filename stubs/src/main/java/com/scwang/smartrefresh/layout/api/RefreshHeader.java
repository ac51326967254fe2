// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshHeader): a view shown above the content while it is pulled down and refreshed.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshHeader {
    View getView();

    default SpinnerStyle getSpinnerStyle() { return SpinnerStyle.Translate; }

    default void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {}

    /** offset: how far the content is pulled now (px); percent = offset / height. */
    default void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {}

    default void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {}

    /** Returns how long (ms) the finished state stays shown before the layout springs back. */
    default int onFinish(RefreshLayout refreshLayout, boolean success) { return 300; }
}
