/*
 * Renders real-time location start messages through the base library provider, only colouring the
 * row's android.R.id.text1 label by message direction before the base binding runs.
 */
package com.zennerix.module_im.message

import android.graphics.Color
import android.view.View
import android.widget.TextView

import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.RealTimeLocationMessageProvider
import io.rong.imlib.location.message.RealTimeLocationStartMessage
import io.rong.imlib.model.Message

@ProviderTag(messageContent = RealTimeLocationStartMessage::class)
class CustomRealTimeLocationMessageItemProvider : RealTimeLocationMessageProvider(){
    override fun bindView(v: View?, position: Int, content: RealTimeLocationStartMessage?, data: UIMessage?) {
        val textView = v?.findViewById<View>(android.R.id.text1) as TextView
        // A null UIMessage gives a null direction, which is not SEND, so it takes the black branch
        // like any received message.
        if (data?.messageDirection == Message.MessageDirection.SEND) {
            textView.setTextColor(Color.WHITE)
        }
        else {
            textView.setTextColor(Color.BLACK)
        }


        super.bindView(v, position, content, data)

    }
}
