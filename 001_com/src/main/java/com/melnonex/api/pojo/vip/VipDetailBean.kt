/*
 * Immutable data class holding six VIP detail fields, with Kotlin's generated equality and copy.
 */
package com.melnonex.api.pojo.vip

data class VipDetailBean(
    val activeCode: String,
    val activeTimes: Int,
    val card: String,
    val expiredDate: String,
    val leftOpenNum: Int,
    val status: Int
)
