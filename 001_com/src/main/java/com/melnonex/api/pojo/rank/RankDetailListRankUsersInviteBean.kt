/*
 * Holds one ranked user's invite total and profile fields; follow is the only mutable field.
 */
package com.melnonex.api.pojo.rank

import java.io.Serializable

data class RankDetailListRankUsersInviteBean(
    var follow: Boolean,
    val inviteTotal: Int,
    val rankHeadImg: String,
    val rankNickName: String,
    val rankUserId: Int
):Serializable
