/*
 * Forwards both calls to a swappable delegate in method. init quietly does nothing when none is
 * set, but newSpannable throws NullPointerException.
 */
package com.zennerix.base.view.method

import android.text.Spannable
import android.widget.EditText

import user.data.UserBase

class MethodContext : Method {
    var method: Method? = null

    override fun init(editText: EditText) = method?.init(editText) ?: Unit

    override fun newSpannable(user: UserBase): Spannable = method?.newSpannable(user)
        ?: throw NullPointerException("method: null")
}
