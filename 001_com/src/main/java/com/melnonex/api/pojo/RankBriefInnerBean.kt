/*
 * Immutable record of one ranked user: id, nickname and head image string.
 */
package com.melnonex.api.pojo

data class RankBriefInnerBean(
    val rankHeadImg: String,
    val rankNickName: String,
    val rankUserId: Int
)
