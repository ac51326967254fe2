/*
 * Offers one static check for whether trimmed text is an optional minus sign followed by digits.
 */
package com.melnonex.framework.utils

import java.util.regex.Pattern

object PatternUtils {

    /**
     * 是否是纯数字（允许前导负号）
     * @param str 待判断的字符串
     */
    @JvmStatic
    fun isAllNumber(str: String?): Boolean {
        val pattern = Pattern.compile("^-?[0-9]+")
        val trim = str?.trim()
        // Null input returns false. Trimming lets " -5 " pass, while "+5", "1.5" and "" fail
        // because matches() must cover the whole string.
        if (trim == null || !pattern.matcher(trim).matches()) {
            return false
        }
        return true
    }
}
