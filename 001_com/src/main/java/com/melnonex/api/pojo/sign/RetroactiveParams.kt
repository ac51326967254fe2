/*
 * Immutable pair of an area code and a user id; equality compares both fields.
 */
package com.melnonex.api.pojo.sign

data class RetroactiveParams(val areaCode: String, val userId: String)
