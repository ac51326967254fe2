/*
 * Mutable, Serializable holder of optional account and user details, a browse count and an invited
 * flag.
 */
package com.melnonex.api.pojo

import java.io.Serializable

data class UserInfoModel(
    var accountDetail: AccountDetail?,
    var browseNum: Int,
    var invited: Boolean,
    var userDetail: UserDetail?
) : Serializable
