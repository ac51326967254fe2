/*
 * Prepares an EditText for mention-style input. init clears the text, installs an editable factory
 * whose watcher tracks DirtySpan instances, and passes delete key-downs to KeyCodeDeleteHelper.
 * newSpannable builds the "@nickname" span tied to a user.
 */
package com.branezo.sample.method

import android.text.Spannable
import android.view.KeyEvent
import android.widget.EditText
import com.zennerix.base.view.method.Method
import com.branezo.eastat.KeyCodeDeleteHelper
import com.branezo.eastat.NoCopySpanEditableFactory
import com.branezo.eastat.SpanFactory
import com.branezo.eastat.span.DirtySpan
import com.branezo.eastat.watcher.DirtySpanWatcher
import user.data.UserBase

object WeChat: Method {
    override fun init(editText: EditText) {
        editText.setText(null as CharSequence?)
        editText.setEditableFactory(NoCopySpanEditableFactory(DirtySpanWatcher{
            it is DirtySpan
        }))

        editText.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    KeyCodeDeleteHelper.onDelDown((v as EditText).text)
                }
            }
            // Returning false leaves the event unconsumed, so the normal delete still runs after
            // the helper has seen the text.
            return@setOnKeyListener false
        }
    }

    override fun newSpannable(user: UserBase): Spannable {
        return SpanFactory.newSpannable("@" + user.nickname, user)
    }
}
