/*
 * Inserts a system notice that private messages are being sent too often, timestamped 300 ms after
 * the rejected message's send time.
 */
package com.zennerix.module_im

import io.rong.imlib.model.Message

/**
 * <pre>
 *     @desrc: 过于频繁回调拦截提示
 * </pre>
 */
internal class SendFrequencyTipRunnable(private val listener: ImActivity.MySendMessageListener, private val message: Message) : Runnable {
    override fun run() {
        listener.activity.insertSystemMsg("因你发送私聊频率较高，暂无法发送消息，休息一下再来", message.sentTime + 300)
    }
}
