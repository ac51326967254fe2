// Stand-in for the span-editing helper library: keeps the cursor and selection ends out of the
// inside of spans of [spanClass], moving each to the span edge in the direction it was moving.
package com.branezo.eastat.watcher

import android.text.NoCopySpan
import android.text.Selection
import android.text.SpanWatcher
import android.text.Spannable
import android.text.Spanned
import kotlin.reflect.KClass

class SelectionSpanWatcher(private val spanClass: KClass<*>) : SpanWatcher, NoCopySpan {
    override fun onSpanAdded(text: Spannable, what: Any, start: Int, end: Int) {}

    override fun onSpanRemoved(text: Spannable, what: Any, start: Int, end: Int) {}

    override fun onSpanChanged(text: Spannable, what: Any, ostart: Int, oend: Int, nstart: Int, nend: Int) {
        if (what !== Selection.SELECTION_START && what !== Selection.SELECTION_END) return
        text.getSpans(nstart, nstart, spanClass.java).forEach {
            val start = text.getSpanStart(it)
            val end = text.getSpanEnd(it)
            if (nstart in start + 1 until end) {
                val edge = if (ostart <= nstart) end else start
                text.setSpan(what, edge, edge, Spanned.SPAN_POINT_POINT)
                return
            }
        }
    }
}
