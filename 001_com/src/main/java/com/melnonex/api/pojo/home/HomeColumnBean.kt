/*
 * Describes one home channel: id, name, optional url and icon, integer flags and sort order.
 */
package com.melnonex.api.pojo.home

import java.io.Serializable

/**
 * Only channelIcon is read-only, and defaultChose is 0 when omitted.
 */
data class HomeColumnBean(
    var channelId: Long,
    var channelName: String,
    var channelUrl: String?,
    var focusOn: Int,
    var isFixed: Int,
    var sort: Int,
    val channelIcon: String?,
    var defaultChose: Int = 0
) : Serializable
