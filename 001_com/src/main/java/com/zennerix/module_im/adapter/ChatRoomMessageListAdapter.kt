/*
 * Hides info notifications sent before this adapter was created: each insert first goes through
 * the base adapter, then the whole list is rebuilt without those old entries, so later inserts
 * keep filtering.
 */
package com.zennerix.module_im.adapter

import android.content.Context

import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.adapter.MessageListAdapter

class ChatRoomMessageListAdapter(val context: Context) : MessageListAdapter(context) {
    /**
     * Creation time in milliseconds; a message with an earlier sentTime counts as old.
     */
    private var sentTime = System.currentTimeMillis()

    override fun add(item: UIMessage?, position: Int) {
        super.add(item, position)
        val iterator = mList.iterator()
        val list = ArrayList<UIMessage>()
        while(iterator.hasNext()) {
            val temp = iterator.next()
            // Info notifications sent before this adapter was created are dropped
            if(temp.message.sentTime < sentTime && temp.message?.objectName == "RC:InfoNtf") {
            }
            else {
                list.add(temp)
            }
        }
        mList = list
    }
}
