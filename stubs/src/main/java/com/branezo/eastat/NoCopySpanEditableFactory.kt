// Stand-in for the span-editing helper library: editables that carry the given watchers over all
// their text (watchers are NoCopySpan, so copies of the text do not take them along).
package com.branezo.eastat

import android.text.Editable
import android.text.NoCopySpan
import android.text.SpannableStringBuilder
import android.text.Spanned

class NoCopySpanEditableFactory(private vararg val spans: NoCopySpan) : Editable.Factory() {
    override fun newEditable(source: CharSequence): Editable {
        val text = SpannableStringBuilder(source)
        spans.forEach { text.setSpan(it, 0, text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE or Spanned.SPAN_PRIORITY) }
        return text
    }
}
