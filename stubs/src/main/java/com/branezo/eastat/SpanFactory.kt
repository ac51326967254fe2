// Stand-in for the span-editing helper library: builds text bound to span objects.
package com.branezo.eastat

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned

object SpanFactory {
    /** The whole of [source] carries each of [spans]. */
    fun newSpannable(source: CharSequence, vararg spans: Any): Spannable {
        val text = SpannableString(source)
        spans.forEach { text.setSpan(it, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        return text
    }
}
