/*
 * Summarises one ranking by its code and title, with its top users.
 */
package com.melnonex.api.pojo.rank

import com.melnonex.api.pojo.RankBriefInnerBean

data class RankBriefBean(
    val rankCode: String,
    val rankTitle: String,
    val topUsers: List<RankBriefInnerBean>
)
