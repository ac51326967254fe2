package com.zennerix.module_im.ui

/** Route of the group info screen (opened from ImChatRoomActivity by "/group/info"). */
const val IM_ACTIVITY_CHAT_GROUP_INFO = "/group/info"
