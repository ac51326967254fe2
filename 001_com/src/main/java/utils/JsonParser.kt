package utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Gson parsing that answers null for empty or malformed JSON. */
object JsonParser {
    private val gson = Gson()

    fun <T> fromJsonObj(json: String?, clazz: Class<T>): T? =
        try { gson.fromJson(json, clazz) } catch (e: Exception) { null }

    fun <T> fromJsonArr(json: String?, clazz: Class<T>): List<T>? =
        try { gson.fromJson<List<T>>(json, TypeToken.getParameterized(List::class.java, clazz).type) } catch (e: Exception) { null }
}
