/*
 * Holds one selectable option: a bean amount, a multiple and whether it is selected.
 */
package com.melnonex.api.pojo.sign

/**
 * goldNum and multiple are strings, so any arithmetic needs parsing first.
 */
data class SignVideoBean(
    val goldNum: String,
    val multiple: String,
    val selected: Boolean               // 是否选中
)
