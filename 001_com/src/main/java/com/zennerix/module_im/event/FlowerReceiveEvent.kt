/*
 * Wraps a received flower-count message so it can be passed around as an event object.
 */
package com.zennerix.module_im.event

import com.zennerix.module_im.message.FlowerNumMessage

class FlowerReceiveEvent(private val message: FlowerNumMessage) {
    fun getMessage(): FlowerNumMessage {
        return message
    }

}
