/*
 * Chooses the long-press menu actions for a message from its MsgLongClickType and passes them to
 * LongClickDialog. Each call builds fresh lists, and list order sets the order of the menu
 * entries.
 */
package com.zennerix.module_im.msglongclick

import android.content.Context
import android.view.View
import com.zennerix.module_im.type.MsgLongClickType
import io.rong.imlib.model.Message

class FunProviders {
    companion object {
        fun handleItemLongClick(view: View?, type: MsgLongClickType, message: Message, presenter: Context) {
            // The when is used as an expression over the enum, so it must cover every value, and a
            // new type needs a branch here.
            val funList = when (type) {
                MsgLongClickType.ADMIN -> getAdminProviders()
                MsgLongClickType.NORMAL -> getNormalProviders()
                MsgLongClickType.ADMIN_ONLY_RECALL -> getAdminOnlyRecallProviders()
            }
            LongClickDialog.show(view, funList, message, presenter)
        }

        private fun getNormalProviders(): List<IFun> {
            val list: MutableList<IFun> = mutableListOf()
            list.add(CopyFun())
            return list
        }

        /**
         * Admins see copy first and then recall.
         */
        private fun getAdminProviders(): List<IFun> {
            val list: MutableList<IFun> = mutableListOf()
            list.add(CopyFun())
            list.add(RecallFun())
            return list
        }

        /**
         * Only recall is offered here, with no copy entry.
         */
        private fun getAdminOnlyRecallProviders(): List<IFun> {
            val list: MutableList<IFun> = mutableListOf()
            list.add(RecallFun())
            return list
        }
    }
}
