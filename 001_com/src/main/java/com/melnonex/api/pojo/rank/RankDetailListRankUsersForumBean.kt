/*
 * Holds one user's forum-ranking entry: scores, like total, profile and posts.
 */
package com.melnonex.api.pojo.rank

import java.io.Serializable

data class RankDetailListRankUsersForumBean(
    val contentQualityScore: Int,
    var follow: Boolean,
    val likeTotal: Int,
    val postList: List<RankDetailListRankUsersForumPostBean>,
    val rankHeadImg: String,
    val rankNickName: String,
    val rankUserId: Int
): Serializable
