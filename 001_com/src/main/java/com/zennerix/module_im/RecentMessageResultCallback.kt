/*
 * Inspects a fetched list of recent messages. Null, empty or single-item lists and errors end
 * without action; otherwise the second message is tested for being received today.
 */
package com.zennerix.module_im

import com.zennerix.framework.utils.TimeUtils
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

class RecentMessageResultCallback : RongIMClient.ResultCallback<List<Message>>() {
    override fun onSuccess(messages: List<Message>?) {
        if (messages.isNullOrEmpty()) {
            return
        }
        if (messages.size >= 2) {
            val secondMessage = messages[1]
            if (TimeUtils.timeIsToday(secondMessage.sentTime) && secondMessage.messageDirection === Message.MessageDirection.RECEIVE) {
            }
        }
    }

    override fun onError(errorCode: RongIMClient.ErrorCode) {}
}
