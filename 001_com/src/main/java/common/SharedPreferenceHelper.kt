package common

import android.content.Context
import android.content.SharedPreferences

/** A named SharedPreferences file. */
open class SharedPreferenceHelper(context: Context, name: String, mode: Int) {
    private val preferences: SharedPreferences = context.getSharedPreferences(name, mode)

    fun getBoolean(key: String, defValue: Boolean): Boolean = preferences.getBoolean(key, defValue)

    fun setBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()
}
