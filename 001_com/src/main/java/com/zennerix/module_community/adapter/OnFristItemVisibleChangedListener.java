/*
 * Callback reporting a change in the first item's visibility.
 */
package com.zennerix.module_community.adapter;

public interface OnFristItemVisibleChangedListener {
    void fristItemVisibleChanged(boolean visible);
}
