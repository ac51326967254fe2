/*
 * Recall action that forwards to the sendRecallMessage extension of the hosting chat screen.
 */
package com.zennerix.module_im.msglongclick

import android.content.Context
import android.view.View
import com.zennerix.module_im.ImActivity
import com.zennerix.module_im.ImChatRoomActivity
import com.zennerix.module_im.ext.sendRecallMessage
import io.rong.imlib.model.Message

/**
 * 撤回的功能
 */
class RecallFun : IFun{
    override fun providerName(): String {
        return "撤回"
    }

    override fun performClick(view: View, message: Message, context: Context) {
        // Only these two activity types trigger a recall, and any other context leaves the click
        // without effect.
        if (context is ImChatRoomActivity){
            context.sendRecallMessage(message)
        }else if (context is ImActivity){
            context.sendRecallMessage(message)
        }
    }
}
