/*
 * Pairs an order count with its status string as an immutable value.
 */
package com.melnonex.api.pojo

data class OrderCountBean(
    val orderCount: Int,
    val orderStatus: String
)
