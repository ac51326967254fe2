/*
 * Describes one ranking: its code, title, an active flag and its entries.
 */
package com.melnonex.api.pojo.rank

data class RankDetailListBean(
    val active: Boolean,
    val rankCode: String,
    val rankTitle: String,
    val rankUsers: List<RankDetailListRankUsersBean>
)
