package simplifyspan

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import simplifyspan.customspan.CustomClickableSpan
import simplifyspan.other.OnClickableSpanListener
import tool.ToolCommon
import user.UserManage

/** Span helpers: each styles the first occurrence of key inside text. */
object ToolSpan {
    private fun SpannableStringBuilder.on(key: String, vararg spans: Any): SpannableStringBuilder {
        val start = indexOf(key)
        if (start >= 0 && key.isNotEmpty()) spans.forEach { setSpan(it, start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        return this
    }

    @JvmStatic
    fun getSpColor(text: String, key: String, color: Int) = SpannableStringBuilder(text).on(key, ForegroundColorSpan(color))

    @JvmStatic
    fun getSpSize(text: String, key: String, sizeDp: Float) = SpannableStringBuilder(text).on(key, AbsoluteSizeSpan(sizeDp.toInt(), true))

    /** Two keys in two sizes, e.g. the whole and the fraction part of an amount. */
    @JvmStatic
    fun getSpSize1(textView: TextView, text: String, key1: String, sizeDp1: Float, key2: String, sizeDp2: Float) =
        SpannableStringBuilder(text).on(key1, AbsoluteSizeSpan(sizeDp1.toInt(), true)).on(key2, AbsoluteSizeSpan(sizeDp2.toInt(), true))

    @JvmStatic
    fun getSpColorListener(text: String, key: String, color: Int, textView: TextView, listener: OnClickableSpanListener): SpannableStringBuilder {
        textView.movementMethod = LinkMovementMethod.getInstance()
        return SpannableStringBuilder(text).on(key, CustomClickableSpan(color, textView, listener))
    }

    /** "text label": key coloured, then the label in white on a box of the same colour. */
    @JvmStatic
    fun getSpTextShape(context: Context, text: String, key: String, color: Int, label: String): SpannableStringBuilder {
        val sb = SpannableStringBuilder(text).on(key, ForegroundColorSpan(color))
        val start = sb.length + 1
        sb.append(" ").append(label)
        sb.setSpan(BackgroundColorSpan(color), start, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.setSpan(ForegroundColorSpan(Color.WHITE), start, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return sb
    }

    /** The icons in front of the title, each followed by a space. */
    @JvmStatic
    fun getIconsText(context: Context, title: String, icons: List<Bitmap>): SpannableStringBuilder {
        val sb = SpannableStringBuilder()
        icons.forEach { bitmap ->
            val d = BitmapDrawable(context.resources, bitmap)
            val h = ToolCommon.dp2px(14f)
            d.setBounds(0, 0, if (bitmap.height == 0) h else bitmap.width * h / bitmap.height, h)
            sb.append("i")
            sb.setSpan(ImageSpan(d, ImageSpan.ALIGN_BASELINE), sb.length - 1, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            sb.append(" ")
        }
        return sb.append(title)
    }

    /** Coloured text that opens the user's home page (one's own, or another's). */
    private fun userLink(context: Context, userId: String?, color: String) = CustomClickableSpan(Color.parseColor(color), null, OnClickableSpanListener { _, _ ->
        if (userId == UserManage.getInstance().userId) ARouter.getInstance().build("/mine/userHomePage").navigation(context)
        else ARouter.getInstance().build("/mine/costomHomePage").withString("userId", userId).navigation(context)
    })

    /** Hot comment "name: content": the bold name opens that user's home page. */
    @JvmStatic
    fun hotCommentSpan(context: Context, name: String, userId: String?, text: String): SpannableStringBuilder =
        SpannableStringBuilder(text).on(name, StyleSpan(Typeface.BOLD), userLink(context, userId, "#333333"))

    /**
     * Reply text; each mention (the comment box's escaped `<a wst-user-href='userId'>@name</a>`) shows as its "@name", which
     * opens that user's home page; a reply with a picture ends with a "[图片]" marker.
     */
    @JvmStatic
    fun replaySpan(context: Context, content: String?, imgUrl: String?): SpannableStringBuilder {
        val sb = SpannableStringBuilder(content ?: "")
        for (m in Regex("""\\u003ca wst-user-href='([^']*)'\\u003e(.*?)\\u003c/a\\u003e""").findAll(content ?: "").toList().asReversed()) {
            sb.replace(m.range.first, m.range.last + 1, m.groupValues[2])
            sb.setSpan(userLink(context, m.groupValues[1], "#1677FF"), m.range.first, m.range.first + m.groupValues[2].length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (!imgUrl.isNullOrEmpty()) sb.append("[图片]").on("[图片]", ForegroundColorSpan(Color.parseColor("#1677FF")))
        return sb
    }
}

fun String.getSpColor(key: String, color: Int) = ToolSpan.getSpColor(this, key, color)
