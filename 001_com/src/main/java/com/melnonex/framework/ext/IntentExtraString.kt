package com.melnonex.framework.ext

import android.content.Intent

import kotlin.reflect.KProperty

/** Delegates a String property of an Intent to the extra of that name (or of key); absent reads as "". */
class IntentExtraString(private val key: String? = null) {

    operator fun getValue(intent: Intent, property: KProperty<*>): String = intent.getStringExtra(key ?: property.name) ?: ""

    operator fun setValue(intent: Intent, property: KProperty<*>, value: String?) {
        intent.putExtra(key ?: property.name, value)
    }
}
