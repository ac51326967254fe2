/*
 * Serializable, mutable model of good ids with type, countdown and position; callers may omit
 * jumpType, startTime and endTime.
 */
package com.melnonex.api.pojo

import java.io.Serializable

data class GoodDetailsModel(
    var type: Int,
    var goodId: List<String>,
    var countDownTime: Long,
    var position: Int,
    var jumpType: Int = 2,
    var startTime: String = "",
    var endTime: String = ""
) : Serializable
