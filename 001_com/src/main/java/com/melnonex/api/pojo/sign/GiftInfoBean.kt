/*
 * Read-only gift state: a receive flag, the count of continuous sign days for the award, a gold
 * amount and a gift type.
 */
package com.melnonex.api.pojo.sign

data class GiftInfoBean(
    val enableReceive: Boolean,
    val signDayContinueForAward: Int,
    val signGiftGoldNum: Int,
    val signGiftType: Int
)
