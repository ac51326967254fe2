// Stand-in for the span-editing helper library: drops a bound span once an edit has made it dirty
// (its text no longer what it stands for). [isDirtySpan] picks the spans to check.
package com.branezo.eastat.watcher

import android.text.NoCopySpan
import android.text.SpanWatcher
import android.text.Spannable
import com.branezo.eastat.span.DirtySpan

class DirtySpanWatcher(private val isDirtySpan: (Any) -> Boolean) : SpanWatcher, NoCopySpan {
    override fun onSpanAdded(text: Spannable, what: Any, start: Int, end: Int) {}

    override fun onSpanRemoved(text: Spannable, what: Any, start: Int, end: Int) {}

    override fun onSpanChanged(text: Spannable, what: Any, ostart: Int, oend: Int, nstart: Int, nend: Int) {
        if (isDirtySpan(what) && what is DirtySpan && what.isDirty(text)) text.removeSpan(what)
    }
}
