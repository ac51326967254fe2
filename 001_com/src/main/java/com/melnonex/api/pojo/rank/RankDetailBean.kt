/*
 * Pairs the current user's ranking stats with the list of detailed rankings.
 */
package com.melnonex.api.pojo.rank

data class RankDetailBean(
    val currentUser: RankDetailCurrentUserBean,
    val rankList: List<RankDetailListBean>
)
