package com.melnonex.api.params

/**
 * Holds a group id; switchVal is false when the caller omits it.
 */
class RedPackageRemindParam(
    var groupId: String,
    var switchVal: Boolean = false
)
