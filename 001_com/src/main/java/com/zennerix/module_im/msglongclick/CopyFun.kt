/*
 * Long-press menu action that copies a text message's body to the clipboard.
 */
package com.zennerix.module_im.msglongclick

import android.app.Activity
import android.content.Context
import android.view.View
import com.zennerix.framework.utils.KeyboardUtils
import io.rong.imlib.model.Message
import io.rong.message.TextMessage

/**
 * 复制文字的功能
 */
class CopyFun : IFun{
    override fun providerName(): String {
        return "复制"
    }

    override fun performClick(view: View, message: Message, mActivity: Context) {
        val messageContent = message.content
        // Messages whose content is not a TextMessage are ignored, so the click does nothing for
        // them.
        if (messageContent is TextMessage) {
            // The context is cast to Activity, so a non-Activity context throws a
            // ClassCastException here.
            KeyboardUtils.copyToClipboard(mActivity as Activity, messageContent.content)
        }
    }
}
