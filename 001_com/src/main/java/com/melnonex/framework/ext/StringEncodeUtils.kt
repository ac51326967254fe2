@file:JvmName("StringEncodeUtils")

package com.melnonex.framework.ext

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.util.Base64
import android.util.Log

import com.vdurmont.emoji.EmojiManager
import com.vdurmont.emoji.EmojiParser

import java.io.UnsupportedEncodingException
import java.math.BigDecimal
import java.net.URL
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern

/**
 * Html 文本转为 Spanned
 */
fun String.htmlAsSpannable(tagHandler: Html.TagHandler? = null): CharSequence? {
    // From API N the legacy mode flag is passed. On either branch, any RuntimeException from
    // parsing is logged at verbose level and turned into null.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        try {
            Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY, null, tagHandler)
        } catch (ex: RuntimeException) {
            Log.v("String.kt", "htmlAsSpannable failed", ex)
            null
        }
    } else {
        try {
            @Suppress("DEPRECATION")
            Html.fromHtml(this, null, tagHandler)
        } catch (ex: RuntimeException) {
            Log.v("String.kt", "htmlAsSpannable failed", ex)
            null
        }
    }
}

/**
 * Html 编码
 */
fun String.htmlEncode(): String = TextUtils.htmlEncode(this)

/**
 * Url 编码
 */
fun String.urlEncode(encoding: String = "UTF-8"): String = URLEncoder.encode(this, encoding)

/**
 * Url 解码
 */
fun String.urlDecode(encoding: String = "UTF-8"): String {
    // On any decoding failure the result stays "", not the original text.
    var url = ""
    try {
        url = URLDecoder.decode(this, encoding)
    } catch (e: Exception) {
    }
    return url
}


fun String.toUri(): Uri {
    return Uri.parse(this)
}

fun String.toUriOrNull(): Uri?{
    // Returns null instead of throwing when parsing fails.
    var uri: Uri? = null
    try {
        uri = Uri.parse(this)
    }catch (e: Exception){

    }
    return uri
}

/**
 * Comparable
 */
fun String?.compareTo(other : String?) : Int {
    // For a String? receiver the String member compareTo does not apply, so this function is used.
    // Nulls sort after non-null values: compareTo(null, "a") gives 1, and two nulls are equal.
    if (this == null && other == null) {
        return 0;
    } else if (other == null) {
        return -1;
    } else if (this == null) {
        return 1;
    }
    return this.compareTo(other);
}

/**
 * A relative string is resolved against context when one is given. Without a context, malformed
 * input throws MalformedURLException.
 */
fun String.toURL(context: URL? = null): URL {
    return URL(context, this)
}

fun String.toURLOrNull(context: URL? = null): URL?{
    var url: URL? = null
    try {
        url = URL(context, this)
    }catch (e: Exception){

    }
    return url
}

fun String.toColorInt(): Int {
    return Color.parseColor(this)
}

/**
 * parseColor throws for unknown names or bad hex, and that case becomes null here.
 */
fun String.toColorIntOrNull(): Int?{
    var color: Int? = null
    try {
        color = Color.parseColor(this)
    }catch (e: Exception){

    }
    return color
}

/**
 * 将Url中的参数解析为Map
 */
