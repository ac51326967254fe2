/*
 * Holds a mentioned user whose display text is an at-sign followed by the nickname, kept as a span
 * along with start and end offsets, and checks whether that text was edited inside a given
 * Spannable.
 */
package user.data

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import com.branezo.eastat.span.DataBindingSpan
import com.branezo.eastat.span.DirtySpan

import java.io.Serializable

data class UserBase(var userId: String, var headImg: String, var nickname: String,
                    var startPosition: Int, var endPosition: Int, var isChoose: Boolean = false) : DataBindingSpan, Serializable, DirtySpan {
    fun getSpannedName(): Spannable {
        // For nickname "Ann" this gives "@Ann", length 4, so the color spans offsets 0 to 4 and
        // neither edge grows when text is typed beside it.
        var ssb = SpannableString("@${nickname}")
        ssb.setSpan(ForegroundColorSpan(Color.parseColor("#4A90E2")), 0, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ssb
    }

    // Dirty only while the span is still attached and its text no longer reads "@nickname"
    override fun isDirty(text: Spannable): Boolean {
        var start = text.getSpanStart(this)
        var end = text.getSpanEnd(this)
        // getSpanStart and getSpanEnd return -1 once the span is removed, so the two checks keep
        // subSequence from a negative range.
        return start >= 0 && end >= 0 && text.subSequence(start, end).toString() != "@" + nickname
    }

}
