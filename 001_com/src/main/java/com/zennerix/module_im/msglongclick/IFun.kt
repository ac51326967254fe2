package com.zennerix.module_im.msglongclick

import android.content.Context
import android.view.View
import io.rong.imlib.model.Message

/** One action of the long-press popup on a chat message: its label and what a tap does. */
interface IFun {
    fun providerName(): String
    fun performClick(view: View, message: Message, context: Context)
}
