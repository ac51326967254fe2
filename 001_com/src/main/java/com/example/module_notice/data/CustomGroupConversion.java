/*
 * Holds a Rong IM Conversation, exposes its sent time through TimeSortInterface for time ordering,
 * and returns the wrapped conversation from get.
 */
package com.example.module_notice.data;

import io.rong.imlib.model.Conversation;

public class CustomGroupConversion implements TimeSortInterface{

    private Conversation conversation;

    public Conversation get() {
        return conversation;
    }

    public CustomGroupConversion(Conversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public long getSortTime() {
        return conversation.getSentTime();
    }
}
