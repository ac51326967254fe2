/*
 * Describes one day's sign-in record: its date string, its flags and the beans a makeup sign-in
 * would cost.
 */
package com.melnonex.api.pojo.sign

data class SignRecordBean(
    val enableGift: Boolean,
    val fill: Boolean,
    val goldNum: Int,               // 补签需要的豆
    val isToday: Boolean,           // 是否是今天
    val signDate: String,           // 签到时间
    val signFlag: Boolean
)
