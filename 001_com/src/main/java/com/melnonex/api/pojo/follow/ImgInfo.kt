/*
 * Immutable image entry whose id, URL and type are non-null strings.
 */
package com.melnonex.api.pojo.follow

data class ImgInfo(
    val id: String,
    val imgUrl: String,
    val type: String
)
