/*
 * Shows a popup that lists each action's name beside the long-pressed view and runs the picked
 * action. Labels are added in the same order as funs, so popup positions map one-to-one onto the
 * list.
 */
package com.zennerix.module_im.msglongclick

import android.content.Context
import android.view.View
import com.zennerix.module_im.view.PopupList
import io.rong.imlib.model.Message

class LongClickDialog {
    companion object {
        fun show(
            view: View?, funs: List<IFun>?,
            message: Message,
            presenter: Context
        ) {
            // A null action list or a null anchor view means no popup is shown.
            if (funs == null) {
                return
            }
            if (view == null) {
                return
            }
            val list = arrayListOf<String>()
            for (fun1 in funs) {
                list.add(fun1.providerName())
            }
            PopupList(presenter).bind(view, list, object : PopupList.PopupListListener {
                override fun onPopupListClick(contextView: View, contextPosition: Int, position: Int) {
                    // The position indexes funs directly; for example, position 1 in the admin
                    // list runs RecallFun.
                    funs[position].performClick(view, message, presenter)
                }

                override fun showPopupList(adapterView: View, contextView: View, contextPosition: Int): Boolean {
                    return true
                }

            })
        }
    }
}