fun String.urlSplit():Map<String , String>{
    // Example: "x?a=1&flag&&b=" yields {a=1, flag="", b=""}. An empty segment from "&&" splits to
    // nothing and is skipped.
    var map: HashMap<String, String> = java.util.HashMap();

    var url = truncateUrlPage()
    if (url != null) {
        var arrSplit= url.split("[&]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray();
        for (i in arrSplit.indices){
            var strSplit: String = arrSplit[i];
            // A pair splits at its first '=' only: "k=a=b" maps k to "a=b". A repeated key keeps
            // its last value.
            var arrSplitEqual = strSplit.split("[=]".toRegex(), 2).dropLastWhile { it.isEmpty() }.toTypedArray();
            if(arrSplitEqual.size > 1){
                map.put(arrSplitEqual[0], arrSplitEqual[1]);
            }else{
                if(arrSplitEqual.isNotEmpty() && arrSplitEqual[0] != ""){
                    map.put(arrSplitEqual[0], "");
                }
            }
        }
        return map;
    } else {
        return map;
    }
}

/**
 * 去掉url中的路径，留下请求参数部分
 */
fun String.truncateUrlPage(): String? {
    var strAllParam: String? = this;
    // Splits a trimmed copy on '?', so keys and values keep their case. With no '?' the whole
    // original string is returned unchanged.
    var arrSplit = this.trim { it <= ' ' }?.split("[?]".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray();
    // The lowercased copy is only used for the length check.
    val url = this.trim { it <= ' ' }.lowercase(Locale.getDefault())
    if (url.length > 1) {
        if (arrSplit?.size!! > 1) {
            // Only the segment after the last '?' survives: "p?x=1?y=2" returns "y=2".
            for (indext in 1 until arrSplit!!.size) {
                strAllParam = arrSplit!![indext];
            }
        }
    }
    return strAllParam;
}

/**
 * 将data:image/png;base64编码格式的字符串转化成bitmap位图
 */
fun String.stringToBitmap(): Bitmap? {
    var bitmap:Bitmap? = null;
    try {
        // The payload is taken after the first comma, as in "data:image/png;base64,<data>". With
        // no comma, the index error is caught and null is returned.
        var arrySplit  = this.split(",").dropLastWhile { it.isEmpty() }.toTypedArray();
        val bitmapArray = Base64.decode(arrySplit[1],Base64.DEFAULT);
        bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0 , bitmapArray.size);
    }catch (e : Exception){
        e.printStackTrace();
    }
    return bitmap;
}

/**
 * 字符串数字格式化
 */
fun String.toZeroFormat(scale: Int = 0): String {
    if(TextUtils.isEmpty(this)){
        return "0"
    }
    // Rounds half up: "2.345" with scale 2 gives "2.35". A non-numeric string throws
    // NumberFormatException.
    return BigDecimal(this).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString()
}

fun String.nullPriceFormat(): String{
    return if(TextUtils.isEmpty(this)){
        "0"
    }else{
        this
    }
}

/**
 * 计算字符数，每个表情按 1 个字符计算
 * */
fun String.emojiRealSize(): Int{
    if(TextUtils.isEmpty(this)){
        return 0
    }else{
        // Each extracted emoji is stripped out and counted once. For example, "a😀" becomes "a"
        // (length 1) plus 1 emoji, giving 2.
        return if(EmojiManager.containsEmoji(this)){
            val emojis = EmojiParser.extractEmojis(this)
            //先删除表情的容量
            var neutralze = this
            emojis?.forEach {
                neutralze = neutralze.replace(it, "")
            }
            var count = neutralze.length + emojis.size
            count
        }else{
            this.length
        }
    }
}

/**
 * Url 编码
 */
fun String.urlEncode(): String {
    // Calling urlEncode() with no arguments resolves to this overload rather than the defaulted
    // one, because Kotlin prefers the candidate without default arguments.
    return try {
        URLEncoder.encode(this, "UTF-8")
    }catch (e:UnsupportedEncodingException){
        this
    }
}

fun String.unicodeToString():String{
    val pattern = Pattern.compile("(\\\\u(\\p{XDigit}{2,4}))")
    val matcher = pattern.matcher(this)
    var result = this
    while (matcher.find()) {
        val intValue = matcher.group(2)?.toInt(16)
        val charValue = intValue!!.toChar()
        val group1 = matcher.group(1)
        result = result.replace(group1, charValue.toString())
    }
    return result

}

fun String.stringToUnicode():String{
    val uc = StringBuffer()
    for (c in this.toCharArray()) {
        uc.append("\\u" + Integer.toHexString(c.toInt()));
    }
    return uc.toString()

}

fun String.emojiToUnicode():String{
    val builder = StringBuilder()
    for (ch in this.toCharArray()) {
        // An emoji outside the basic plane comes out as two escapes, one per surrogate.
        builder.append("\\u" + Integer.toHexString(ch.toInt()))
    }
    return builder.toString()

}

fun String.utf8ToString(): String{
    var result = this
    return try {
        // URLDecoder also turns '+' into a space.
        result = URLDecoder.decode(this, "UTF-8");
        result;
    }catch (e:UnsupportedEncodingException){
        result;
    }
}

fun String.removeEndZero(): String {
    val numberFloat:Double = this.toDouble();
    // For "2.50" the fraction 0.5 is positive, so the text is returned unchanged. For "3.0" the
    // fraction is 0, so "3" is returned.
    val less: Double = (numberFloat - numberFloat.toInt());
    if(less.compareTo(0) == 1){
        return this;
    }else{
        return numberFloat.toInt().toString();
    }
}

/**
 * Gives Java callers a plain static form of the extension.
 */
@JvmName("removeEndZeroOf")
fun removeEndZero(text: String): String = text.removeEndZero()

fun String.replaceKt(start: Int, end: Int, str: String): String{
    // The text is returned unchanged when the range is empty or the replacement is empty. For
    // example, "abcdef".replaceKt(1, 3, "X") gives "aXef".
    return if(start != end && str.isNotEmpty()){
        this.replaceRange(start,end,str).toString()
    }else{
        this
    }
}
