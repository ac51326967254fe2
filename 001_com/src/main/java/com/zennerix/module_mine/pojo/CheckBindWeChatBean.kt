/*
 * Carries a food count and a bind flag, defaulting to zero and false.
 */
package com.zennerix.module_mine.pojo

data class CheckBindWeChatBean(
    var foodsNum: Int = 0,
    var isBind: Boolean = false
)
