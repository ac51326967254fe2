// Stand-in for the RongCloud IM SDK (io.rong.imkit.RongIM): the kit's entry point over the in-memory RongIMClient. It keeps
// the registered message providers, the user-info cache and the open conversation screens, which it keeps in step
// with the store.
package io.rong.imkit;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.ImageMessageItemProvider;
import io.rong.imkit.widget.provider.LocationMessageItemProvider;
import io.rong.imkit.widget.provider.RecallMessageItemProvider;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class RongIM implements RongIMClient.StoreObserver {
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface OnSendMessageListener {
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode errorCode);
    }

    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo userInfo, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType type, UserInfo userInfo, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface LocationProvider {
        void onStartLocation(Context context, LocationCallback callback);

        interface LocationCallback {
            void onSuccess(LocationMessage message);
        }
    }

    public enum SentMessageErrorCode { NOT_IN_DISCUSSION, NOT_IN_GROUP, NOT_IN_CHATROOM, REJECTED_BY_BLACKLIST }

    private static final RongIM INSTANCE = new RongIM();
    private final Map<Class<?>, IContainerItemProvider.MessageProvider<?>> providers = new HashMap<>();
    private final List<ConversationFragment> screens = new ArrayList<>();
    private static ConversationClickListener conversationClickListener;
    private static LocationProvider locationProvider;
    private OnSendMessageListener sendMessageListener;
    private UserInfo currentUserInfo;

    public static RongIM getInstance() { return INSTANCE; }

    public static void init(Context context) {
        RongContext.init(context);
        RongIMClient.getInstance().disconnect();
        RongIMClient.getInstance().setStoreObserver(INSTANCE);
        for (Class<? extends MessageContent> c : new Class[]{TextMessage.class, ImageMessage.class, VoiceMessage.class, GIFMessage.class, LocationMessage.class,
                RichContentMessage.class, InformationNotificationMessage.class, RecallNotificationMessage.class}) RongIMClient.registerMessageType(c);
        registerMessageTemplate(new TextMessageItemProvider());
        registerMessageTemplate(new RecallMessageItemProvider());
        registerMessageTemplate(new ImageMessageItemProvider());
        registerMessageTemplate(new LocationMessageItemProvider());
        // The kit's own panel, once a process: a later init (a new application in the same JVM) keeps the app's panel.
        if (RongExtensionManager.getInstance().getExtensionModules().isEmpty())
            RongExtensionManager.getInstance().registerExtensionModule(new DefaultExtensionModule());
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) { RongIMClient.getInstance().connect(token, callback); }

    public static void registerMessageType(Class<? extends MessageContent> type) { RongIMClient.registerMessageType(type); }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider<?> provider) {
        INSTANCE.providers.put(provider.getClass().getAnnotation(ProviderTag.class).messageContent(), provider);
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) { RongUserInfoManager.getInstance().setProvider(provider, isCacheUserInfo); }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) { RongIMClient.getInstance().setOnReceiveMessageListener(listener); }

    public static void setConversationClickListener(ConversationClickListener listener) { conversationClickListener = listener; }

    public static ConversationClickListener getConversationClickListener() { return conversationClickListener; }

    public static void setLocationProvider(LocationProvider provider) { locationProvider = provider; }

    public static LocationProvider getLocationProvider() { return locationProvider; }

    public IContainerItemProvider.MessageProvider<?> getMessageProvider(Class<?> contentType) { return providers.get(contentType); }

    public void setSendMessageListener(OnSendMessageListener listener) { sendMessageListener = listener; }

    public String getCurrentUserId() { return RongIMClient.getInstance().getCurrentUserId(); }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
        refreshUserInfoCache(userInfo);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().put(userInfo);
        for (ConversationFragment f : new ArrayList<>(screens)) f.refresh();
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (sendMessageListener != null && (message = sendMessageListener.onSend(message)) == null) return;
        RongIMClient client = RongIMClient.getInstance();
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSenderUserId(client.getCurrentUserId());
        message.setSentStatus(Message.SentStatus.SENDING);
        message.setSentTime(0);
        if (message.getContent() != null && currentUserInfo != null) message.getContent().setUserInfo(currentUserInfo);
        client.store(message);
        if (callback != null) callback.onAttached(message);
        RongIMClient.ErrorCode error = client.checkSend(message);
        message.setSentStatus(error == null ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
        client.changed(message);
        if (error == null) client.deliver(message);
        if (callback != null) {
            if (error == null) callback.onSuccess(message);
            else callback.onError(message, error);
        }
        if (sendMessageListener != null)
            sendMessageListener.onSent(message, error == RongIMClient.ErrorCode.NOT_IN_GROUP ? SentMessageErrorCode.NOT_IN_GROUP : null);
    }

    /** The image stays on this machine: its local uri serves as the uploaded one. */
    public void sendImageMessage(Conversation.ConversationType type, String targetId, ImageMessage content, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        content.setRemoteUri(content.getLocalUri());
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus, MessageContent content, RongIMClient.ResultCallback<Message> callback) {
        insertOutgoingMessage(type, targetId, sentStatus, content, 0, callback);
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus, MessageContent content, long sentTime, RongIMClient.ResultCallback<Message> callback) {
        Message m = Message.obtain(targetId, type, content);
        m.setMessageDirection(Message.MessageDirection.SEND);
        m.setSenderUserId(getCurrentUserId());
        m.setSentStatus(sentStatus);
        m.setSentTime(sentTime);
        RongIMClient.getInstance().store(m);
        if (callback != null) callback.onSuccess(m);
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId, Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime, RongIMClient.ResultCallback<Message> callback) {
        Message m = Message.obtain(targetId, type, content);
        m.setMessageDirection(Message.MessageDirection.RECEIVE);
        m.setSenderUserId(senderUserId);
        m.setReceivedStatus(receivedStatus);
        m.setSentTime(sentTime);
        RongIMClient.getInstance().store(m);
        if (callback != null) callback.onSuccess(m);
    }

    public List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count) {
        return RongIMClient.getInstance().history(type, targetId, null, oldestMessageId, count);
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, String objectName, int oldestMessageId, int count, RongIMClient.ResultCallback<List<Message>> callback) {
        callback.onSuccess(RongIMClient.getInstance().history(type, targetId, objectName, oldestMessageId, count));
    }

    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count, RongIMClient.ResultCallback<List<Message>> callback) {
        callback.onSuccess(RongIMClient.getInstance().history(type, targetId, null, -1, count));
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        callback.onSuccess(RongIMClient.getInstance().conversations(types));
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }

    /** Replaces the message's content with a recall notice by the current user. */
    public void recallMessage(Message message, String pushContent) {
        message.setContent(new RecallNotificationMessage(getCurrentUserId(), System.currentTimeMillis(), message.getObjectName(), false));
        RongIMClient.getInstance().changed(message);
    }

    public void getBlacklistStatus(String userId, RongIMClient.ResultCallback<RongIMClient.BlacklistStatus> callback) {
        callback.onSuccess(RongIMClient.getInstance().inBlacklist(userId) ? RongIMClient.BlacklistStatus.IN_BLACK_LIST : RongIMClient.BlacklistStatus.NOT_IN_BLACK_LIST);
    }

    public void addToBlacklist(String userId, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().blacklist(userId, true);
        if (callback != null) callback.onSuccess();
    }

    public void removeFromBlacklist(String userId, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().blacklist(userId, false);
        if (callback != null) callback.onSuccess();
    }

    public void quitGroup(String groupId, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().quitGroup(groupId);
        onRemoved(Conversation.ConversationType.GROUP, groupId);
        if (callback != null) callback.onSuccess();
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId, Conversation.ConversationNotificationStatus status,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().setNotificationStatus(type, targetId, status);
        if (callback != null) callback.onSuccess(status);
    }

    public void open(ConversationFragment screen) { screens.add(screen); }

    public void close(ConversationFragment screen) { screens.remove(screen); }

    @Override
    public void onStored(Message message) {
        for (ConversationFragment f : new ArrayList<>(screens))
            if (f.getConversationType() == message.getConversationType() && message.getTargetId() != null && message.getTargetId().equals(f.getTargetId())) f.onMessage(message);
    }

    @Override
    public void onRemoved(Conversation.ConversationType type, String targetId) {
        for (ConversationFragment f : new ArrayList<>(screens))
            if (f.getConversationType() == type && targetId != null && targetId.equals(f.getTargetId())) f.refresh();
    }
}
