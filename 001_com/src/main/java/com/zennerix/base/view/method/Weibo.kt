/*
 * Prepares an EditText so that DataBindingSpan spans act as whole units. The editable factory
 * installs a selection watcher, and delete key presses are routed through KeyCodeDeleteHelper.
 * newSpannable binds the user's spanned name to that user.
 */
package com.zennerix.base.view.method

import android.text.Spannable
import android.view.KeyEvent
import android.widget.EditText

import com.branezo.eastat.KeyCodeDeleteHelper
import com.branezo.eastat.NoCopySpanEditableFactory
import com.branezo.eastat.SpanFactory
import com.branezo.eastat.span.DataBindingSpan
import com.branezo.eastat.watcher.SelectionSpanWatcher

import user.data.UserBase

object Weibo : Method {
    override fun init(editText: EditText) {
        // Existing text is cleared before the factory is set, so later text is built through the
        // new factory.
        editText.setText(null)
        editText.setEditableFactory(NoCopySpanEditableFactory(SelectionSpanWatcher(DataBindingSpan::class)))/*选中文本不可编辑*/
        editText.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                // The helper's result tells Android whether the key was consumed; every other key
                // returns false and gets default handling.
                KeyCodeDeleteHelper.onDelDown((v as EditText).text)/*删除大块文本*/
            } else {
                false
            }
        }
    }

    override fun newSpannable(user: UserBase): Spannable = SpanFactory.newSpannable(user.getSpannedName(), user)
}
