// Stand-in for the RongCloud IM SDK (io.rong.imlib.model.Message): one stored message of a conversation.
package io.rong.imlib.model;

public class Message {
    public enum MessageDirection { SEND, RECEIVE }

    public enum SentStatus { SENDING, FAILED, SENT, READ }

    public static class ReceivedStatus {
        private int flag;

        public ReceivedStatus(int flag) { this.flag = flag; }

        public int getFlag() { return flag; }

        public boolean isRead() { return (flag & 1) != 0; }

        public void setRead() { flag |= 1; }
    }

    private Conversation.ConversationType conversationType;
    private String targetId, senderUserId, objectName, uId;
    private int messageId;
    private MessageDirection messageDirection;
    private SentStatus sentStatus;
    private ReceivedStatus receivedStatus = new ReceivedStatus(0);
    private long sentTime;
    private MessageContent content;

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message m = new Message();
        m.targetId = targetId;
        m.conversationType = type;
        m.setContent(content);
        return m;
    }

    public Conversation.ConversationType getConversationType() { return conversationType; }

    public void setConversationType(Conversation.ConversationType conversationType) { this.conversationType = conversationType; }

    public String getTargetId() { return targetId; }

    public void setTargetId(String targetId) { this.targetId = targetId; }

    public String getSenderUserId() { return senderUserId; }

    public void setSenderUserId(String senderUserId) { this.senderUserId = senderUserId; }

    public String getObjectName() { return objectName; }

    public void setObjectName(String objectName) { this.objectName = objectName; }

    public String getUId() { return uId; }

    public void setUId(String uId) { this.uId = uId; }

    public int getMessageId() { return messageId; }

    public void setMessageId(int messageId) { this.messageId = messageId; }

    public MessageDirection getMessageDirection() { return messageDirection; }

    public void setMessageDirection(MessageDirection messageDirection) { this.messageDirection = messageDirection; }

    public SentStatus getSentStatus() { return sentStatus; }

    public void setSentStatus(SentStatus sentStatus) { this.sentStatus = sentStatus; }

    public ReceivedStatus getReceivedStatus() { return receivedStatus; }

    public void setReceivedStatus(ReceivedStatus receivedStatus) { this.receivedStatus = receivedStatus; }

    public long getSentTime() { return sentTime; }

    public void setSentTime(long sentTime) { this.sentTime = sentTime; }

    public MessageContent getContent() { return content; }

    public void setContent(MessageContent content) {
        this.content = content;
        objectName = MessageContent.objectNameOf(content);
    }
}
