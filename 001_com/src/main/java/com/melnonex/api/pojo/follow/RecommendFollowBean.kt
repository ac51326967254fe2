/*
 * Recommended-user record whose only mutable field is the nullable followed count; the rest stay
 * fixed after construction.
 */
package com.melnonex.api.pojo.follow

import user.data.UserWarmLevelDTO

/**
 * Generated equals and hashCode include followed, so changing it changes both results.
 */
data class RecommendFollowBean(
    val constellation: String?,
    val desc: String,
    var followed: Int?,
    val generation: String?,
    val headImg: String,
    val imgInfo: List<ImgInfo>,
    val isVip: Int,
    val nickname: String,
    val sex: Int,
    val userId: String,
    val userLabels: List<String>,
    val userWarmLevelDTO: UserWarmLevelDTO
)
