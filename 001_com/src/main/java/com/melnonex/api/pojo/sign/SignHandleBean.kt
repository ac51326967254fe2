/*
 * Has the same three fields as RetroactiveBean plus an integer tomorrowFlowers count, all
 * read-only.
 */
package com.melnonex.api.pojo.sign

data class SignHandleBean(
    val enableGift: Boolean,
    val goldNum: Int,
    val tomorrowFlowers: Int,
    val sign: Boolean
)
