package com.melnonex.api.params

/**
 * Holds a chat room, an integer operation type, target and acting user.
 */
class OperateParam(
    var chatRoomId: String,
    var operationType: Int,
    var targetId: String,
    var userId: String
)
