/*
 * Immutable holder pairing a code with a group customer service phone string.
 */
package com.melnonex.api.pojo

data class CustomerPhoneBean(
    val code: String,
    val groupCustomerServicePhone: String
)
