// Stand-in for the span-editing helper library: a bound span that knows when its text was edited away.
package com.branezo.eastat.span

import android.text.Spannable

interface DirtySpan {
    fun isDirty(text: Spannable): Boolean
}
