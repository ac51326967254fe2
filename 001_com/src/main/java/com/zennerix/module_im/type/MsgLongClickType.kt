package com.zennerix.module_im.type

/** Which actions a long press on a chat message offers. */
enum class MsgLongClickType { NORMAL, ADMIN, ADMIN_ONLY_RECALL }
