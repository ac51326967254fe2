package com.melnonex.api.pojo.local

/**
 * 群聊块信息
 */
data class GroupCrumbBean(
    val backgroundImgUrl: String,
    val groupId: String,
    val groupTitle: String,
    val joinButtonVisible: Boolean,
    val memberHeadImgList: List<String>,
    val runtimeInfo: RuntimeInfoBean?,
    val gotoGroupList: Boolean,
    val groupListUrl: String
)
