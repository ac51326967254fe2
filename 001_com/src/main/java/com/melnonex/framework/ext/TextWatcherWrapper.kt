/*
 * Holds up to three optional callbacks, shaped like TextWatcher's three methods. A caller sets
 * them through the DSL-style setters, and code in this module reads the internal fields.
 */
package com.melnonex.framework.ext

import android.text.Editable

class TextWatcherWrapper {
    internal var on: ((text: CharSequence, start: Int, before: Int, count: Int) -> Unit)? = null
    internal var before: ((text: CharSequence, start: Int, count: Int, after: Int) -> Unit)? = null
    internal var after: ((editable: Editable) -> Unit)? = null

    fun after(block: (Editable) -> Unit) {
        after = block
    }

    fun before(block: (text: CharSequence, start: Int, count: Int, after: Int) -> Unit) {
        before = block
    }

    fun on(block: (text: CharSequence, start: Int, before: Int, count: Int) -> Unit) {
        on = block
    }
}
