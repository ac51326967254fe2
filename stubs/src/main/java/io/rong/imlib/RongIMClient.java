// Stand-in for the RongCloud IM SDK (io.rong.imlib.RongIMClient): an IM that works in memory in this process. Each user has
// a store, as the IM server keeps one: messages per conversation with ids and times, and a blacklist; history, conversation
// lists, unread counts and recall read the connected user's store. A private message sent reaches the target's store.
// receive(...) is the in-process sender of incoming messages (used by the start or a test); recall, gag and publish are
// the IM server's calls that the backend makes when it runs in this process.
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
import io.rong.message.RecallNotificationMessage;

public class RongIMClient {
    public enum ErrorCode {
        IPC_DISCONNECT(-2, "not connected"), PARAMETER_ERROR(33003, "parameter error"),
        NOT_IN_GROUP(22406, "not in the group"), FORBIDDEN_IN_GROUP(22408, "forbidden in the group");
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
    /** user id -> that user's conversations; user id -> that user's blacklist, and the groups they quit. */
    private final Map<String, Map<String, Conv>> stores = new HashMap<>();
    private final Map<String, Set<String>> blacklists = new HashMap<>(), quitGroups = new HashMap<>();
    /** "group id/user id" -> the time a block in the group ends. */
    private final Map<String, Long> gags = new HashMap<>();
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

    private Map<String, Conv> store(String user) { return stores.computeIfAbsent(String.valueOf(user), k -> new LinkedHashMap<>()); }

    private Map<String, Conv> store() { return store(userId); }

    private Set<String> blacklist(String user) { return blacklists.computeIfAbsent(String.valueOf(user), k -> new HashSet<>()); }

    private boolean gagged(Message m, String user) {
        return m.getConversationType() == Conversation.ConversationType.GROUP && gags.getOrDefault(m.getTargetId() + "/" + user, 0L) > System.currentTimeMillis();
    }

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

    /** A process starts unconnected: the app's start connects (RongIM.init calls this). */
    public synchronized void disconnect() { status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED; }

    public String getCurrentUserId() { return userId; }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() { return status; }

    /** The store's clock is this machine's clock, so there is no difference to the server. */
    public long getDeltaTime() { return 0; }

    public void setOnReceiveMessageListener(OnReceiveMessageListener listener) { receiveListener = listener; }

    public void setStoreObserver(StoreObserver observer) { this.observer = observer; }

    /** Stores a message of the connected user (when its type is persisted) with a new id; its time is kept when set, else now. */
    public synchronized Message store(Message m) { return store(userId, m); }

    private synchronized Message store(String user, Message m) {
        m.setMessageId(nextId++);
        if (m.getUId() == null) m.setUId(UUID.randomUUID().toString());
        if (m.getSentTime() == 0) m.setSentTime(System.currentTimeMillis());
        if ((flagOf(m.getContent()) & MessageTag.ISPERSISTED) != 0) {
            Conv c = store(user).get(key(m.getConversationType(), m.getTargetId()));
            if (c == null) store(user).put(key(m.getConversationType(), m.getTargetId()), c = new Conv());
            c.messages.add(m);
            if (observer != null && String.valueOf(user).equals(String.valueOf(userId))) observer.onStored(m);
        }
        return m;
    }

    /** Checks a message the current user sends; null when it may go out. */
    public synchronized ErrorCode checkSend(Message m) {
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) return ErrorCode.IPC_DISCONNECT;
        if (m.getConversationType() == Conversation.ConversationType.GROUP && quitGroups.getOrDefault(String.valueOf(userId), Set.of()).contains(m.getTargetId())) return ErrorCode.NOT_IN_GROUP;
        if (gagged(m, userId)) return ErrorCode.FORBIDDEN_IN_GROUP;
        return null;
    }

    /** The in-process sender: delivers an incoming message from senderUserId in the conversation targetId to the connected user. */
    public void receive(final Message m) { receive(userId, m); }

