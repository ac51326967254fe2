/*
 * Inserts a system notice that the other side blocked this message, timestamped 300 ms after the
 * message's send time.
 */
package com.zennerix.module_im

import io.rong.imlib.model.Message

/**
 * <pre>
 *     @desrc: 黑名单拦截发送提示
 * </pre>
 */
internal class BlockedSendTipRunnable(private val listener: ImActivity.MySendMessageListener, private val message: Message) : Runnable {
    override fun run() {
        listener.activity.insertSystemMsg("对方已屏蔽了你的消息，此条消息未送达。", message.sentTime + 300)
    }
}
