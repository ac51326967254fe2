// Stand-in for the RongCloud IM SDK (io.rong.imlib.model.Conversation): a conversation as read from the in-memory store.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        NONE(0, "none"), PRIVATE(1, "private"), DISCUSSION(2, "discussion"), GROUP(3, "group"), CHATROOM(4, "chatroom"), SYSTEM(6, "system");
        private final int value;
        private final String name;

        ConversationType(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() { return value; }

        public String getName() { return name; }
    }

    public enum ConversationNotificationStatus { DO_NOT_DISTURB, NOTIFY }

    private final ConversationType conversationType;
    private final String targetId;
    private final Message latest;
    private final int unreadMessageCount;
    private final ConversationNotificationStatus notificationStatus;

    public Conversation(ConversationType type, String targetId, Message latest, int unread, ConversationNotificationStatus status) {
        this.conversationType = type;
        this.targetId = targetId;
        this.latest = latest;
        this.unreadMessageCount = unread;
        this.notificationStatus = status;
    }

    public ConversationType getConversationType() { return conversationType; }

    public String getTargetId() { return targetId; }

    public MessageContent getLatestMessage() { return latest == null ? null : latest.getContent(); }

    public String getSenderUserId() { return latest == null ? null : latest.getSenderUserId(); }

    public long getSentTime() { return latest == null ? 0 : latest.getSentTime(); }

    public int getUnreadMessageCount() { return unreadMessageCount; }

    public ConversationNotificationStatus getNotificationStatus() { return notificationStatus; }
}
