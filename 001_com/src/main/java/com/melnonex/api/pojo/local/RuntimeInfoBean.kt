/*
 * Immutable value holder for a group's member counts, image, title and mute flag.
 */
package com.melnonex.api.pojo.local

data class RuntimeInfoBean(
    val currentNum: Int,
    val groupId: String,
    val groupImgUrl: String,
    val title: String,
    val totalNum: Int,
    val globalMute: Boolean
)
