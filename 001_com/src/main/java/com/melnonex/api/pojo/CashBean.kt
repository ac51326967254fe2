/*
 * Immutable cash record with nullable amount and id, a remark and a plus flag.
 */
package com.melnonex.api.pojo

data class CashBean(
    val amount: String?,
    val createTime: String,
    val id: Long?,
    val remark: String,
    val plus: Boolean
)
