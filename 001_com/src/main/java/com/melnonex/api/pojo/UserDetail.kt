/*
 * Mutable, serializable user profile holding a login token, linked-account flags and optional
 * superior-user info.
 */
package com.melnonex.api.pojo

import java.io.Serializable

/**
 * When omitted, token defaults to an empty string and privacyType to 1; superiorUserInfo may be
 * null.
 */
data class UserDetail(
    var headImg: String,
    var inviteCode: String,
    var nickName: String,
    var phone: String,
    var superiorUserId: Long,
    var taobao: Boolean,
    var token: String = "",
    var topUserId: Long,
    var userId: Long,
    var wechat: Boolean,
    var wechatNickName: String,
    var taobaoNickName: String,
    var superiorUserInfo: SuperiorUserInfo?,
    var privacyType: Int = 1,
    var vip: Int
) : Serializable
