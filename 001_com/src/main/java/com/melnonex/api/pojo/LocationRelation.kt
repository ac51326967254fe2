/*
 * Holds an id, a location code, a type, text, a description and an image URL as one
 * Java-serializable value.
 */
package com.melnonex.api.pojo

import java.io.Serializable

data class LocationRelation(
    val content: String,
    val contentDescription: String,
    val id: Long,
    val imgUrl: String,
    val locationCode: String,
    val type: Int
): Serializable
