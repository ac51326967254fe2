/*
 * Immutable value carrying an area code, a user id, a gold amount and a gift type.
 */
package com.melnonex.api.pojo.sign

data class ReceiveGiftParams(
    val areaCode: String,
    val userId: String,
    val goldNum: Int,
    val signGiftType: Int
)
