/*
 * Feeds one RecyclerView on the notice screen with five kinds of rows held in a single mixed list:
 * promotion ads, message-type entries, private chats, group chats and interaction notices. Callers
 * push data through the setData overloads and addData. Each setData call replaces its own backing
 * list, and setLists then rebuilds the shared list with ads first, then message types and both
 * chat kinds sorted newest first by sort time, then notices last. getItemViewType picks a row kind
 * from the class of each element, onCreateViewHolder inflates the matching layout, and each
 * holder's setData reads its element back from the shared list by position. Chat rows fetch names
 * and avatars asynchronously and use the item view's tag to drop responses meant for a row that
 * has since been recycled; clicks mark items read over the network, post an unread-check event and
 * route to other screens through ARouter.
 */
package com.example.module_notice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import arouterservice.ImService;

import basenew.DynamicConfigManage;

import buryingpoint.BuryingPointManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnonex.api.pojo.local.RuntimeInfoBean;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.common.Status;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.TimeUtils;
import com.zennerix.module_im.ImApiServer;
import com.zennerix.module_im.message.FlowerNumMessage;
import com.zennerix.module_im.message.PaperMessage;
import com.zennerix.module_im.message.WstAddFriendsMessage;
import com.zennerix.module_im.message.WstCouponMessage;
import com.zennerix.module_im.message.WstEggGroupMessage;
import com.zennerix.module_im.message.WstGroupProductMessage;
import com.zennerix.module_im.message.WstInviteGrainMessage;
import com.zennerix.module_im.message.WstNotificationMessage;
import com.zennerix.module_im.message.WstPostMessage;
import com.zennerix.module_im.message.WstRecentPostMessage;
import com.zennerix.module_im.message.WstRedEnvelopeMessage;
import com.zennerix.module_im.message.WstSendGrainMessage;
import com.zennerix.module_im.message.WstSystemMessage;
import com.example.module_notice.R;
import com.example.module_notice.data.CustomConversion;
import com.example.module_notice.data.CustomGroupConversion;
import com.example.module_notice.data.MsgTypeBen;
import com.example.module_notice.data.TimeSortInterface;
import com.example.module_notice.net.NoticeApiServer;
import com.google.gson.Gson;

import glide.ImageLoader;

import h5.H5ConfigBean;
import h5.H5Service;

import io.rong.imkit.RongIM;
import io.rong.imlib.location.message.RealTimeLocationStartMessage;
import io.rong.imlib.model.Conversation;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import net.CommonHttpResponse;
import net.NetManage;

import org.greenrobot.eventbus.EventBus;

import pojo.Events;
import pojo.NoticeBean;
import pojo.SimpleBaseUserInfo;
import pojo.login.MsgReadParam;

import push.GeTuiPushInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tool.ToolBP;
import tool.ToolCommon;
import tool.ToolView;

import user.UserManage;

import utils.StringUtils;

import views.NameWithVipLogoLayout;

/**
 * Uses the raw RecyclerView.Adapter type, so every holder is handled as a plain
 * RecyclerView.ViewHolder and onBindViewHolder casts it back to the class chosen by
 * getItemViewType for the same position.
 */
