/*
 * Carries one message's content as an immutable event value, with data-class equality over that
 * content.
 */
package com.zennerix.module_im.event

import io.rong.imlib.model.MessageContent

data class RedEnvelopeEvent(val msgContent: MessageContent)
