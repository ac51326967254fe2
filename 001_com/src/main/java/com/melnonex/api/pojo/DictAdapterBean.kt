/*
 * Serializable, mutable pair of a required group DictBean and an optional child, null by default.
 */
package com.melnonex.api.pojo

import java.io.Serializable

data class DictAdapterBean(
    var child: DictBean? = null,
    var group: DictBean
) : Serializable
