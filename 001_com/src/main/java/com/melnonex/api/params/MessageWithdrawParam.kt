package com.melnonex.api.params

/**
 * Holds the sender id, the message UID and the target id.
 */
class MessageWithdrawParam(
    var fromUserId: String,
    var messageUID: String,
    var targetId: String
)
