// Stand-in for the RongCloud IM SDK (io.rong.imkit.model.UIMessage): a message as a row of the conversation list.
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class UIMessage {
    private final Message message;

    private UIMessage(Message message) { this.message = message; }

    public static UIMessage obtain(Message message) { return new UIMessage(message); }

    public Message getMessage() { return message; }

    public MessageContent getContent() { return message.getContent(); }

    public Message.MessageDirection getMessageDirection() { return message.getMessageDirection(); }

    public String getSenderUserId() { return message.getSenderUserId(); }

    public String getTargetId() { return message.getTargetId(); }

    public Conversation.ConversationType getConversationType() { return message.getConversationType(); }

    public String getObjectName() { return message.getObjectName(); }

    public Message.SentStatus getSentStatus() { return message.getSentStatus(); }

    public Message.ReceivedStatus getReceivedStatus() { return message.getReceivedStatus(); }

    public long getSentTime() { return message.getSentTime(); }
}
