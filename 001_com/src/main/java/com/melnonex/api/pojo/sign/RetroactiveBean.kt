/*
 * Read-only fields: a gift-enabled flag, a gold amount and a sign flag.
 */
package com.melnonex.api.pojo.sign

data class RetroactiveBean(
    val enableGift: Boolean,
    val goldNum: Int,
    val sign: Boolean
)
