/*
 * Holds one sign-in status snapshot as immutable values: counters, feature flags, link texts and
 * URLs, and the sign states for today and yesterday.
 */
package com.melnonex.api.pojo.sign

/**
 * All fifteen properties are non-null and take part in equals, hashCode and copy.
 */
data class SignInfoBean(
    val count: Int,
    val countContinue: Int,
    val enableOpenSignWarning: Boolean,
    val enableSignBoard: Boolean,
    val enableSnatchTreasures: Boolean,
    val linkText: String,
    val rank: Int,
    val signBoardLinkUrl: String,
    val signButtonSubtitle: String,
    val snatchTreasuresLinkUrl: String,
    val todaySignState: Boolean,        // 是否签到
    val totalGold: Int,
    val yesterdaySignState: Int,
    val goldNum: Int,                   // 补签要扣的豆
    val enableReceive: Boolean   //是否可以领取当天阳光豆
)
