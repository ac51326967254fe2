/*
 * Holds the current user's profile, activity totals and quality scores, plus rankForUser, which
 * maps string keys to integers.
 */
package com.melnonex.api.pojo.rank

data class RankDetailCurrentUserBean(
    val commentTotal: Int,
    val contentQualityScore: Int,
    val headImg: String,
    val interactQualityScore: Int,
    val inviteTotal: Int,
    val likeNum: Int,
    val nickName: String,
    val postNum: Int,
    val userId: Int,
    val rankForUser: Map<String, Int>
)
