/*
 * Holds a chat room id, a minute count, the target user and the acting user.
 */
package com.melnonex.api.params

class ChatRoomMuteParam(
    var chatRoomId: String,
    var minutes: Int,
    var targetUserId: String,
    var userId: String
)
