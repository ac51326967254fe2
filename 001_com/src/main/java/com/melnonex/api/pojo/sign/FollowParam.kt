/*
 * Immutable pair of the user id to follow and a type string, compared by both values.
 */
package com.melnonex.api.pojo.sign

data class FollowParam(val followUserId:String,val type:String)
