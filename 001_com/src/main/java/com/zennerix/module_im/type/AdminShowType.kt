package com.zennerix.module_im.type

/** Which admin actions the sheet on a group member offers. */
enum class AdminShowType { BLOCK, UNBLOCK }
