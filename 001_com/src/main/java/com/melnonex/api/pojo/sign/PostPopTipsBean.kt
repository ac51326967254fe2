/*
 * Holds the title, subtitle and body text for a popup, plus an integer hasPost flag.
 */
package com.melnonex.api.pojo.sign

data class PostPopTipsBean(
    val content: String,
    val hasPost: Int,
    val subTitle: String,
    val title: String
)
