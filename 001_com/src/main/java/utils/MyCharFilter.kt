package utils

import android.text.InputFilter
import android.text.Spanned

/** Caps the input at max characters. */
class MyCharFilter(private val max: Int) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val keep = max - (dest.length - (dend - dstart))
        return when {
            keep <= 0 -> ""
            keep >= end - start -> null
            else -> source.subSequence(start, start + keep)
        }
    }
}
