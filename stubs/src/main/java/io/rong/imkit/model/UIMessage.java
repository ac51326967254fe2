// Stand-in for the RongCloud IM SDK (io.rong.imkit.model.UIMessage): a message as a row of the conversation list.
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class UIMessage {
    public final Message mMessage;

    private UIMessage(Message message) { mMessage = message; }

    public static UIMessage obtain(Message message) { return new UIMessage(message); }

    public Message getMessage() { return mMessage; }

    public MessageContent getContent() { return mMessage.getContent(); }

    public Message.MessageDirection getMessageDirection() { return mMessage.getMessageDirection(); }

    public String getSenderUserId() { return mMessage.getSenderUserId(); }

    public String getTargetId() { return mMessage.getTargetId(); }

    public Conversation.ConversationType getConversationType() { return mMessage.getConversationType(); }

    public String getObjectName() { return mMessage.getObjectName(); }

    public Message.SentStatus getSentStatus() { return mMessage.getSentStatus(); }

    public Message.ReceivedStatus getReceivedStatus() { return mMessage.getReceivedStatus(); }

    public long getSentTime() { return mMessage.getSentTime(); }
}
