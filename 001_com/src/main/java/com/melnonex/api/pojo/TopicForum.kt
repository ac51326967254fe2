/*
 * Immutable entry linking a news id to the posting user's id, nickname and images.
 */
package com.melnonex.api.pojo

data class TopicForum(
    val headImg: String,
    val img: String,
    val newsId: Int,
    val nickName: String,
    val userId: Int
)
