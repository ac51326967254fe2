/*
 * Renders plain text messages through the base text provider, colouring the auto-link text view
 * white for sent messages and black otherwise, and passes long presses to a listener kept in the
 * companion object. That listener is shared by every instance of this provider, so the one set
 * last receives all long presses. While it is null, a long press does nothing here, because the
 * base handler is not called.
 */
package com.zennerix.module_im.message

import android.graphics.Color
import android.view.View

import com.zennerix.module_im.util.TextMessageLongClickListener

import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.AutoLinkTextView
import io.rong.imkit.widget.provider.TextMessageItemProvider
import io.rong.imlib.model.Message
import io.rong.message.TextMessage

@ProviderTag(messageContent = TextMessage::class, showReadState = true)
class CustomTextMessageItemProvider : TextMessageItemProvider(){

    companion object{
        var textMessageLongClickListener: TextMessageLongClickListener? = null
    }

    override fun onItemLongClick(view: View, position: Int, content: TextMessage?, message: UIMessage) {
        textMessageLongClickListener?.run {
            onItemLongClick(view, position, content, message)
        }
    }
    override fun bindView(v: View?, position: Int, content: TextMessage?, data: UIMessage?) {
        val autoLinkTextView = v?.findViewById<View>(android.R.id.text1) as AutoLinkTextView
        // As in the location provider, a null UIMessage fails this check and falls to the black
        // branch.
        if (data?.messageDirection == Message.MessageDirection.SEND) {
            autoLinkTextView.setTextColor(Color.WHITE)
        }
        else {
            autoLinkTextView.setTextColor(Color.BLACK)
        }


        super.bindView(v, position, content, data)

    }
}