    /** Delivers an incoming message to the given user's store, unless that user blacklisted the sender or the sender is
     *  blocked in the group; the listener hears of it when that user is connected. */
    public void receive(final String to, final Message m) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> receive(to, m));
            return;
        }
        synchronized (this) {
            if (blacklist(to).contains(m.getSenderUserId()) || gagged(m, m.getSenderUserId()) || !TYPES.containsKey(m.getObjectName())) return;
        }
        m.setMessageDirection(Message.MessageDirection.RECEIVE);
        store(to, m);
        if (receiveListener != null && String.valueOf(to).equals(String.valueOf(userId))) receiveListener.onReceived(m, 0);
    }

    /** The server's delivery of a private message sent: the same message in the target's conversation with the sender. */
    public void deliver(Message sent) {
        if (sent.getConversationType() != Conversation.ConversationType.PRIVATE) return;
        Message copy = Message.obtain(sent.getSenderUserId(), sent.getConversationType(), sent.getContent());
        copy.setSenderUserId(sent.getSenderUserId());
        copy.setUId(sent.getUId());
        copy.setSentTime(sent.getSentTime());
        receive(sent.getTargetId(), copy);
    }

    /** The server's message to a user, as its API takes it: the content's type and its encoded form. */
    public void publish(String to, String type, String targetId, String senderUserId, String objectName, byte[] data) throws ReflectiveOperationException {
        Message m = Message.obtain(targetId, Conversation.ConversationType.valueOf(type), TYPES.get(objectName).getConstructor(byte[].class).newInstance(data));
        m.setSenderUserId(senderUserId);
        receive(to, m);
    }

    /** The server's recall (by an admin): the message turns into a recall notice in every store. */
    public void recall(final String uid, final String operatorId) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> recall(uid, operatorId));
            return;
        }
        synchronized (this) {
            for (Map.Entry<String, Map<String, Conv>> s : stores.entrySet())
                for (Conv c : s.getValue().values())
                    for (Message m : c.messages)
                        if (uid.equals(m.getUId())) {
                            m.setContent(new RecallNotificationMessage(operatorId, System.currentTimeMillis(), m.getObjectName(), true));
                            if (s.getKey().equals(String.valueOf(userId))) changed(m);
                        }
        }
    }

    /** The server's block of a user in a group until the given time (0 lifts it): the user's messages there are refused. */
    public synchronized void gag(String groupId, String user, long until) { gags.put(groupId + "/" + user, until); }

    public synchronized void changed(Message m) {
        if (observer != null && (flagOf(m.getContent()) & MessageTag.ISPERSISTED) != 0) observer.onStored(m);
    }

    public synchronized Message getMessage(int messageId) {
        for (Conv c : store().values()) for (Message m : c.messages) if (m.getMessageId() == messageId) return m;
        return null;
    }

    /** Newest first: up to count messages older than oldestMessageId (-1: from the newest), of objectName when given. */
    public synchronized List<Message> history(Conversation.ConversationType type, String targetId, String objectName, int oldestMessageId, int count) {
        List<Message> out = new ArrayList<>();
        Conv c = store().get(key(type, targetId));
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
        for (Map.Entry<String, Conv> e : store().entrySet()) {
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
        Conv c = store().get(key(type, targetId));
        if (c != null) for (Message m : c.messages) m.getReceivedStatus().setRead();
    }

    public void cleanHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime, boolean cleanRemote, OperationCallback callback) {
        synchronized (this) {
            Conv c = store().get(key(type, targetId));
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
            for (Conv c : store().values())
                for (int id : messageIds) for (Message m : c.messages) if (m.getMessageId() == id) removed.add(m);
            for (Conv c : store().values()) c.messages.removeAll(removed);
        }
        for (Message m : removed) if (observer != null) observer.onRemoved(m.getConversationType(), m.getTargetId());
        if (callback != null) callback.onSuccess(true);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean removed;
        synchronized (this) {
            removed = store().remove(key(type, targetId)) != null;
        }
        if (observer != null) observer.onRemoved(type, targetId);
        if (callback != null) callback.onSuccess(removed);
    }

    public synchronized void setNotificationStatus(Conversation.ConversationType type, String targetId, Conversation.ConversationNotificationStatus status) {
        Conv c = store().get(key(type, targetId));
        if (c == null) store().put(key(type, targetId), c = new Conv());
        c.status = status;
    }

    public synchronized void quitGroup(String groupId) {
        quitGroups.computeIfAbsent(String.valueOf(userId), k -> new HashSet<>()).add(groupId);
        store().remove(key(Conversation.ConversationType.GROUP, groupId));
    }

    public synchronized boolean inBlacklist(String userId) { return blacklist(this.userId).contains(userId); }

    public synchronized void blacklist(String userId, boolean add) {
        if (add) blacklist(this.userId).add(userId);
        else blacklist(this.userId).remove(userId);
    }
}
