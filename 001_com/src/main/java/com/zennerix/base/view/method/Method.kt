/*
 * Contract for preparing an EditText and building a Spannable from a UserBase.
 */
package com.zennerix.base.view.method

import android.text.Spannable
import android.widget.EditText

import user.data.UserBase

interface Method {
    fun init(editText: EditText)

    fun newSpannable(user: UserBase): Spannable
}
