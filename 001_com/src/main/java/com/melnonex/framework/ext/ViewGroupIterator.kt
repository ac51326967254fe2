/*
 * Iterates over a ViewGroup's children in index order, reading childCount on each hasNext call, so
 * the count reflects the group at that moment.
 */
package com.melnonex.framework.ext

import android.view.View
import android.view.ViewGroup

class ViewGroupIterator(private val parent: ViewGroup) : Iterator<View> {

    private var index = 0

    override fun hasNext(): Boolean {
        return index < parent.childCount
    }

    override fun next(): View {
        return parent.getChildAt(index++)
    }
}
