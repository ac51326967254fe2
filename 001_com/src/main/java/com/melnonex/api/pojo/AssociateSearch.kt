/*
 * Wraps a single result field holding a nested list of strings.
 */
package com.melnonex.api.pojo

data class AssociateSearch(
    val result: List<List<String>>
)
