/*
 * Holds two mutable user ids: the user and the applying user.
 */
package com.melnonex.api.params

data class AdoptFriendApplyParam(
    var userId:String,
    var applyUserId:String,
)
