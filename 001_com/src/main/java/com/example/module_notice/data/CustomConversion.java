/*
 * Wraps a Rong IM Conversation so it can be ordered with other TimeSortInterface items, using the
 * conversation's sent time as the sort key.
 */
package com.example.module_notice.data;

import io.rong.imlib.model.Conversation;

public class CustomConversion implements TimeSortInterface {
    private Conversation conversation;

    public Conversation get() {
        return conversation;
    }

    public CustomConversion(Conversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public long getSortTime() {
        return conversation.getSentTime();
    }
}
