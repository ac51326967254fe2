/*
 * Immutable order tab record of id, title, jumpUrl and defaultChose, implementing
 * java.io.Serializable.
 */
package com.melnonex.api.pojo

import java.io.Serializable

data class OrderTabsBean(
    val defaultChose: Int,
    val id: Int,
    val jumpUrl: String,
    val title: String
) : Serializable
