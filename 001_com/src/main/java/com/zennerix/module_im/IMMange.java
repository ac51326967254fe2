/*
 * Implements the ImService route on top of RongIM. getTokenThenConnect fetches a token for the
 * stored user id, saves it, connects and installs a receive listener; when RongIM rejects the
 * token it retries up to three times, counted in retryTime. A successful connect installs a
 * server-backed user-info provider and posts refresh events. Each received message updates the
 * unread count, fills in missing sender info, posts EventBus events and copies paper-tape replies
 * into the local conversation; unless an IM chat screen is on top, it also shows a system
 * notification titled from a user or group lookup. setMyExtensionModule swaps in the nested panel
 * module.
 */
package com.zennerix.module_im;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import arouterservice.IConnectListener;
import arouterservice.ImService;

import com.melnonex.api.pojo.local.RuntimeInfoBean;
import com.zennerix.framework.common.Status;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.ActivityManager;
import com.zennerix.framework.utils.LogUtil;
import com.zennerix.framework.utils.NotificationUtils;
import com.zennerix.module_im.event.FlowerReceiveEvent;
import com.zennerix.module_im.event.RedEnvelopeEvent;
import com.zennerix.module_im.message.FlowerNumMessage;
import com.zennerix.module_im.message.PaperMessage;
import com.zennerix.module_im.message.ReplyPaperTapeMessage;
import com.zennerix.module_im.message.WstAddFriendsMessage;
import com.zennerix.module_im.message.WstCouponMessage;
import com.zennerix.module_im.message.WstEggGroupMessage;
import com.zennerix.module_im.message.WstGroupProductMessage;
import com.zennerix.module_im.message.WstInviteGrainMessage;
import com.zennerix.module_im.message.WstPostMessage;
import com.zennerix.module_im.message.WstRecentPostMessage;
import com.zennerix.module_im.message.WstRedEnvelopeMessage;
import com.zennerix.module_im.message.WstSendGrainMessage;
import com.zennerix.module_im.message.WstSystemMessage;
import com.zennerix.module_im.plugin.AskGrainPlugin;
import com.zennerix.module_im.plugin.CustomImagePlugin;
import com.zennerix.module_im.plugin.FlowerPlugin;
import com.zennerix.module_im.plugin.PostPlugin;
import com.zennerix.module_im.plugin.SendGrainPlugin;
import com.zennerix.module_im.plugin.WstCameraPlugin;
import com.zennerix.module_im.plugin.WstLocationPlugin;
import com.example.module_im.R;
import com.google.gson.Gson;

import constant.AppConfig;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.location.message.RealTimeLocationStartMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.List;

import net.CommonHttpResponse;
import net.NetManage;

import org.greenrobot.eventbus.EventBus;

import pojo.Events;
import pojo.SimpleBaseUserInfo;

import user.UserManage;

@Route(path = "/arouterservice/ImService")
public class IMMange implements ImService {

    /**
     * Number of private conversations that have unread messages, recomputed by receiveMessage for
     * every incoming message.
     */
    private int conversationsNum;
    /**
     * Counts reconnects after onTokenIncorrect; it is shared by every connect call on this
     * instance and reset to 0 on a successful connect, a token fetch failure or a connect error
     * that has a listener.
     */
    int retryTime = 0;

    /**
     * Does nothing; the real setup happens in getTokenThenConnect and refreshUserInfo.
     */
    @Override
    public void init(Context context) {

    }

