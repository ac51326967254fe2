/*
 * Holds one forum post's Long id and title as a Serializable value.
 */
package com.melnonex.api.pojo.rank

import java.io.Serializable

data class RankDetailListRankUsersForumPostBean(
    val id: Long,
    val title: String
):Serializable
