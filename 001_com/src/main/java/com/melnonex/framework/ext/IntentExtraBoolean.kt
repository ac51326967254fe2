/*
 * Delegates a Boolean property to an Intent extra, so an intent's flag can be read and written as
 * a property; a missing extra reads as false.
 */
package com.melnonex.framework.ext

import android.content.Intent

import kotlin.reflect.KProperty

class IntentExtraBoolean(private val key: String? = null) {

    /**
     * An explicit key wins, otherwise the property name is used.
     */
    private fun getExtraName(property: KProperty<*>): String {
        return key ?: property.name
    }

    operator fun getValue(intent: Intent, property: KProperty<*>): Boolean {
        return intent.getBooleanExtra(getExtraName(property), false)
    }

    operator fun setValue(intent: Intent, property: KProperty<*>, value: Boolean?) {
        intent.putExtra(getExtraName(property), value)
    }

}
