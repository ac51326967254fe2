package tool

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import simplifyspan.customspan.CustomClickableSpan
import simplifyspan.other.OnClickableSpanListener

/** Makes each key phrase of a text clickable; the click reports the phrase's index. */
class SpanTools {
    private var onClick: (Int) -> Unit = {}

    fun onClickSpan(onClick: (Int) -> Unit): SpanTools {
        this.onClick = onClick
        return this
    }

    fun spanClick(text: String, keys: List<String>, color: Int, textView: TextView) {
        val sb = SpannableStringBuilder(text)
        keys.forEachIndexed { i, key ->
            val start = text.indexOf(key)
            if (start >= 0) sb.setSpan(CustomClickableSpan(color, textView, OnClickableSpanListener { _, _ -> onClick(i) }),
                start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = sb
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
