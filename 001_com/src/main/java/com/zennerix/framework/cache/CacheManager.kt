package com.zennerix.framework.cache

import android.content.Context
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.net.URLEncoder

/** Serialized objects in files under the app's cache dir, each with an optional lifetime in seconds; a null key keeps nothing. */
object CacheManager {
    private lateinit var dir: File

    @JvmStatic
    fun init(context: Context) {
        dir = File(context.cacheDir, "cache_manager").apply { mkdirs() }
    }

    @JvmStatic
    fun getInStance() = this

    private fun file(key: String) = File(dir, URLEncoder.encode(key, "UTF-8"))

    @JvmStatic
    @JvmOverloads
    fun putObject(key: String?, value: Serializable?, seconds: Int = -1) {
        if (key == null) return
        if (value == null) return remove(key)
        val expiry = if (seconds > 0) System.currentTimeMillis() + seconds * 1000L else Long.MAX_VALUE
        // written beside it and renamed into place, so that a reader on another thread never sees it half written
        val tmp = File.createTempFile("put", null, dir)
        ObjectOutputStream(tmp.outputStream()).use { it.writeLong(expiry); it.writeObject(value) }
        tmp.renameTo(file(key))
    }

    @JvmStatic
    fun getObject(key: String?): Any? {
        val f = file(key ?: return null)
        if (!f.exists()) return null
        return try {
            ObjectInputStream(f.inputStream()).use {
                if (it.readLong() < System.currentTimeMillis()) { f.delete(); null } else it.readObject()
            }
        } catch (e: Exception) {
            f.delete(); null
        }
    }

    @JvmStatic
    fun putString(key: String?, value: String?) = putObject(key, value)

    @JvmStatic
    fun getString(key: String?): String = getObject(key) as? String ?: ""

    @JvmStatic
    fun remove(key: String?) {
        if (key != null) file(key).delete()
    }

    fun put(key: String?, value: Serializable?) = putObject(key, value)

    fun getAsObject(key: String?): Any? = getObject(key)
}
