/*
 * Delegates an Int property to an Intent extra; a missing extra reads as 0.
 */
package com.melnonex.framework.ext

import android.content.Intent

import kotlin.reflect.KProperty

class IntentExtraInt(private val key: String? = null) {

    /**
     * With no key given, val count by IntentExtraInt() reads and writes the extra named "count".
     */
    private fun getExtraName(property: KProperty<*>): String {
        return key ?: property.name
    }

    operator fun getValue(intent: Intent, property: KProperty<*>): Int {
        return intent.getIntExtra(getExtraName(property), 0)
    }

    operator fun setValue(intent: Intent, property: KProperty<*>, value: Int?) {
        intent.putExtra(getExtraName(property), value)
    }

}
