package com.melnonex.api.params

/**
 * Holds only the target user id string, which must be given.
 */
class SendGrainParam(
    var targetUserId: String,
)
