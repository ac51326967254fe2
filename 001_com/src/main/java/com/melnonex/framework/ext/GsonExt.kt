/*
 * Lets Gson parse JSON with the target class taken from the inferred type.
 */
package com.melnonex.framework.ext

import com.google.gson.Gson

inline fun <reified T> Gson.fromJson(json: String): T {
    return fromJson(json, T::class.java)
}
