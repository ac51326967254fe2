/*
 * Carries bubble text lines, an eating flag and optional eating text.
 */
package com.melnonex.api.pojo.home

import java.io.Serializable

data class HomeBubbleContext(
    var bubbleContextList: MutableList<String>,
    var isEating: Boolean,
    var isEatingContext: String?
) : Serializable
