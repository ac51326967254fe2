package com.melnonex.api.pojo

import java.io.Serializable

/**
 * 单个禁言人员信息
 * id	key	integer
 * time	禁言结束时间	  date
 * munite	禁言时长	  integer
 * chatRoomId	房间号	  string
 */
data class ChatRoomBlockUser(
    val chatroomId: String,
    val id: Int,
    val munite: Int,
    val time: String
) : Serializable
