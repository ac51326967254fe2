/*
 * Holds a tab's integer type and optional display name; serializable.
 */
package com.melnonex.api.pojo.home

import java.io.Serializable

data class BaseTabBean(
    var type: Int,
    var typeName: String?
) : Serializable
