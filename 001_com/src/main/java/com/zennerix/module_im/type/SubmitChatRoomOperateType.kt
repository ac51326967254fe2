package com.zennerix.module_im.type

/** The operation type reported by ImChatRoomUtil.submitChatroomOperate. */
enum class SubmitChatRoomOperateType(val type: Int) { RECALL(1) }
