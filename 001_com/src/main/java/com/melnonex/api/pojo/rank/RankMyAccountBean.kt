/*
 * Pairs a String-to-Int HashMap with a list of RankBriefBean, and is not Serializable.
 */
package com.melnonex.api.pojo.rank

data class RankMyAccountBean(
    val rankForUser: HashMap<String, Int>,
    val rankBrief: List<RankBriefBean>
)
