/*
 * Formats a Double to one or zero decimal places, using the default locale.
 */
package com.melnonex.framework.ext

fun Double.formattingOne(): String = String.format("%.1f", this)

fun Double.formattingNone(): String = String.format("%.0f", this)
