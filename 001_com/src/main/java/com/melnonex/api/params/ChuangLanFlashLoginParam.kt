/*
 * Holds an immutable token string paired with a user id, both required.
 */
package com.melnonex.api.params

data class ChuangLanFlashLoginParam(
    val token: String,
    val userId: String
)
