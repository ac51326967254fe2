/*
 * Recall action that asks RongIM to recall the message, but only when the context is an
 * ImActivity.
 */
package com.zennerix.module_im.msglongclick

import android.content.Context
import android.view.View
import com.zennerix.module_im.ImActivity
import io.rong.imkit.RongIM
import io.rong.imlib.model.Message

/**
 * 聊聊撤回的功能
 */
class PrivateRecallFun : IFun{
    override fun providerName(): String {
        return "撤回"
    }

    override fun performClick(view: View, message: Message, context: Context) {
        // For any other context the click does nothing.
        if (context is ImActivity){
            RongIM.getInstance().recallMessage(message, "撤回了一条消息")
        }
    }
}
