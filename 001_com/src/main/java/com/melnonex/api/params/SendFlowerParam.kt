package com.melnonex.api.params

/**
 * Holds an integer count and type, the target user and sender.
 */
class SendFlowerParam(
    var num: Int,
    var type: Int,
    var targetUserId: String,
    var userId: String
)