public class NoticeMsgTypeAdapter extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder. They only need to differ from each other, and MSGTYPE_INTERACTIVE also
     * serves as the fallback for any element class that is not recognised.
     */
    private static int MSGTYPE_AD = 1;
    private static int MSGTYPE_MSG = 2;
    private static int MSGTYPE_INTERACTIVE = 3;
    private static int MSGTYPE_CONVERSATION = 4;
    private static int MSGTYPE_GROUP_CONVERSATION = 5;
    /**
     * Raw, mixed-type list that actually backs the adapter: positions, item count and view types
     * all come from it. It holds AdvertDTOSBean, MessageTypesBean, CustomConversion,
     * CustomGroupConversion and NoticeBean.ListBean elements. setLists rebuilds it and addData
     * appends to it.
     */
    List list = new ArrayList();
    /**
     * Interaction notices. Both setLists and addData add them at the tail of list, so a notice's
     * index in this list can be derived from its index in list.
     */
    List<NoticeBean.ListBean> notices = new ArrayList<>();
    /**
     * Ads, kept across calls to the other setData overloads and placed ahead of all sorted rows.
     */
    private List<MsgTypeBen.AdvertDTOSBean> advertDTOS = new ArrayList<>();
    /**
     * Message-type entries, merged with the two conversation lists before sorting.
     */
    private List<MsgTypeBen.MessageTypesBean> messageTypes = new ArrayList<>();


    /**
     * Private chats built by setData with type 0, leaving out any chat whose target id is the
     * current user.
     */
    private List<CustomConversion> conversations = new ArrayList<>();
    /**
     * Group chats built by setData with any type other than 0.
     */
    private List<CustomGroupConversion> conversationGroups = new ArrayList<>();


    /**
     * Used to start H5 pages when an ad row is clicked.
     */
    private final Context context;
    /**
     * Optional receiver of long presses on chat rows. When it is null, long presses on
     * non-official private rows and on group rows are still consumed but do nothing.
     */
    private OnRecyclerViewItemLongClick mOnRecyclerViewItemLongClick;

    public NoticeMsgTypeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Lets the host react to a long press on a chat row. It receives the view, the last
     * ACTION_DOWN event the holder recorded (null if no touch was recorded yet), the adapter
     * position at press time and the underlying Conversation.
     */
    public interface OnRecyclerViewItemLongClick {
        void onItemLongClick(View view,
                             MotionEvent event,
                             int position, Conversation conversation);
    }

    public void setOnRecyclerViewItemLongClick(OnRecyclerViewItemLongClick onRecyclerViewItemLongClick) {
        mOnRecyclerViewItemLongClick = onRecyclerViewItemLongClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Private chats reuse the message-type layout with their own holder. Any code not matched
        // here, including MSGTYPE_INTERACTIVE, falls through to the interactive notice layout.
        if (viewType == MSGTYPE_AD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_ad, parent, false);
            return new MyAdViewHolder(view);
        } else if (viewType == MSGTYPE_MSG) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_msgtype, parent, false);
            return new MyMsgViewHolder(view);
        } else if (viewType == MSGTYPE_CONVERSATION) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_msgtype, parent, false);
            return new ConversationViewHolder(view);
        } else if (viewType == MSGTYPE_GROUP_CONVERSATION) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_msgtype, parent, false);
            return new ConversationGroupViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_interactive_mag, parent, false);
            return new MyInteractiveViewHolder(view);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The view type is recomputed from the element class in each branch, so the cast matches
        // the holder that onCreateViewHolder built for that type; each holder then reads its own
        // element from list by position.
        if (getItemViewType(position) == MSGTYPE_AD) {
            MyAdViewHolder myAdViewHolder = (MyAdViewHolder) holder;
            myAdViewHolder.setData(position);
        } else if (getItemViewType(position) == MSGTYPE_MSG) {
            MyMsgViewHolder myMsgViewHolder = (MyMsgViewHolder) holder;
            myMsgViewHolder.setData(position);
        } else if (getItemViewType(position) == MSGTYPE_CONVERSATION) {
            ConversationViewHolder onversationViewHolder = (ConversationViewHolder) holder;
            onversationViewHolder.setData(position);
        } else if (getItemViewType(position) == MSGTYPE_GROUP_CONVERSATION) {
            ConversationGroupViewHolder conversationGroupViewHolder = (ConversationGroupViewHolder) holder;
            conversationGroupViewHolder.setData(position);
        } else {
            MyInteractiveViewHolder myInteractiveViewHolder = (MyInteractiveViewHolder) holder;
            myInteractiveViewHolder.setData(position);
        }
    }

    @Override
    public int getItemCount() {
        // Counts only the shared list, so contents of a backing list that setLists or addData has
        // not merged in yet are not shown.
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Starts from the interactive type, so an element whose class is not checked below is
        // handled by the interactive holder.
        int type = MSGTYPE_INTERACTIVE;
        if (list.get(position) instanceof MsgTypeBen.AdvertDTOSBean) {
            type = MSGTYPE_AD;
        } else if (list.get(position) instanceof MsgTypeBen.MessageTypesBean) {
            type = MSGTYPE_MSG;
        } else if (list.get(position) instanceof NoticeBean.ListBean) {
            type = MSGTYPE_INTERACTIVE;
        } else if (list.get(position) instanceof CustomConversion) {
            type = MSGTYPE_CONVERSATION;
        } else if (list.get(position) instanceof CustomGroupConversion) {
            type = MSGTYPE_GROUP_CONVERSATION;
        }
        return type;
    }

    /**
     * Replaces ads and message types with the bean's lists, or empties them when a list is null or
     * empty, then rebuilds list. Chats and notices already held are kept and merged back in by
     * setLists.
     */
    public void setData(MsgTypeBen msgTypeBen) {
        list.clear();
        if (msgTypeBen.getAdvertDTOS() != null && msgTypeBen.getAdvertDTOS().size() > 0) {
            advertDTOS = msgTypeBen.getAdvertDTOS();
        } else {
            advertDTOS.clear();
        }

        if (msgTypeBen.getMessageTypes() != null && msgTypeBen.getMessageTypes().size() > 0) {
            messageTypes = msgTypeBen.getMessageTypes();
        } else {
            messageTypes.clear();
        }
        setLists();
    }

    /**
     * Replaces the notices, emptying them on a null or empty list, and rebuilds list with the
     * current ads, message types and chats around them.
     */
    public void setData(NoticeBean noticeBean) {
        list.clear();
        if (noticeBean.getList() != null && noticeBean.getList().size() > 0) {
            notices = noticeBean.getList();
            notifyDataSetChanged();
        } else {
            notices.clear();
        }
        setLists();
    }

    /**
     * Appends a page of notices both to notices and to the end of list without re-sorting, so
     * notices stay the tail of list. A null or empty page changes nothing and triggers no refresh.
     */
    public void addData(NoticeBean noticeBean) {
        if (noticeBean.getList() != null && noticeBean.getList().size() > 0) {
            notices.addAll(noticeBean.getList());
            list.addAll(noticeBean.getList());
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces one kind of chat: type 0 rebuilds the private list and any other type rebuilds the
     * group list, while the other kind is kept. Each Conversation is wrapped so it can be sorted
     * by time together with the other rows. Example: type 0 with three conversations, one of which
     * targets the current user's id, leaves two private rows.
     */
    public void setData(List<Conversation> conversations, int type) {
        list.clear();
        if (conversations != null && conversations.size() > 0) {
            clearList(type);
            for (Conversation data : conversations) {
                if (type == 0) {
                    // Drops the conversation whose target id equals the current user's id.
                    // getUserId is called on every pass and is dereferenced, so it must return a
                    // non-null id here.
                    if (!UserManage.getInstance().getUserId().equals(data.getTargetId())) {

                        this.conversations.add(new CustomConversion(data));
                    }
                } else {
                    this.conversationGroups.add(new CustomGroupConversion(data));
                }
            }
        } else {
            clearList(type);
        }
        setLists();
    }

    /**
     * Empties only the list named by type, using the same 0 versus non-0 split as setData.
     */
    private void clearList(int type) {

        if (type == 0) {
            this.conversations.clear();
        } else {
            this.conversationGroups.clear();
        }
    }

    /**
     * Callers clear list first, and this method refills it in display order. Message types and
     * both chat kinds are merged and sorted by getSortTime, newest first, so every element of
     * those three lists has to implement TimeSortInterface or the cast throws. Example: sort times
     * 100, 300 and 200 end up as 300, 200, 100. Ads are then inserted at the front and notices
     * appended, and neither group is sorted.
     */
    private void setLists() {
        list.addAll(messageTypes);
        list.addAll(conversations);
        list.addAll(conversationGroups);
        // Equal sort times compare as 0, so items that share a time keep the order above.
        Collections.sort(list, (tsi, tsi1) -> {
            if (((TimeSortInterface) tsi).getSortTime() > ((TimeSortInterface) tsi1).getSortTime()) {
                return -1;//返回-1，降序；
            }
            return ((TimeSortInterface) tsi).getSortTime() < ((TimeSortInterface) tsi1).getSortTime() ? 1 : 0;
        });
        // Ads go in at index 0 after sorting, so they keep their own order ahead of every sorted
        // row.
        list.addAll(0, advertDTOS);
        // Notices are appended last, which puts the first notice at index list.size() minus
        // notices.size().
        list.addAll(notices);
        notifyDataSetChanged();
    }

    /**
     * Row for a promotion ad: a round image, a main title and an optional subtitle. A click opens
     * a web page.
     */
    public class MyAdViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_imgUrl;
        private TextView tv_taskMaintitle;
        private TextView tv_taskSubtitle;

        public MyAdViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_imgUrl = itemView.findViewById(R.id.iv_imgUrl);
            tv_taskMaintitle = itemView.findViewById(R.id.tv_taskMaintitle);
            tv_taskSubtitle = itemView.findViewById(R.id.tv_taskSubtitle);
        }

        public void setData(int position) {
            MsgTypeBen.AdvertDTOSBean advertDTOSBean = (MsgTypeBen.AdvertDTOSBean) list.get(position);
            // Loads the image cropped to a circle, with the local ad icon as placeholder.
            ImageLoader.loadCircle(iv_imgUrl, advertDTOSBean.getImgUrl(), R.drawable.icon_adtest);
            tv_taskMaintitle.setText(advertDTOSBean.getTaskMaintitle());
            tv_taskSubtitle.setText(advertDTOSBean.getTaskSubtitle());
            // An empty subtitle sets its view to GONE rather than leaving an empty TextView in the
            // layout.
            tv_taskSubtitle.setVisibility(StringUtils.isEmptyStr(advertDTOSBean.getTaskSubtitle()) ? View.GONE : View.VISIBLE);
            // On click, reports the event with the ad's message type appended to the event value,
            // then asks the H5Service found through ARouter to open the ad address with a white
            // title bar.
            itemView.setOnClickListener(v -> {
                //埋点消息推广模块
                ToolBP.getBP("1015", "1.30.100.103." + advertDTOSBean.getMessageType());
                ARouter.getInstance().navigation(H5Service.class).startH5(context, advertDTOSBean.getAddress(), new H5ConfigBean().titleBarColor(Color.WHITE));
            });
        }
    }

    /**
     * Row for a message-type entry from MsgTypeBen, showing avatar, title, unread badge, last
     * message and time. A click marks that type read and opens the screen that matches the type.
     */
    public class MyMsgViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_icon;
        private TextView tv_unreadNum;
        private TextView tv_title;
        private TextView tv_description;
        private TextView tv_lastTime;
        private View foot_line;
        private ImageView iv_msg_office;
        private ImageView ivVipLogo;

        public MyMsgViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_unreadNum = itemView.findViewById(R.id.tv_unreadNum);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_description = itemView.findViewById(R.id.tv_description);
            tv_lastTime = itemView.findViewById(R.id.tv_lastTime);
            foot_line = itemView.findViewById(R.id.foot_line);
            iv_msg_office = itemView.findViewById(R.id.iv_msg_office);
            ivVipLogo = itemView.findViewById(R.id.iv_vip_logo);
        }

        public void setData(int position) {
            MsgTypeBen.MessageTypesBean messageTypesBean = (MsgTypeBen.MessageTypesBean) list.get(position);
            ImageLoader.loadCircle(iv_icon, messageTypesBean.getImg(), R.drawable.icon_user_default);

            iv_msg_office.setVisibility(View.GONE);
            // Caps the badge text: 150 unread shows 99+ and 5 shows 5. The badge is hidden at 0 or
            // below.
            tv_unreadNum.setText(messageTypesBean.getUnreadNum() > 99 ? "99+" : String.valueOf(messageTypesBean.getUnreadNum()));
            tv_unreadNum.setVisibility(messageTypesBean.getUnreadNum() > 0 ? View.VISIBLE : View.GONE);
            tv_title.setText(messageTypesBean.getTitle());
            // The VIP logo shows only when isVip is exactly 1.
            ToolView.visibility(ivVipLogo, messageTypesBean.getIsVip() == 1);

            // An empty description is replaced by a fixed placeholder text, and an empty last time
            // hides its view.
            tv_description.setText(StringUtils.isEmptyStr(messageTypesBean.getDescription()) ? "暂无消息" : messageTypesBean.getDescription());
            tv_lastTime.setVisibility(StringUtils.isEmptyStr(messageTypesBean.getLastTime()) ? View.GONE : View.VISIBLE);
            tv_lastTime.setText(messageTypesBean.getLastTime());
            itemView.setOnClickListener(v -> {
                //埋点消息推广模块
                BuryingPointManager.getInstance().getBasePoint()
                        .setE("1015")
                        .setEv("1.30.100.103." + messageTypesBean.getMessageType())
                        .pointHand();

                // Hides the badge at once, before the server answers. If the read request fails,
                // nothing restores the badge until the row is bound again.
                tv_unreadNum.setVisibility(View.GONE);
                //清空未读消息数
                NetManage.getInstance().getApiServer(NoticeApiServer.class).msgReadOrDelete(new MsgReadParam(messageTypesBean.getMessageType())).enqueue(new Callback<CommonResult>() {
                    @Override
                    public void onResponse(Call<CommonResult> call, Response<CommonResult> response) {
                        // Retrofit calls onResponse for any HTTP response, error statuses
                        // included, so CheckUnReadMsg is posted after any answer and listeners can
                        // recount unread messages. Network failures are ignored.
                        EventBus.getDefault().post(new Events.CheckUnReadMsg());
                    }

                    @Override
                    public void onFailure(Call<CommonResult> call, Throwable t) {

                    }
                });
                //跳转详情界面
                if (StringUtils.isNumeric(messageTypesBean.getMessageType())) {
                    //更新会话
                    ARouter.getInstance().navigation(ImService.class).refreshOtherUserInfo(messageTypesBean.getMessageType(), messageTypesBean.getTitle(), messageTypesBean.getImg());
                    //跳转聊天列表
                    ARouter.getInstance().build("/im/imConversation").withString("targetId", String.valueOf(messageTypesBean.getMessageType())).withString("title", messageTypesBean.getTitle()).withBoolean("listClick", true).navigation();
                    // A numeric message type is handled as a user id. The IM user info for that id
                    // is refreshed with the row's title and image, a conversation with that id as
                    // target is opened, and then the same read request is sent again, posting
                    // CheckUnReadMsg on its response as well.
                    NetManage.getInstance().getApiServer(NoticeApiServer.class).msgReadOrDelete(new MsgReadParam(messageTypesBean.getMessageType())).enqueue(new Callback<CommonResult>() {
                        @Override
                        public void onResponse(Call<CommonResult> call, Response<CommonResult> response) {
                            EventBus.getDefault().post(new Events.CheckUnReadMsg());
                        }

                        @Override
                        public void onFailure(Call<CommonResult> call, Throwable t) {

                        }
                    });
                } else if (messageTypesBean.getMessageType().equals("COMMENT") || messageTypesBean.getMessageType().equals("LIKE") || messageTypesBean.getMessageType().equals("SHARE")) {
                    // COMMENT, LIKE and SHARE open the interaction notification screen. The
                    // message type is passed under the title key and the row title under the type
                    // key, and the generic list below uses the same pairing.
                    ARouter.getInstance().build("/message/InteractiveNotificationActivity").withString("title", messageTypesBean.getMessageType()).withString("type", messageTypesBean.getTitle()).navigation();
                } else {
                    // Any other non-numeric type opens the generic message list.
                    ARouter.getInstance().build("/message/messageList").withString("title", messageTypesBean.getMessageType()).withString("type", messageTypesBean.getTitle()).navigation();
                }
            });
        }
    }


    /**
     * Row for a private chat. The latest message is turned into a one-line preview and the unread
     * count and time come straight from the Conversation, while the other party's name and avatar
     * are fetched by user id.
     */
    public class ConversationViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_icon;
        private TextView tv_unreadNum;
        private TextView tv_title;
        private TextView tv_description;
        private TextView tv_lastTime;
        private View foot_line;
        private View iv_msg_office;
        private ImageView ivVipLogo;
        /**
         * Last ACTION_DOWN event recorded by the touch listener, handed to the long-click
         * callback; it stays null until the row is first touched.
         */
        MotionEvent event;

        public ConversationViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_unreadNum = itemView.findViewById(R.id.tv_unreadNum);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_description = itemView.findViewById(R.id.tv_description);
            tv_lastTime = itemView.findViewById(R.id.tv_lastTime);
            foot_line = itemView.findViewById(R.id.foot_line);
            iv_msg_office = itemView.findViewById(R.id.iv_msg_office);
            ivVipLogo = itemView.findViewById(R.id.iv_vip_logo);
        }

        public void setData(int position) {
            CustomConversion customConversion = (CustomConversion) list.get(position);

            // 获取消息对方id
            String senderUserId = customConversion.get().getSenderUserId();
            // If the sender is empty, or the last message came from the current user, the target
            // id is used instead so the row shows the other party.
            if (TextUtils.isEmpty(senderUserId) || senderUserId.equals(UserManage.getInstance().getUserId())) {
                senderUserId = customConversion.get().getTargetId();
            }
            // The avatar, name and click target arrive asynchronously. A recycled holder that showed
            // another user is cleared first, and a late response for a user the row no longer
            // shows is dropped. On failure the row stays cleared.
            String finalSenderUserId = senderUserId;
            if (!senderUserId.equals(itemView.getTag())) {
                itemView.setTag(senderUserId);
                ImageLoader.loadCircle(iv_icon, null, R.drawable.icon_user_default);
                tv_title.setText("");
                ToolView.visibility(ivVipLogo, false);
                itemView.setOnClickListener(null);
            }
            NetManage.getInstance()
                    .getApiServer(ImApiServer.class)
                    .getNickNameAndHeadImg(senderUserId)
                    .enqueue(new CommonHttpResponse<SimpleBaseUserInfo>() {

                        @Override
                        public void onSuccessed(CommonResult<SimpleBaseUserInfo> commonResult) {
                            // Applies the result only when the response carries a user and the row
                            // still has this sender's id as its tag. The fetched info also
                            // refreshes RongIM's cached user info for that id.
                            if (null != commonResult && null != commonResult.getResult() && finalSenderUserId.equals(itemView.getTag())) {
                                SimpleBaseUserInfo info = commonResult.getResult();

                                // 设置私聊头像 / 昵称
                                UserInfo userInfo = new UserInfo(info.getUserId(), info.getNickname(), Uri.parse(info.getHeadImg()));
                                RongIM.getInstance().refreshUserInfoCache(userInfo);
                                // The avatar comes from the parsed headImg URI turned back into a
                                // string, with the default user icon as placeholder.
                                ImageLoader.loadCircle(iv_icon, userInfo.getPortraitUri().toString(), R.drawable.icon_user_default);
                                tv_title.setText(userInfo.getName());

                                ToolView.visibility(ivVipLogo, info.getIsVip() == 1);

                            // The click target is set only here, so a row whose user changed has
                            // no click listener until this response arrives. The conversation is
                            // opened with the fetched user id and nickname.
                            itemView.setOnClickListener(new OnViewClickListener() {
                                @Override
                                public void onViewClick(View v) {

                                    ARouter.getInstance()
                                            .build("/im/imConversation")
                                            .withString("targetId", userInfo.getUserId())
                                            .withString("title", userInfo.getName())
                                            .withBoolean("listClick", true)
                                            .navigation();
                                }
                            });
                            }
                        }

                        @Override
                        public void onFailed(Status status, String message) {

                        }
                    });

            //通知栏官方账号
            boolean isOfficialAccount = DynamicConfigManage.isOfficialAccount(senderUserId);
            // Official accounts get the office badge and a long-click listener that returns false,
            // so the press is not consumed and the host callback is not called. Other rows forward
            // the press to the host and consume it.
            if (isOfficialAccount) {
                iv_msg_office.setVisibility(View.VISIBLE);
                itemView.setOnLongClickListener(v -> false);
            } else {
                iv_msg_office.setVisibility(View.GONE);
                itemView.setOnLongClickListener(v -> {
                    if (mOnRecyclerViewItemLongClick != null) {
                        // getAdapterPosition is read at press time, so it reflects inserts or
                        // moves made after binding; RecyclerView returns NO_POSITION while the
                        // item's position is not known.
                        mOnRecyclerViewItemLongClick.onItemLongClick(v, event, getAdapterPosition(), customConversion.get());
                    }
                    return true;
                });
            }
            //未读数
            tv_unreadNum.setText(customConversion.get().getUnreadMessageCount() > 99 ? "99+"
                    : String.valueOf(customConversion.get().getUnreadMessageCount()));

            // Uses the same 99+ capping as message-type rows, and hides the badge at zero or
            // below.
            tv_unreadNum.setVisibility(customConversion.get().getUnreadMessageCount() <= 0 ?
                    View.GONE : View.VISIBLE);
            //描述
            String description = "";
            // Maps the latest message class to preview text, and the first matching instanceof
            // wins. A null message or a class not listed leaves the description empty.
            MessageContent lastMessage = customConversion.get().getLatestMessage();
            if (lastMessage instanceof TextMessage) {
                // 文本
                description = ((TextMessage) lastMessage).getContent();
            } else if (lastMessage instanceof ImageMessage) {
                // 图片
                description = "[图片]";
            } else if (lastMessage instanceof VoiceMessage) {
                // 语音
                description = "[语音]";
            } else if (lastMessage instanceof RichContentMessage) {
                // 图文
                description = ((RichContentMessage) lastMessage).getContent();
            } else if (lastMessage instanceof InformationNotificationMessage) {
                // 融云提示消息
                description = ((InformationNotificationMessage) lastMessage).getMessage();
            } else if (lastMessage instanceof RecallNotificationMessage) {
                // 撤回消息
                description = "撤回了一条消息";
            } else if (lastMessage instanceof SightMessage) {
                // 短小视频消息
                description = "[视频]";
            } else if (lastMessage instanceof WstPostMessage) {
                // 发帖消息
                WstPostMessage postMessage = (WstPostMessage) lastMessage;
                // A post message with postType 1 is shown as a note with its content. Any other or
                // missing postType is shown as a link using the title, or the content when the
                // title is empty. Example: postType 2, empty title and content "abc" gives
                // [链接]abc.
                if (postMessage.getPostType() != null && postMessage.getPostType() == 1) {
                    description = "[纸条]" + postMessage.getContent();
                } else {
                    if (TextUtils.isEmpty(postMessage.getTitle())) {
                        description = "[链接]" + postMessage.getContent();
                    } else {
                        description = "[链接]" + postMessage.getTitle();
                    }
                }
            } else if (lastMessage instanceof WstRecentPostMessage) {
                // 贴图
                WstRecentPostMessage wstRecentPostMessage = (WstRecentPostMessage) lastMessage;
                // These link-style messages are all previewed with a link prefix and their title
                // only, with no fallback when the title is missing.
                description = "[链接]" + wstRecentPostMessage.getTitle();
            } else if (lastMessage instanceof WstSendGrainMessage) {
                // 赠送谷子
                WstSendGrainMessage sendGrainMessage = (WstSendGrainMessage) lastMessage;
                description = "[链接]" + sendGrainMessage.getTitle();
            } else if (lastMessage instanceof WstInviteGrainMessage) {
                // 邀请集谷子
                WstInviteGrainMessage wstInviteGrainMessage = (WstInviteGrainMessage) lastMessage;
                description = "[链接]" + wstInviteGrainMessage.getTitle();
            } else if (lastMessage instanceof WstEggGroupMessage) {
                // 助力
                WstEggGroupMessage wstEggGroupMessage = (WstEggGroupMessage) lastMessage;
                description = "[链接]" + wstEggGroupMessage.getTitle();
            } else if (lastMessage instanceof WstRedEnvelopeMessage) {
                // 红包
                description = "[红包]";
            } else if (lastMessage instanceof WstAddFriendsMessage) {
                // 加好友分享
                description = "[添加好友]";
            } else if (lastMessage instanceof WstCouponMessage) {
                // 优惠券
                description = "[优惠券]";
            } else if (lastMessage instanceof WstGroupProductMessage) {
                // 夺宝
                description = "[夺宝]";
            } else if (lastMessage instanceof GIFMessage) {
                // 动图才会调用这里
                description = "[动图]";
            } else if (lastMessage instanceof PaperMessage) {
                // 纸条
                description = "[纸条]" + ((PaperMessage) lastMessage).getContent();
            } else if (lastMessage instanceof FlowerNumMessage) {
                // 送花
                description = "Hi，送你 " + ((FlowerNumMessage) lastMessage).getCount() + " 朵小红花~";
            } else if (lastMessage instanceof WstSystemMessage) {
                // 系统消息
                description = ((WstSystemMessage) lastMessage).getContent();
            } else if (lastMessage instanceof RealTimeLocationStartMessage) {
                // 发起位置共享
                description = "发起了位置共享";
            } else if (lastMessage instanceof LocationMessage) {
                // 位置
                description = "[位置]";
            } else if (lastMessage instanceof WstNotificationMessage) {
                description = ((WstNotificationMessage) lastMessage).getMessage();
            }

            tv_description.setText(description);
            //最后时间
            tv_lastTime.setText(TimeUtils.format(customConversion.get().getSentTime()));
            // Records each ACTION_DOWN in the holder's event field for the long-click callback and
            // returns false, so click and long-click detection still run. The listener is replaced
            // on every bind.
            itemView.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    this.event = event;
                }
                return false;
            });
        }
    }

    /**
     * Row for a group chat, which opens as a chat room on click. How unread messages are shown
     * depends on the notification status: with notifications on, a numeric badge appears; with
     * them off, a do-not-disturb icon and a plain unread marker appear instead.
     */
    public class ConversationGroupViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_icon;
        private ImageView iv_disturb_notice;
        private TextView tv_unreadNum;
        private TextView tv_unread;
        private TextView tv_title;
        private TextView tv_description;
        private TextView tv_lastTime;
        /**
         * Last ACTION_DOWN event on this row for the long-click callback, and null until the row
         * is touched.
         */
        MotionEvent event;

        public ConversationGroupViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            iv_disturb_notice = itemView.findViewById(R.id.iv_disturb_notice);
            tv_unreadNum = itemView.findViewById(R.id.tv_unreadNum);
            tv_unread = itemView.findViewById(R.id.tv_unread);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_description = itemView.findViewById(R.id.tv_description);
            tv_lastTime = itemView.findViewById(R.id.tv_lastTime);
        }

        /**
         * Binds a group chat row. The title and icon come from one request and the last-sender
         * preview from another. A recycled holder that showed another group is cleared first, and
         * a late response for a group the row no longer shows is dropped, as is group info without
         * a result.
         */
        public void setData(int position) {
            CustomGroupConversion customGroupConversion = (CustomGroupConversion) list.get(position);

            Conversation conversion = customGroupConversion.get();
            // isNotify is true only for the NOTIFY status, and every other status is treated as
            // muted.
            boolean isNotify = false;
            if (conversion.getNotificationStatus() == Conversation.ConversationNotificationStatus.NOTIFY) {
                isNotify = true;
            }
            // Captured once so that the async preview callback and the badge logic below use the
            // same count.
            int unReadMsg = conversion.getUnreadMessageCount();
            // Same tag check as private rows, keyed by group id. A row that now shows a different
            // group has its icon, title and description cleared before the requests go out.
            if (!conversion.getTargetId().equals(itemView.getTag())) {
                itemView.setTag(conversion.getTargetId());
                ImageLoader.loadImgNew(iv_icon, null);
                tv_title.setText("");
                tv_description.setText("");
            }
            NetManage.getInstance()
                    .getApiServer(ImApiServer.class)
                    .runtimeGroupInfo(conversion.getTargetId())
                    .enqueue(new CommonHttpResponse<RuntimeInfoBean>() {
                        @Override
                        public void onSuccessed(CommonResult<RuntimeInfoBean> commonResult) {

                            RuntimeInfoBean infoBean = commonResult.getResult();
                            // A null group info, or a tag that now names another group, leaves the
                            // row unchanged. No failure handler is given for this request.
                            if (infoBean == null || !conversion.getTargetId().equals(itemView.getTag())) return;

                            ImageLoader.loadImgNew(iv_icon, infoBean.getGroupImgUrl());
                            tv_title.setText(infoBean.getTitle());
                        }
                    });


            // The preview needs the last sender's nickname, so it is built only once that user's
            // info arrives. With no sender id, the description is cleared straight away.
            if (!TextUtils.isEmpty(conversion.getSenderUserId())) {
                String senderUserId = conversion.getSenderUserId();
                // Copied into a final local so the anonymous callback can read the notification
                // status.
                boolean finalIsNotify1 = isNotify;
                NetManage.getInstance()
                        .getApiServer(ImApiServer.class)
                        .getNickNameAndHeadImg(senderUserId)
                        .enqueue(new CommonHttpResponse<SimpleBaseUserInfo>() {
                            @Override
                            public void onSuccessed(CommonResult<SimpleBaseUserInfo> commonResult) {
                                // Drops the response when it has no user or when the row has since
                                // been rebound to another group.
                                if (null != commonResult && null != commonResult.getResult() && conversion.getTargetId().equals(itemView.getTag())) {
                                    SimpleBaseUserInfo info = commonResult.getResult();

                                    // 设置私聊头像 / 昵称
                                    UserInfo userInfo = new UserInfo(info.getUserId(), info.getNickname(), Uri.parse(info.getHeadImg()));
                                    RongIM.getInstance().refreshUserInfoCache(userInfo);

                                    String description = "";
                                    // Same class-to-preview mapping as the private row. The first
                                    // matching class wins, and an unknown class leaves only the
                                    // nickname and separator.
                                    MessageContent lastMessage = conversion.getLatestMessage();
                                    if (lastMessage instanceof TextMessage) {
                                        // 文本
                                        description = ((TextMessage) lastMessage).getContent();
                                    } else if (lastMessage instanceof ImageMessage) {
                                        // 图片
                                        description = "[图片]";
                                    } else if (lastMessage instanceof VoiceMessage) {
                                        // 语音
                                        description = "[语音]";
                                    } else if (lastMessage instanceof RichContentMessage) {
                                        // 图文
                                        description = ((RichContentMessage) lastMessage).getContent();
                                    } else if (lastMessage instanceof InformationNotificationMessage) {
                                        // 融云提示消息
                                        description = ((InformationNotificationMessage) lastMessage).getMessage();
                                    } else if (lastMessage instanceof RecallNotificationMessage) {
                                        // 撤回消息
                                        description = "撤回了一条消息";
                                    } else if (lastMessage instanceof SightMessage) {
                                        // 短小视频消息
                                        description = "[视频]";
                                    } else if (lastMessage instanceof WstPostMessage) {
                                        // 发帖消息
                                        WstPostMessage postMessage = (WstPostMessage) lastMessage;
                                        // Same post rule as private rows: postType 1 is a note,
                                        // and anything else is a link using the title or, when the
                                        // title is empty, the content.
                                        if (postMessage.getPostType() != null && postMessage.getPostType() == 1) {
                                            description = "[纸条]" + postMessage.getContent();
                                        } else {
                                            if (TextUtils.isEmpty(postMessage.getTitle())) {
                                                description = "[链接]" + postMessage.getContent();
                                            } else {
                                                description = "[链接]" + postMessage.getTitle();
                                            }
                                        }
                                    } else if (lastMessage instanceof WstRecentPostMessage) {
                                        // 贴图
                                        WstRecentPostMessage wstRecentPostMessage = (WstRecentPostMessage) lastMessage;
                                        description = "[链接]" + wstRecentPostMessage.getTitle();
                                    } else if (lastMessage instanceof WstSendGrainMessage) {
                                        // 赠送谷子
                                        WstSendGrainMessage sendGrainMessage = (WstSendGrainMessage) lastMessage;
                                        description = "[链接]" + sendGrainMessage.getTitle();
                                    } else if (lastMessage instanceof WstInviteGrainMessage) {
                                        // 邀请集谷子
                                        WstInviteGrainMessage wstInviteGrainMessage = (WstInviteGrainMessage) lastMessage;
                                        description = "[链接]" + wstInviteGrainMessage.getTitle();
                                    } else if (lastMessage instanceof WstEggGroupMessage) {
                                        // 助力
                                        WstEggGroupMessage wstEggGroupMessage = (WstEggGroupMessage) lastMessage;
                                        description = "[链接]" + wstEggGroupMessage.getTitle();
                                    } else if (lastMessage instanceof WstRedEnvelopeMessage) {
                                        // 红包
                                        description = "[红包]";
                                    } else if (lastMessage instanceof WstAddFriendsMessage) {
                                        // 加好友分享
                                        description = "[添加好友]";
                                    } else if (lastMessage instanceof WstCouponMessage) {
                                        // 优惠券
                                        description = "[优惠券]";
                                    } else if (lastMessage instanceof WstGroupProductMessage) {
                                        // 夺宝
                                        description = "[夺宝]";
                                    } else if (lastMessage instanceof GIFMessage) {
                                        // 动图才会调用这里
                                        description = "[动图]";
                                    } else if (lastMessage instanceof PaperMessage) {
                                        // 纸条
                                        description = "[纸条]" + ((PaperMessage) lastMessage).getContent();
                                    } else if (lastMessage instanceof FlowerNumMessage) {
                                        // 送花
                                        description = "Hi，送你 " + ((FlowerNumMessage) lastMessage).getCount() + " 朵小红花~";
                                    } else if (lastMessage instanceof WstSystemMessage) {
                                        // 系统消息
                                        description = ((WstSystemMessage) lastMessage).getContent();
                                    } else if (lastMessage instanceof RealTimeLocationStartMessage) {
                                        // 发起位置共享
                                        description = "发起了位置共享";
                                    } else if (lastMessage instanceof LocationMessage) {
                                        // 位置
                                        description = "[位置]";
                                    } else if (lastMessage instanceof WstNotificationMessage) {
                                        description = ((WstNotificationMessage) lastMessage).getMessage();
                                    }

                                    // A muted group with unread messages prefixes the count, so 3
                                    // unread gives [3条]nickname：text. A notifying group, or one
                                    // with no unread messages, shows just nickname：text.
                                    if (finalIsNotify1 || unReadMsg <= 0) {//接受消息
                                        tv_description.setText(info.getNickname() + "：" + description);
                                    } else {
                                        tv_description.setText("[" + unReadMsg + "条]" + info.getNickname() + "：" + description);
                                    }
                                }
                            }

                            @Override
                            public void onFailed(Status status, String message) {

                            }
                        });
            } else {
                //描述
                tv_description.setText("");
            }

            // Every group row forwards long presses to the host and consumes them; unlike private
            // rows, there is no official-account case.
            itemView.setOnLongClickListener(v -> {
                if (mOnRecyclerViewItemLongClick != null) {
                    mOnRecyclerViewItemLongClick.onItemLongClick(v, event, getAdapterPosition(), conversion);
                }
                return true;
            });
            // Opens the chat room by group id and asks for it to be created if it does not exist.
            itemView.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    ARouter.getInstance()
                            .build("/im/imChatRoom")
                            .withString("chatRoomId", conversion.getTargetId())
                            .withBoolean("createIfNotExist", true)
                            .navigation();
                }
            });

            // Example: notifying with 120 unread shows the badge 99+. Muted with 120 unread shows
            // the do-not-disturb icon and the unread marker but no number.
            if (isNotify) {
                iv_disturb_notice.setVisibility(View.GONE);
                tv_unread.setVisibility(View.GONE);
                //未读数
                if (unReadMsg > 0) {
                    tv_unreadNum.setVisibility(View.VISIBLE);
                    tv_unreadNum.setText(unReadMsg > 99 ? "99+" : String.valueOf(unReadMsg));
                } else {
                    tv_unreadNum.setVisibility(View.GONE);
                }
            } else {
                iv_disturb_notice.setVisibility(View.VISIBLE);
                tv_unreadNum.setVisibility(View.GONE);
                if (unReadMsg > 0) {
                    tv_unread.setVisibility(View.VISIBLE);
                } else {
                    tv_unread.setVisibility(View.GONE);
                }
            }

            //最后时间
            tv_lastTime.setText(TimeUtils.format(conversion.getSentTime()));

            // Records each ACTION_DOWN for the long-click callback and returns false so normal
            // click handling continues, as in private rows.
            itemView.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    this.event = event;
                }
                return false;
            });
        }
    }


    /**
     * Row for an interaction notice, showing the sender's avatar and name, the action, time and
     * content, styled bold and dark while unread. A click marks it read and opens a post or notice
     * detail page chosen from the notice's JSON link parameter.
     */
    public class MyInteractiveViewHolder extends RecyclerView.ViewHolder {
        TextView msg_state;
        private ImageView iv_usericon;
        private NameWithVipLogoLayout llNikeName;
        private TextView tv_desc_type;
        private TextView tv_time;
        private TextView tv_content;
        private View line;
        private View line_foot;

        public MyInteractiveViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_usericon = itemView.findViewById(R.id.iv_usericon);
            msg_state = itemView.findViewById(R.id.msg_state);
            llNikeName = itemView.findViewById(R.id.ll_nike_name);
            tv_desc_type = itemView.findViewById(R.id.tv_desc_type);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_content = itemView.findViewById(R.id.tv_content);
            line = itemView.findViewById(R.id.line);
            line_foot = itemView.findViewById(R.id.line_foot);
        }

        public void setData(int position) {

            NoticeBean.ListBean listBean = (NoticeBean.ListBean) list.get(position);

            ImageLoader.loadCircle(iv_usericon, listBean.getIcon(), R.drawable.icon_user_default);
            llNikeName.setTvContent(listBean.getNickname());
            llNikeName.setTvSize(ToolCommon.px2sp(14));
            // readStatus 0 gives a bold name, and any other value a normal weight.
            llNikeName.setTvTypeFace(listBean.getReadStatus() == 0 ?
                    Typeface.defaultFromStyle(Typeface.BOLD)
                    : Typeface.defaultFromStyle(Typeface.NORMAL));
            llNikeName.vipLogoShowOrHidden(listBean.getIsVip() == 1);
            tv_desc_type.setText(listBean.getAction());
            tv_time.setText(listBean.getLastTime());
            tv_content.setText(listBean.getContent());
            //刷新ui
            refreshUi(listBean.getReadStatus());
            // Marking read and navigating are independent: the read request is sent
            // asynchronously, and the code below navigates without waiting for it.
            itemView.setOnClickListener(v -> {
                //点击item 消除未读消息
                if (listBean.getReadStatus() == 0) {
                    // Only unread notices send the request, and it carries only the INTERACTION
                    // type, with no notice id.
                    NetManage.getInstance().getApiServer(NoticeApiServer.class).msgReadOrDelete(new MsgReadParam("INTERACTION")).enqueue(new Callback<CommonResult>() {
                        @Override
                        public void onResponse(Call<CommonResult> call, Response<CommonResult> response) {
                            // On any server response the row is restyled as read, and the bean's
                            // status is set so that a later rebind keeps it read.
                            msg_state.setVisibility(View.GONE);
                            refreshUi(1);
                            listBean.setReadStatus(1);
                            // notices sit at the end of list; the notice's place is looked up again,
                            // since the list may have changed after it was bound
                            int current = list.indexOf(listBean);
                            if (current >= 0) {
                                // Example: list size 10 with 4 notices puts the notices at list
                                // indexes 6 to 9, so a notice found at index 8 is notices index 2.
                                notices.set(current - (list.size() - notices.size()), listBean);
                                notifyItemChanged(current);
                            }
                            EventBus.getDefault().post(new Events.CheckUnReadMsg());
                        }

                        @Override
                        public void onFailure(Call<CommonResult> call, Throwable t) {

                        }
                    });
                }
                //根据replyId和type跳转详情界面
                String propsString = listBean.getLinkParam();
                Gson gson = new Gson();
                // The link parameter is parsed as JSON. A null or empty string, or a missing extend
                // map, opens nothing; a malformed string makes the code below throw before any
                // navigation happens.
                GeTuiPushInfo pushInfoBean = gson.fromJson(propsString, GeTuiPushInfo.class);
                if (pushInfoBean == null || pushInfoBean.getExtend() == null) return;
                HashMap<String, String> extend = pushInfoBean.getExtend();
                // Reads replyId, type, newsId and postId from the extend map. Any of them may be
                // absent, and then it comes back null.
                String replyId = extend.get("replyId");
                String type = extend.get("type");
                String newsKid = extend.get("newsId");

                String postId = extend.get("postId");
                // Notices with msgType 57 or 58 open a post detail page by postId and stop when
                // postId is missing. msgType is dereferenced, so it must be non-null.
                if (listBean.getMsgType().equals("57") || listBean.getMsgType().equals("58")) {
                    if(postId == null){
                        return;
                    }
                    ARouter.getInstance()
                            .build("/community/postDetail")
                            .withString("postId", postId)
                            .navigation();
                } else {
                    // Other notices need both replyId and type. These are parsed as long and int,
                    // so a non-numeric value throws NumberFormatException inside the click handler
                    // before navigation.
                    if (StringUtils.isEmptyStr(replyId) || StringUtils.isEmptyStr(type)) return;
                    ARouter.getInstance().build("/message/noticeDetails")
                            .withLong("ReplyId", Long.parseLong(replyId))
                            .withInt("NewsType", Integer.parseInt(type))
                            .withString("newsKid", newsKid)
                            .navigation();
                }

            });

        }

        /**
         * Styles the row by read status. A status of 1 turns name, action and content grey; any
         * other value uses the darker unread colors, and the unread dot shows only for 0.
         */
        final void refreshUi(int readStatus) {
            msg_state.setVisibility(readStatus == 0 ? View.VISIBLE : View.GONE);
            if (readStatus == 1) {
                tv_desc_type.setTextColor(Color.parseColor("#A9AAAA"));
                tv_content.setTextColor(Color.parseColor("#A9AAAA"));
                llNikeName.setTvColor(Color.parseColor("#A9AAAA"));
            } else {
                tv_desc_type.setTextColor(Color.parseColor("#4A4A4A"));
                tv_content.setTextColor(Color.parseColor("#4A4A4A"));
                llNikeName.setTvColor(Color.parseColor("#222222"));
            }
        }
    }
}
