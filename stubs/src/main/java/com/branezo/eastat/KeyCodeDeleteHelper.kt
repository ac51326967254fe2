// Stand-in for the span-editing helper library: backspace takes a bound span as one block.
package com.branezo.eastat

import android.text.Selection
import android.text.Spannable
import com.branezo.eastat.span.DataBindingSpan

object KeyCodeDeleteHelper {
    /**
     * With the cursor right after a bound span, selects the whole span (so the delete removes it in
     * one piece) and returns true; otherwise returns false and leaves the text as it is.
     */
    fun onDelDown(text: Spannable): Boolean {
        val start = Selection.getSelectionStart(text)
        if (start != Selection.getSelectionEnd(text)) return false
        val span = text.getSpans(start, start, DataBindingSpan::class.java).firstOrNull { text.getSpanEnd(it) == start }
            ?: return false
        Selection.setSelection(text, text.getSpanStart(span), start)
        return true
    }
}
