/*
 * Pairs the full channel list with the user's own channel list.
 */
package com.melnonex.api.pojo.home

data class HomeColumnAllBean(
    var allChannelList: MutableList<HomeColumnBean>,
    var userChannelList: MutableList<HomeColumnBean>
)
