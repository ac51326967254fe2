/*
 * Holds one ranked user's comment total, interaction score and profile fields; only follow can
 * change after construction.
 */
package com.melnonex.api.pojo.rank

import java.io.Serializable

data class RankDetailListRankUsersInteractBean(
    val commentTotal: Int,
    var follow: Boolean,
    val interactQualityScore: Int,
    val rankHeadImg: String,
    val rankNickName: String,
    val rankUserId: Int
):Serializable
