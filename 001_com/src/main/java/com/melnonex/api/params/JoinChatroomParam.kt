package com.melnonex.api.params

/**
 * Holds an area code, a chat room id and a user id.
 */
class JoinChatroomParam(
    var areaCode: String,
    var chatRoomId: String,
    var userId: String
)
