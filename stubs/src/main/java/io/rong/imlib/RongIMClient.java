// Stand-in for the RongCloud IM SDK (io.rong.imlib.RongIMClient): an IM that works in memory in this process. Messages are
// stored per conversation with ids and times; history, conversation lists, unread counts, recall and the blacklist read
// that store. receive(Message) is the in-process sender of incoming messages (used by the start or a test).
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongIMClient {
    public enum ErrorCode {
        IPC_DISCONNECT(-2, "not connected"), PARAMETER_ERROR(33003, "parameter error"),
        NOT_IN_GROUP(22406, "not in the group");
        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() { return value; }

        public String getMessage() { return message; }
    }

    public enum BlacklistStatus {
        IN_BLACK_LIST(0), NOT_IN_BLACK_LIST(1);
        private final int value;

        BlacklistStatus(int value) { this.value = value; }

        public int getValue() { return value; }
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus { CONNECTED, DISCONNECTED, CONN_USER_BLOCKED }
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    /** Told of every stored, changed or removed message so that open screens can follow the store. */
    public interface StoreObserver {
        void onStored(Message message);

        void onRemoved(Conversation.ConversationType type, String targetId);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    private static class Conv {
        final List<Message> messages = new ArrayList<>();
        Conversation.ConversationNotificationStatus status = Conversation.ConversationNotificationStatus.NOTIFY;
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> TYPES = new HashMap<>();
    private final Map<String, Conv> store = new LinkedHashMap<>();
    private final Set<String> blacklist = new HashSet<>();
    private final Set<String> quitGroups = new HashSet<>();
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String userId;
    private int nextId = 1;
    private OnReceiveMessageListener receiveListener;
    private StoreObserver observer;

    public static RongIMClient getInstance() { return INSTANCE; }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) throw new IllegalArgumentException(type + " has no @MessageTag");
        TYPES.put(tag.value(), type);
    }

    private static int flagOf(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? 0 : tag.flag();
    }

    private static String key(Conversation.ConversationType type, String targetId) { return type.getValue() + ":" + targetId; }

    /** Connects the user the token names: the token is the user id issued by the backend. */
    public synchronized void connect(String token, ConnectCallback callback) {
        if (token == null || token.isEmpty()) {
            if (callback != null) callback.onTokenIncorrect();
            return;
        }
        userId = token;
        status = ConnectionStatusListener.ConnectionStatus.CONNECTED;
        if (callback != null) callback.onSuccess(userId);
    }

    public String getCurrentUserId() { return userId; }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() { return status; }

    /** The store's clock is this machine's clock, so there is no difference to the server. */
    public long getDeltaTime() { return 0; }

    public void setOnReceiveMessageListener(OnReceiveMessageListener listener) { receiveListener = listener; }

    public void setStoreObserver(StoreObserver observer) { this.observer = observer; }

    /** Stores a message (when its type is persisted) with a new id; its time is kept when set, else now. */
    public synchronized Message store(Message m) {
        m.setMessageId(nextId++);
        if (m.getUId() == null) m.setUId(UUID.randomUUID().toString());
        if (m.getSentTime() == 0) m.setSentTime(System.currentTimeMillis());
        if ((flagOf(m.getContent()) & MessageTag.ISPERSISTED) != 0) {
            Conv c = store.get(key(m.getConversationType(), m.getTargetId()));
            if (c == null) store.put(key(m.getConversationType(), m.getTargetId()), c = new Conv());
            c.messages.add(m);
            if (observer != null) observer.onStored(m);
        }
        return m;
    }

    /** Checks a message the current user sends; null when it may go out. */
    public synchronized ErrorCode checkSend(Message m) {
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) return ErrorCode.IPC_DISCONNECT;
        if (m.getConversationType() == Conversation.ConversationType.GROUP && quitGroups.contains(m.getTargetId())) return ErrorCode.NOT_IN_GROUP;
        return null;
    }

    /** The in-process sender: delivers an incoming message from senderUserId in the conversation targetId. */
    public void receive(final Message m) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> receive(m));
            return;
        }
        synchronized (this) {
            if (blacklist.contains(m.getSenderUserId()) || !TYPES.containsKey(m.getObjectName())) return;
        }
        m.setMessageDirection(Message.MessageDirection.RECEIVE);
        store(m);
        if (receiveListener != null) receiveListener.onReceived(m, 0);
    }

    public synchronized void changed(Message m) {
        if (observer != null && (flagOf(m.getContent()) & MessageTag.ISPERSISTED) != 0) observer.onStored(m);
    }

    public synchronized Message getMessage(int messageId) {
        for (Conv c : store.values()) for (Message m : c.messages) if (m.getMessageId() == messageId) return m;
        return null;
    }

    /** Newest first: up to count messages older than oldestMessageId (-1: from the newest), of objectName when given. */
    public synchronized List<Message> history(Conversation.ConversationType type, String targetId, String objectName, int oldestMessageId, int count) {
        List<Message> out = new ArrayList<>();
        Conv c = store.get(key(type, targetId));
        if (c == null) return out;
        for (int i = c.messages.size() - 1; i >= 0 && out.size() < count; i--) {
            Message m = c.messages.get(i);
            if ((oldestMessageId < 0 || m.getMessageId() < oldestMessageId) && (objectName == null || objectName.equals(m.getObjectName()))) out.add(m);
        }
        return out;
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count, ResultCallback<List<Message>> callback) {
        List<Message> list = history(type, targetId, null, oldestMessageId, count);
        if (callback != null) callback.onSuccess(list);
    }

    public synchronized List<Conversation> conversations(Conversation.ConversationType... types) {
        List<Conversation> out = new ArrayList<>();
        for (Map.Entry<String, Conv> e : store.entrySet()) {
            String[] k = e.getKey().split(":", 2);
            Conversation.ConversationType type = null;
            for (Conversation.ConversationType t : Conversation.ConversationType.values()) if (String.valueOf(t.getValue()).equals(k[0])) type = t;
            boolean wanted = types == null || types.length == 0;
            for (Conversation.ConversationType t : types == null ? new Conversation.ConversationType[0] : types) wanted |= t == type;
            if (!wanted) continue;
            List<Message> ms = e.getValue().messages;
            Message latest = null;
            int unread = 0;
            for (Message m : ms) {
                if (latest == null || m.getSentTime() >= latest.getSentTime()) latest = m;
                if (m.getMessageDirection() == Message.MessageDirection.RECEIVE && !m.getReceivedStatus().isRead() && (flagOf(m.getContent()) & MessageTag.ISCOUNTED) != 0) unread++;
            }
            out.add(new Conversation(type, k[1], latest, unread, e.getValue().status));
        }
        out.sort((a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        return out;
    }

    public synchronized void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        Conv c = store.get(key(type, targetId));
        if (c != null) for (Message m : c.messages) m.getReceivedStatus().setRead();
    }

    public void cleanHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime, boolean cleanRemote, OperationCallback callback) {
        synchronized (this) {
            Conv c = store.get(key(type, targetId));
            if (c != null) c.messages.removeIf(m -> m.getSentTime() <= recordTime);
        }
        if (observer != null) observer.onRemoved(type, targetId);
        if (callback != null) callback.onSuccess();
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        if (messageIds == null || messageIds.length == 0) {
            if (callback != null) callback.onError(ErrorCode.PARAMETER_ERROR);
            return;
        }
        List<Message> removed = new ArrayList<>();
        synchronized (this) {
            for (Conv c : store.values())
                for (int id : messageIds) for (Message m : c.messages) if (m.getMessageId() == id) removed.add(m);
            for (Conv c : store.values()) c.messages.removeAll(removed);
        }
        for (Message m : removed) if (observer != null) observer.onRemoved(m.getConversationType(), m.getTargetId());
        if (callback != null) callback.onSuccess(true);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean removed;
        synchronized (this) {
            removed = store.remove(key(type, targetId)) != null;
        }
        if (observer != null) observer.onRemoved(type, targetId);
        if (callback != null) callback.onSuccess(removed);
    }

    public synchronized void setNotificationStatus(Conversation.ConversationType type, String targetId, Conversation.ConversationNotificationStatus status) {
        Conv c = store.get(key(type, targetId));
        if (c == null) store.put(key(type, targetId), c = new Conv());
        c.status = status;
    }

    public synchronized void quitGroup(String groupId) {
        quitGroups.add(groupId);
        store.remove(key(Conversation.ConversationType.GROUP, groupId));
    }

    public synchronized boolean inBlacklist(String userId) { return blacklist.contains(userId); }

    public synchronized void blacklist(String userId, boolean add) {
        if (add) blacklist.add(userId);
        else blacklist.remove(userId);
    }
}
