/*
 * Immutable reminder parameters: area code, user id and an integer operate code.
 */
package com.melnonex.api.pojo.sign

data class SignRemindParams(
    val areaCode: String,
    val userId: String,
    val operate: Int
)
