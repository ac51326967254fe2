/*
 * Serializable, immutable profile of a superior user: id, nickname, phone and head image.
 */
package com.melnonex.api.pojo

import java.io.Serializable

data class SuperiorUserInfo(
    val id: Int,
    val nickName: String,
    val phone: String,
    val headImg: String
) : Serializable
