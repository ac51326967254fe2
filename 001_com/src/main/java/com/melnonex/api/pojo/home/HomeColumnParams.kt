/*
 * Bundles edited user channels with a city code and user id.
 */
package com.melnonex.api.pojo.home

import location.LocationManage
import user.UserManage

/**
 * Both defaults are read from the singletons each time an instance is built without them.
 */
class HomeColumnParams(
    var userChannelEditParams: MutableList<HomeColumnBean>,
    var locationCode: String = LocationManage.getInstance().selectCityCode,
    var userId: Int = UserManage.getInstance().getUserId().toInt()
)