    //刷新好友 用户信息
    @Override
    public void refreshUserInfo() {
        //融云数据，刷新缓存
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            // RongIM calls this for a user id it has not cached. It returns null at once and fills
            // the cache later through refreshUserInfoCache once the nickname and avatar request
            // succeeds. A failed request leaves the user without a name or avatar.
            @Override
            public UserInfo getUserInfo(final String userId) {


        NetManage.getInstance().getApiServer(ImApiServer.class).getNickNameAndHeadImg(userId).enqueue(new CommonHttpResponse<SimpleBaseUserInfo>() {
            @Override
            public void onSuccessed(CommonResult<SimpleBaseUserInfo> result) {

                // A null response or null payload ends the callback without touching the cache.
                if (result ==null||result.getResult() ==null) {
                    return;
                }
                SimpleBaseUserInfo info = result.getResult();

                //融云数据，刷新缓存
                UserInfo userInfo = new UserInfo(userId, info.getNickname(), Uri.parse(info.getHeadImg()));
                LogUtil.d("IMMange","userId====refreshUserInfo========"+userId);
                LogUtil.d("IMMange","userId====refreshUserInfo=========="+info.getNickname());
                LogUtil.d("IMMange","userId====refreshUserInfo=========="+info.getHeadImg());
                RongIM.getInstance().refreshUserInfoCache(userInfo);
            }

            @Override
            public void onFailed(Status status, String msg) {

            }
        });
        return null;
            }
        }, true);

        LogUtil.d("IMMange","userId====ddddd========"+UserManage.getInstance().getUserId());
        LogUtil.d("IMMange","userId====ddddd=========="+UserManage.getInstance().getUserNickName());
        LogUtil.d("IMMange","userId====dddd=========="+UserManage.getInstance().getUserHeadImg());
        // The logged-in user's own entry is built from the values UserManage holds locally, with
        // no network call.
        UserInfo loginUserInfo = new UserInfo(UserManage.getInstance().getUserId(), UserManage.getInstance().getUserNickName(),Uri.parse(UserManage.getInstance().getUserHeadImg()));
                RongIM.getInstance().setCurrentUserInfo(loginUserInfo);
    }

    @Override
    public void connect(String token, final IConnectListener iConnectListener) {

        // The outcome arrives through three callbacks. A rejected token loops back through
        // getTokenThenConnect, a success refreshes user data, and an error is passed to the
        // listener with its code and message; the listener may be null, so each use is guarded.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {

                // An incorrect token triggers a new token fetch and connect at most 3 times between
                // successful connects; after that the callback does nothing and the listener is
                // never told.
                if (retryTime < 3){
                    // The count is increased before the new fetch, so it already includes this
                    // attempt. For example, at retryTime 2 the third retry runs, and the next bad
                    // token finds 3 and is ignored.
                    retryTime++;
                    getTokenThenConnect(iConnectListener);
                }
            }

            @Override
            public void onSuccess(String s) {

                LogUtil.d("IMMange","connect====onSuccess========"+UserManage.getInstance().getUserId());
                retryTime = 0;
                if(iConnectListener!=null)iConnectListener.onSuccess();
                // User info is installed only once the connection exists. The two posts then tell
                // subscribers of RefreshPrivateMsg and RefreshGroupMsg to reload.
                refreshUserInfo();
                EventBus.getDefault().post(new Events.RefreshPrivateMsg());
                EventBus.getDefault().post(new Events.RefreshGroupMsg());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

                if (iConnectListener!=null){
                    retryTime = 0;
                    // The listener gets one string holding both the error message and its numeric
                    // value, such as "RongIM connect error:<message> errorCode:<value>".
                    iConnectListener.onError("RongIM connect error:" + errorCode.getMessage()+" errorCode:"+errorCode.getValue());
                }

                LogUtil.d("IMMange","connect====onError========"+UserManage.getInstance().getUserId());
            }
        });
    }

    @Override
    public void refreshOtherUserInfo(String userId, String name, String portraitUri)
    {

        // A null userId ends the call; a null name is passed into the cache entry as is.
        if (userId == null) {
            return;
        }
        // An empty string is used so that Uri.parse never gets a null portrait.
        if (portraitUri == null) {
            portraitUri = "";
        }
        UserInfo userInfo = new UserInfo(userId, name, Uri.parse(portraitUri));
        RongIM.getInstance().refreshUserInfoCache(userInfo);
    }


    @Override
    public void getTokenThenConnect(final IConnectListener iConnectListener) {


        // With no stored user id there is nothing to request a token for, so the method returns
        // without calling the listener.
        final String userId = UserManage.getInstance().getUserId();
        if (TextUtils.isEmpty(userId))
            return;

        NetManage.getInstance().getApiServer(ImApiServer.class).getImToken(userId).enqueue(new CommonHttpResponse<String>() {
            @Override
            public void onSuccessed(CommonResult<String> result) {
                // An empty token is reported to the listener as an error. A non-empty
                // one is stored first, so later reconnects can reuse it.
                if (!TextUtils.isEmpty(result.getResult())) {
                    UserManage.getInstance().setImToken(result.getResult());
                    // connect only starts an asynchronous connection, so the receive listener
                    // below is installed before the connection succeeds. It is set again on every
                    // successful token fetch, including each retry after onTokenIncorrect.
                    connect(result.getResult(), iConnectListener);  //连接融云服务器
                    setOnReceiveMessageListener();//设置接受消息监听
                } else {
                    retryTime=0;
                    if (iConnectListener!=null){
                        iConnectListener.onError("getToken error: empty token");
                    }
                }
            }

            @Override
            public void onFailed(Status status, String msg) {
                // Because the count is reset here, a later call after a network failure starts
                // with three fresh retries.
                retryTime=0;
                if (iConnectListener!=null){
                    iConnectListener.onError("getToken error:" + msg);
                }
            }
        });

    }

    @Override
    public void getTokenThenConnect() {

        // Runs the same flow with no listener, so the caller hears of neither success nor failure.
        getTokenThenConnect(null);
    }


    private void setOnReceiveMessageListener() {
        // 设置接收消息的监听器。
        RongIM.setOnReceiveMessageListener((message, i) -> {

            // Runs for each received message, in this order: recount unread private conversations,
            // fetch sender info if it is not cached, post refresh events, copy paper replies
            // locally, then decide whether to notify.
            receiveMessage();

            LogUtil.i("setOnReceiveMessageListener_","message");

            // Only senders missing from the RongIM user cache trigger a request. On success the
            // cache is filled, so later messages from the same sender skip the request.
            if (RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId()) == null) {

                NetManage.getInstance().getApiServer(ImApiServer.class).getNickNameAndHeadImg(message.getSenderUserId()).enqueue(new CommonHttpResponse<SimpleBaseUserInfo>() {
                    @Override
                    public void onSuccessed(CommonResult<SimpleBaseUserInfo> result) {
                        if (result ==null||result.getResult() ==null) {
                            return;
                        }
                        SimpleBaseUserInfo info = result.getResult();


                        UserInfo userInfo = new UserInfo(message.getSenderUserId(), info.getNickname(), Uri.parse(info.getHeadImg()));
                        //融云数据，刷新缓存
                        RongIM.getInstance().refreshUserInfoCache(userInfo);
                    }

                    @Override
                    public void onFailed(Status status, String msg) {

                    }
                });
            }




            // Private and group messages both post RefreshPrivateMsg. A group message also posts
            // RefreshGroupMsg below, so it produces both events.
            if (message.getConversationType() == Conversation.ConversationType.PRIVATE || message.getConversationType() == Conversation.ConversationType.GROUP) {
                EventBus.getDefault().post(new Events.RefreshPrivateMsg());
            }
            if (message.getConversationType() == Conversation.ConversationType.GROUP) {
                EventBus.getDefault().post(new Events.RefreshGroupMsg());
                if (message.getContent() instanceof WstRedEnvelopeMessage) {
                    // The red envelope event is posted sticky, so a subscriber that registers
                    // after the message arrived still receives the latest one.
                    EventBus.getDefault().postSticky(new RedEnvelopeEvent(message.getContent()));
                }
            }

            // Flower messages raise an event only in private conversations; a flower message in a
            // group produces no FlowerReceiveEvent.
            if (message.getConversationType() == Conversation.ConversationType.PRIVATE && message.getContent() instanceof FlowerNumMessage) {
                /**
                 * 收到小红花消息
                 */
                EventBus.getDefault().post(new FlowerReceiveEvent((FlowerNumMessage) message.getContent()));
            }

            /**
             * 纸条消息
             */
            insertLocalPaperMessage(message);

            // When ImActivity or ImChatRoomActivity is on top, the listener returns false and
            // shows nothing. Otherwise showNotification gets whatever peek returns, returns early
            // if that context is null, and the listener returns true.
            if (ActivityManager.getSize() > 0 && (ActivityManager.peek() instanceof ImActivity || ActivityManager.peek() instanceof ImChatRoomActivity)) {
                return false;
            } else
                showNotification(ActivityManager.peek(), message);


            return true;
        });
    }


    private void receiveMessage(){
        // Only private conversations are queried. For example, unread counts of 0, 2 and 5 give
        // conversationsNum 2, and AppConfig.privateChat is set to false because at least one
        // conversation has unread messages.
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversationList) {
                LogUtil.d("Conversation","Conversation===>"+conversationList);
                if (conversationList!=null&&!conversationList.isEmpty()){
                    // The reset happens only inside the non-empty branch, so a null or empty list
                    // leaves the earlier count in place.
                    conversationsNum=0;
                    for (Conversation conversation : conversationList) {
                        if (conversation.getUnreadMessageCount()>0){
                            AppConfig.privateChat = false;
                            conversationsNum++;
                        }
                    }
                }
            }
            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        },Conversation.ConversationType.PRIVATE );
    }




    /**
     * 添加一条纸条消息给融云本地
     */
    private void insertLocalPaperMessage(Message message) {
        /**
         * 纸条回复消息
         */
        if (message.getContent() instanceof ReplyPaperTapeMessage) {
            // Only reply messages are handled; every other content type leaves the conversation
            // unchanged.
            ReplyPaperTapeMessage replyPaperTapeMessage = (ReplyPaperTapeMessage) message.getContent();
            LogUtil.e("conversation insertLocalPaperMessage:" + new Gson().toJson(replyPaperTapeMessage));
            PaperMessage paperMessage = new PaperMessage();
            paperMessage.setContent(replyPaperTapeMessage.getContent());                        //内容
            paperMessage.setPublishDate(replyPaperTapeMessage.getPublishDate());                //被回复的纸条的发表日期
            paperMessage.setId(replyPaperTapeMessage.getId());                                  //被回复的纸条id
            // The reply is rebuilt as a PaperMessage and inserted into the private conversation
            // with the message's target id. It is stored as an outgoing message that is already
            // sent and carries the reply's own sent time.
            RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, message.getTargetId(), Message.SentStatus.SENT, paperMessage, replyPaperTapeMessage.getSentTime(), null);
        }
    }


    /**
     * show notification
     *
     * @param context top activity
     */
    private void showNotification(Context context, Message message) {

        // The text is picked by the content's runtime type. The first matching instanceof in the
        // chain below wins, and any type not listed falls back to 请查看.
        String contentStr;

        MessageContent messageContent = message.getContent();
        if (messageContent instanceof TextMessage) {

            contentStr = ((TextMessage) messageContent).getContent();      // 消息的文本内容。
        } else if (messageContent instanceof ImageMessage) {

            contentStr = "[图片]";

        } else if (messageContent instanceof VoiceMessage) {

            contentStr = "[语音]";

        } else if (messageContent instanceof RichContentMessage) {

            String contentTitle = ((RichContentMessage) messageContent).getTitle();        // 消息标题。
            contentStr = ((RichContentMessage) messageContent).getContent();       // 消息内容。
        } else if (messageContent instanceof InformationNotificationMessage) {

            contentStr = ((InformationNotificationMessage) messageContent).getMessage();

        } else if (messageContent instanceof RecallNotificationMessage) {

            contentStr = "撤回了一条消息";

        } else if (messageContent instanceof SightMessage) {

            contentStr = "[视频]";

        } else if (messageContent instanceof WstPostMessage) {
            WstPostMessage post = (WstPostMessage) messageContent;
            // A post without a title falls back to its content; for example, an empty title with
            // content "abc" gives "[链接]abc".
            if (TextUtils.isEmpty(post.getTitle()))
                contentStr = "[链接]" + post.getContent();
            else
                contentStr = "[链接]" + post.getTitle();

        } else if (messageContent instanceof WstRecentPostMessage) {

            contentStr = "[链接]" + ((WstRecentPostMessage) messageContent).getTitle();

        } else if (messageContent instanceof WstSendGrainMessage) {

            contentStr = "[链接]" + ((WstSendGrainMessage) messageContent).getTitle();

        } else if (messageContent instanceof WstInviteGrainMessage) {

            contentStr = "[链接]" + ((WstInviteGrainMessage) messageContent).getTitle();

        } else if (messageContent instanceof WstEggGroupMessage) {

            contentStr = "[链接]" + ((WstEggGroupMessage) messageContent).getTitle();

        } else if (messageContent instanceof WstRedEnvelopeMessage) {

            contentStr = "[红包]";

        } else if (messageContent instanceof WstAddFriendsMessage) {

            contentStr = "[添加好友]";

        } else if (messageContent instanceof WstCouponMessage) {

            contentStr = "[优惠券]";

        } else if (messageContent instanceof WstGroupProductMessage) {

            contentStr = "[夺宝]";

        } else if (messageContent instanceof GIFMessage) {

            contentStr = "[动图]";

        } else if (messageContent instanceof PaperMessage) {

            contentStr = "[纸条]" + ((PaperMessage) messageContent).getContent();

        } else if (messageContent instanceof FlowerNumMessage) {

            // The count is placed inside a fixed greeting; for example, a count of 3 gives "Hi，送你
            // 3 朵小红花~".
            contentStr = "Hi，送你 " + ((FlowerNumMessage) messageContent).getCount() + " 朵小红花~";

        } else if (messageContent instanceof WstSystemMessage) {

            contentStr = ((WstSystemMessage) messageContent).getContent();

        } else if (messageContent instanceof RealTimeLocationStartMessage) {

            contentStr = ((RealTimeLocationStartMessage) messageContent).getContent();

        } else if (messageContent instanceof LocationMessage) {

            contentStr = "[位置]";

        } else {

            contentStr = "请查看";
        }


        // The text is built before this check, but a null context or a null package name ends the
        // method with nothing shown.
        if (context == null || context.getPackageName() == null) {
            return;
        }
        Conversation.ConversationType type = message.getConversationType();               //类型
        // Only private and group conversations produce a notification; any other type falls
        // through and nothing is shown.
        if (Conversation.ConversationType.PRIVATE == type) {


            UserInfo userinfo = RongUserInfoManager.getInstance().getUserInfo(message.getTargetId());

            // A cached user with a name is used at once. A missing user or an empty name hands off
            // to a network lookup that posts the notification itself.
            if (userinfo == null||TextUtils.isEmpty(userinfo.getName())) {
                getUserInfoThenNotification(context, message.getTargetId(), contentStr);
                return;
            }

            Intent intent = new Intent(context, ImActivity.class);
            intent.putExtra("title", userinfo.getName());
            String title = userinfo.getName();
            String groupId = message.getTargetId();
            intent.putExtra("targetId", groupId);

            String notificationContent = contentStr;

            // Request code 11111 with FLAG_UPDATE_CURRENT means every PendingIntent built here for
            // ImActivity is the same one, and each new message replaces its title and targetId
            // extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 11111, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationUtils.showMsgNotification(context, title, notificationContent, pendingIntent, R.drawable.push);

        } else if (Conversation.ConversationType.GROUP == type) {

            // The cached group serves only as a fallback title; the notification always waits for
            // the runtime group info request.
            Group groupInfo = RongUserInfoManager.getInstance().getGroupInfo(message.getTargetId());


            getGroupInfoThenNotification(context, message.getTargetId(), contentStr, groupInfo);


        }



    }

    /**
     * Fetches the group's runtime info to use its title. Whether the request succeeds or fails, a
     * notification opening ImChatRoomActivity with a chatRoomId extra is shown.
     */
    private void getGroupInfoThenNotification(final Context context, final String groupId, final String contentStr, final Group groupInfo) {
        NetManage.getInstance().getApiServer(ImApiServer.class).runtimeGroupInfo(groupId).enqueue(new CommonHttpResponse<RuntimeInfoBean>() {
            @Override
            public void onSuccessed(CommonResult<RuntimeInfoBean> result) {

                if (result == null || result.getResult() == null) {
                    // An empty response is sent to onFailed with null arguments, so the fallback
                    // title is used instead of skipping the notification.
                    onFailed(null, null);
                    return;
                }
                RuntimeInfoBean newInfo = result.getResult();

                Intent intent = new Intent(context, ImChatRoomActivity.class);
                intent.putExtra("title", newInfo.getTitle());
                String title = newInfo.getTitle();
                intent.putExtra("chatRoomId", groupId);

                PendingIntent pendingIntent = PendingIntent.getActivity(context, 11111, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                NotificationUtils.showMsgNotification(context, title, contentStr, pendingIntent, R.drawable.push);
            }

            @Override
            public void onFailed(Status status, String msg) {
                Intent intent = new Intent(context, ImChatRoomActivity.class);
                // The fallback title is the cached group name, or the raw group id when no group
                // is cached.
                String title = groupInfo != null ? groupInfo.getName() : groupId;
                intent.putExtra("title", title);
                intent.putExtra("chatRoomId", groupId);

                PendingIntent pendingIntent = PendingIntent.getActivity(context, 11111, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                NotificationUtils.showMsgNotification(context, title, contentStr, pendingIntent, R.drawable.push);
            }
        });

    }

    /**
     * Unlike the group path, an empty success response shows nothing here, while a request failure
     * still shows a generic notification.
     */
    private void getUserInfoThenNotification(final Context context, final String userId, final String contentStr) {


        NetManage.getInstance().getApiServer(ImApiServer.class).getNickNameAndHeadImg(userId).enqueue(new CommonHttpResponse<SimpleBaseUserInfo>() {
            @Override
            public void onSuccessed(CommonResult<SimpleBaseUserInfo> result) {
                if (result ==null||result.getResult() ==null) {
                    return;
                }
                SimpleBaseUserInfo info = result.getResult();
                // The fetched nickname and avatar also refresh the RongIM cache. If the nickname
                // is not empty, the next message from this user takes the direct path in
                // showNotification.
                UserInfo userInfo = new UserInfo(userId, info.getNickname(), Uri.parse(info.getHeadImg()));
                RongIM.getInstance().refreshUserInfoCache(userInfo);

                Intent intent = new Intent(context, ImActivity.class);
                intent.putExtra("title", userInfo.getName());
                String title = userInfo.getName();
                intent.putExtra("targetId", userId);

                PendingIntent pendingIntent = PendingIntent.getActivity(context, 11111, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                NotificationUtils.showMsgNotification(context, title, contentStr, pendingIntent, R.drawable.push);
            }

            @Override
            public void onFailed(Status status, String msg) {
                Intent intent = new Intent(context, ImActivity.class);
                intent.putExtra("title", userId);
                intent.putExtra("targetId", userId);

                PendingIntent pendingIntent = PendingIntent.getActivity(context, 11111, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                // On failure the notification carries a generic title, while the chat it opens
                // receives the raw user id as its title.
                NotificationUtils.showMsgNotification(context, "你有一条新消息", contentStr, pendingIntent, R.drawable.push);
            }
        });
    }

    /**
     * 设置自定义的扩展面板。
     * Sets custom extension panels.
     */
    @Override
    public void setMyExtensionModule(){
        // Finds the first registered module that is a DefaultExtensionModule and replaces it with
        // a new SampleExtensionModule; IMExtensionPlugin counts, because it extends that class. If
        // the list is null or nothing matches, the registered modules stay as they were.
        IExtensionModule sampleExtensionModule = null;
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                LogUtil.d("IMMange","module========>"+module.getClass().getCanonicalName());
                if (module instanceof DefaultExtensionModule) {
                    LogUtil.d("IMMange","module========>filePlugin");
                    sampleExtensionModule = module;
                    break;
                }
                if(module instanceof IMExtensionPlugin)
                {
                    LogUtil.d("IMMange","module========>filePlugin");
                    IMExtensionPlugin pluginModule = (IMExtensionPlugin)module;
                    break;
                }

            }
            if (sampleExtensionModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(sampleExtensionModule);
                sampleExtensionModule = new SampleExtensionModule();
                RongExtensionManager.getInstance().registerExtensionModule(sampleExtensionModule);
            }
        }
    }

    /**
     * Plugin order here is the order of the panel buttons; the location plugin always comes last
     * and send-grain and flowers appear only in private chats.
     */
    public class SampleExtensionModule extends DefaultExtensionModule {

        /**
         * @return 返回自定义的扩展面板。
         */
        @Override
        public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) { //plugin 可以区分会话类型
            // A private chat gets seven buttons (image, camera, post, ask-grain, send-grain,
            // flower, location), and any other conversation type gets five.
            List<IPluginModule> pluginModules = new ArrayList<>();

            //自定义 Plugin 添加进去

            pluginModules.add(new CustomImagePlugin());
            pluginModules.add(new WstCameraPlugin());
            pluginModules.add(new PostPlugin());
            pluginModules.add(new AskGrainPlugin());

            if (conversationType == Conversation.ConversationType.PRIVATE) {
                pluginModules.add(new SendGrainPlugin());
                pluginModules.add(new FlowerPlugin());
            }
            pluginModules.add(new WstLocationPlugin());

            return pluginModules;
        }

        /**
         * @return 返回自定义的表情按钮面板。
         */
        @Override
        public List<IEmoticonTab> getEmoticonTabs() { //表情 tab
            return super.getEmoticonTabs();
        }
    }


}
