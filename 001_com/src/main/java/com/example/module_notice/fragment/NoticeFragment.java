/*
 * Shows the notices page: a row of message-type shortcuts from the server, plus private and group
 * chat conversations read from the RongIM SDK in one adapter, under a pull-to-refresh header. Each
 * resume, refresh call, refresh event or pull runs getMsgTypes, which caches the server result per
 * user and then calls getMsgList to load conversations, whether the request succeeded or failed.
 * getMsgList decides from saved switches, or by asking the server, whether to connect to RongIM
 * and load both conversation lists. A banner asking the user to enable notifications is shown only
 * while notifications are off and the user has not dismissed it today.
 */
package com.example.module_notice.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import arouterservice.IConnectListener;
import arouterservice.ImService;

import base.FragmentSimpleBase;

import basenew.DynamicConfigManage;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.cache.CacheManager;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.data.network.CommonCallBack;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.LogUtil;
import com.zennerix.framework.utils.NotificationUtils;
import com.zennerix.framework.utils.SharedUtils;
import com.zennerix.framework.utils.StatusBarUtil;
import com.zennerix.framework.utils.TimeUtils;
import com.zennerix.framework.utils.ToastUtil;
import com.zennerix.framework.views.TitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_notice.R;
import com.example.module_notice.adapter.NoticeMsgTypeAdapter;
import com.example.module_notice.data.MsgPageTopIconBean;
import com.example.module_notice.data.MsgTypeBen;
import com.example.module_notice.net.NoticeApiServer;
import com.example.module_notice.view.NoticeRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import h5.OpenH5PageUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import location.LocationManage;

import net.NetManage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pojo.Events;
import pojo.login.MsgReadParam;
import pojo.login.UserIdParam;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tool.ToolCurrentDay;
import tool.ToolImageLoader;
import tool.ToolNavigator;
import tool.ToolView;

import user.UserManage;

import utils.SingleClick;

import views.ListPopView;

/**
 * The fragment stays registered on EventBus from onCreate to onDestroy, so refresh events can
 * reach it while it is off screen, and every handler runs on the main thread.
 */
public class NoticeFragment extends FragmentSimpleBase implements View.OnClickListener {
    RecyclerView rv_top_icon;
    SmartRefreshLayout refrashLyout;
    NoticeMsgTypeAdapter typeadapter;
    private RecyclerView rv_msgtype;
    private TitleView titlebar;
    private View status_bar;
    private MsgTypeBen.FollowTypesBean followTypesBean = new MsgTypeBen.FollowTypesBean();
    private MsgPageTopIconBean mTodayNews = new MsgPageTopIconBean();
    private LinearLayout ll_notice_state;
    private ImageView iv_close;
    /**
     * Popup options for a long-pressed conversation. The popup's index follows the order of this
     * list, so index 0 is delete and index 1 is cancel.
     */
    List<ListPopView.OptionEntity> itemDeleteList = new ArrayList<>();

    /**
     * Sets the inherited container flag before the fragment is attached, so the base class sees it
     * from its first lifecycle call.
     */
    public static NoticeFragment getInstance(boolean isInContainer) {
        NoticeFragment fragment = new NoticeFragment();
        fragment.mIsInContainer = isInContainer;
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_notice;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The order of these two adds matters, because the long-click handler in initEvent deletes
        // only when index 0 is chosen.
        itemDeleteList.add(new ListPopView.OptionEntity(0, null, "删除该聊天"));
        itemDeleteList.add(new ListPopView.OptionEntity(0, null, "取消"));
        titlebar = view.findViewById(R.id.titlebar);
        status_bar = view.findViewById(R.id.status_bar);
        rv_msgtype = view.findViewById(R.id.rv_msgtype);
        refrashLyout = view.findViewById(R.id.refrashLyout);
        rv_top_icon = view.findViewById(R.id.rv_top_icon);
        ll_notice_state = view.findViewById(R.id.ll_notice_state);
        iv_close = view.findViewById(R.id.iv_close);
        //最外层消息页面
        typeadapter = new NoticeMsgTypeAdapter(getContext());
        rv_msgtype.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_msgtype.setAdapter(typeadapter);
        rv_msgtype.setNestedScrollingEnabled(false);
        refrashLyout.setRefreshHeader(new NoticeRefreshHeader(getActivity()));
        refrashLyout.setEnableRefresh(true);
        // Load-more is off, so onLoadMore is never triggered and curPage just resets to 1 on each
        // refresh.
        refrashLyout.setEnableLoadMore(false);
        refrashLyout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                curPage++;
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pulling down resets the page and refetches the types, and onLoadingFinish in
                // that request stops the refresh animation.
                curPage = 1;
                getMsgTypes();
            }
        });
        titlebar.setTitleBackEnable(false);
        ToolView.showView(status_bar);
        titlebar.setTitlePrimaryRightImageResId(R.drawable.ic_my_follow);

        titlebar.setPrimaryRightBtnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // The right title button opens the follow and fans page on tab 1 and sends a
                // report event. The message-type shortcut uses tab 2 of the same page.
                OpenH5PageUtils.openfollowFans(getActivity(), 1);
                getBP("1015", "1.30.100.103");
            }
        });

        // Runs once per view creation. It either loads the private list at once or only scans
        // conversations to set the official-account flag.
        checkInsertHuahuaMsg();

        // Shows the last cached types for this user before the network answers. The key matches
        // the one getMsgTypes writes, and a missing cache just leaves the adapter empty until
        // then.
        MsgTypeBen msgTypeBen = (MsgTypeBen) CacheManager.getObject("msg_list_" + UserManage.getInstance().getUserId());
        if (msgTypeBen != null) {
            typeadapter.setData(msgTypeBen);
        }

        StatusBarUtil.setHeightAndPadding(mActivity, view.findViewById(com.zennerix.module_community.R.id.status_bar));

    }


    @Override
    protected void initEvent() {
        super.initEvent();
        ll_notice_state.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        typeadapter.setOnRecyclerViewItemLongClick((view, e, position, conversation) -> {
            // The popup is placed at the raw screen coordinates of the touch that started the long
            // click.
            new ListPopView().showListPop(getActivity(), e.getRawX(), e.getRawY(), itemDeleteList, (v, index) -> {
                if (index == 0) {
                    // The history up to the current moment is cleared first, and the conversation
                    // is removed only if that succeeds. Either failure shows the same "delete
                    // failed" toast and leaves the list untouched.
                    RongIMClient.getInstance().cleanHistoryMessages(conversation.getConversationType(), conversation.getTargetId(), System.currentTimeMillis(), true, new RongIMClient.OperationCallback() {
                        @Override
                        public void onSuccess() {
                            RongIM.getInstance().removeConversation(conversation.getConversationType(), conversation.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                    // After removal, the full connect-and-load path runs again so
                                    // the adapter drops the deleted conversation.
                                    getMsgList();
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode e) {
                                    ToastUtil.showToast("删除失败");
                                }
                            });
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {
                            ToastUtil.showToast("删除失败");
                        }
                    });

                }
            });
        });
    }

    @Override
    public void onClick(View v) {
        // Opens this app's system settings page, where the user can turn notifications on.
        // refreshPage rechecks the state on the next resume.
        if (v.getId() == R.id.ll_notice_state) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
            startActivity(intent);
        }
        // Dismissing the banner stores the current time. refreshPage keeps the banner hidden while
        // that time is today, so it returns the next day if notifications are still off.
        if (v.getId() == R.id.iv_close) {
            ll_notice_state.setVisibility(View.GONE);
            // The key, including its trailing space, must match the one read in refreshPage
            // exactly, or the dismissal would never be found.
            SharedUtils.getInstance().saveValue("last_clos_notice_prompt_time ", TimeUtils.time2DetailStr(System.currentTimeMillis()));
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume re-runs the banner check and the network fetch, so returning from the
        // settings page updates the banner.
        refreshPage();
    }

    @Override
    public void updateViewData(boolean isRefresh) {
        super.updateViewData(isRefresh);
        // A call with isRefresh false only reaches the base class and leaves this page's data
        // unchanged.
        if (isRefresh) {
            refreshPage();
        }
    }

    private void refreshPage() {
        // The null checks cover calls that come before initView has found the banner.
        if (NotificationUtils.notificationIsOpen(getActivity())) {
            if (ll_notice_state != null) {
                ll_notice_state.setVisibility(View.GONE);
            }
        } else {
            // An empty default counts as never dismissed, assuming timeIsToday is false for it, so
            // the banner shows.
            String lastTime = (String) SharedUtils.getInstance().getValue("last_clos_notice_prompt_time ", "");
            if (ll_notice_state != null) {
                if (TimeUtils.timeIsToday(lastTime)) {
                    ll_notice_state.setVisibility(View.GONE);
                } else {
                    ll_notice_state.setVisibility(View.VISIBLE);
                }
            }
        }
        getMsgTypes();
        // Asks other subscribers to recount unread messages each time the page refreshes.
        EventBus.getDefault().post(new Events.CheckUnReadMsg());
    }

    private int curPage = 1;
    private String lastMsgType = "COMMENT";

    public void getMsgTypes() {
        // The request is filtered by the selected city and the current user. The callback owns all
        // later steps: caching, loading conversations and building the shortcut row.
        NetManage.getInstance().getApiServer(NoticeApiServer.class).getMsgTypesNew(LocationManage.getInstance().getSelectCityCode(), UserManage.getInstance().getUserId()).enqueue(new CommonCallBack<MsgTypeBen>() {
            @Override
            public void onSuccess(MsgTypeBen msgTypeBen) {
                // A null body returns early and skips getMsgList, unlike the failure paths below.
                // onLoadingFinish still stops the refresh header.
                if (msgTypeBen == null || typeadapter == null) {
                    return;
                }
                typeadapter.setData(msgTypeBen);
                // Overwrites the per-user cache that initView reads on the next creation of the
                // view.
                CacheManager.putObject("msg_list_" + UserManage.getInstance().getUserId(), msgTypeBen);
                getMsgList();
                // A new shortcut adapter is built and attached on every successful fetch,
                // replacing the previous one and its click listener.
                BaseQuickAdapter<MsgPageTopIconBean, BaseViewHolder> topAdapter = new BaseQuickAdapter<MsgPageTopIconBean, BaseViewHolder>(R.layout.item_msg_top, null) {
                    @Override
                    protected void convert(BaseViewHolder helper, MsgPageTopIconBean item) {
                        ImageView view = helper.getView(R.id.iv_icon);
                        // Counts above 99 get a plus sign after the real number: 150 shows "150+"
                        // and 7 shows "7". The badge is visible only when the count is above 0.
                        helper.setText(R.id.tv_name, item.getTitle()).setText(R.id.tv_unreadNum, item.getUnreadNum() > 99 ? item.getUnreadNum() + "+" : String.valueOf(item.getUnreadNum())).setGone(R.id.tv_unreadNum, item.getUnreadNum() > 0);
                        ToolImageLoader.loadImgWithCorners(view, item.getImg());
                    }
                };
                rv_top_icon.setAdapter(topAdapter);
                List<MsgPageTopIconBean> list = msgTypeBen.getTopMessageTypes();
                topAdapter.setNewData(list);
                // The listener reads the list captured from this response, so positions stay
                // matched to the data the adapter was given.
                topAdapter.setOnItemClickListener((adapter, view, position) -> {
                    MsgPageTopIconBean tb = list.get(position);
                    String msgType = tb.getMessageType();
                    // Repeated fast taps are dropped by the single-click guard, so no duplicate
                    // report or navigation happens.
                    if (SingleClick.clickSingle()) {
                        getBP("1015", "1.30.100.103." + msgType);
                        // Only these three types do something on tap. Any other type sends the
                        // report event and nothing else.
                        switch (msgType) {
                            case "LIKE_AND_COMMENT":
                                Map<String, String> map = new HashMap<>(1);
                                map.put("selectedTab", msgType);
                                ToolNavigator.goParams("/message/commentLike", map);
                                break;
                            case "AT_ME":
                                Map<String, String> map2 = new HashMap<>(1);
                                map2.put("selectedTab", msgType);
                                ToolNavigator.goParams("/message/remind", map2);
                                break;
                            case "ADD_FUNS":
                                OpenH5PageUtils.openfollowFans(getActivity(), 2);
                                // After opening the fans tab, the server is told to mark that type
                                // as read. On any HTTP response the unread count is rechecked, and
                                // a network failure is ignored.
                                NetManage.getInstance().getApiServer(NoticeApiServer.class).msgReadOrDelete(new MsgReadParam(msgType)).enqueue(new Callback<CommonResult>() {
                                    @Override
                                    public void onResponse(Call<CommonResult> call, Response<CommonResult> response) {
                                        EventBus.getDefault().post(new Events.CheckUnReadMsg());
                                    }

                                    @Override
                                    public void onFailure(Call<CommonResult> call, Throwable t) {

                                    }
                                });

                                break;
                        }
                    }
                });
            }

            @Override
            public void onFailed(int code, Throwable throwable) {
                super.onFailed(code, throwable);
                // Conversations still load when the types request fails, so chats do not depend on
                // that endpoint.
                getMsgList();
            }

            @Override
            public void onApiError(CommonResult<MsgTypeBen> result) {
                super.onApiError(result);
                getMsgList();
            }

            @Override
            public void onLoadingFinish() {
                super.onLoadingFinish();
                // Called once loading ends, whatever the outcome, and the null check guards
                // against the view being gone by then.
                if (refrashLyout != null) {
                    refrashLyout.finishRefresh();
                }
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshNoticeFragment(Events.refreshNoticeFragment refreshNoticeFragment) {
        // An external refresh request does the same as a pull-down, without the banner check or
        // the unread event.
        curPage = 1;
        getMsgTypes();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPrivateMsg(Events.RefreshPrivateMsg entity) {
        LogUtil.d("Conversation", "NoticeFragment===>" + entity);
        // These two handlers reload only the conversation list named by the event, without
        // checking the connection first.
        getPrivateMsgList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshGroupMsg(Events.RefreshGroupMsg entity) {
        LogUtil.d("Conversation", "NoticeFragment===>" + entity);
        getGroupMsgList();
    }


    public void getMsgList() {
        // The saved private switch is only trusted when everyDayShow returns true. Otherwise the
        // decision goes through isInitRingYun, which may ask the server again.
        boolean isPrivate = (boolean) SharedUtils.getInstance().getValue("private_msg_list_switch", false);
        if (ToolCurrentDay.everyDayShow()) {
            if (isPrivate) {
                connetRongYun();
            } else {
                isInitRingYun();
            }

        } else {
            isInitRingYun();
        }
    }

    private void isInitRingYun() {
        // If the saved group switch is on, it connects directly. If not, the server's answer
        // decides, and only true leads to a connection; false, null or a failed request leave the
        // conversation lists unloaded.
        boolean isGroup = (boolean) SharedUtils.getInstance().getValue("group_msg_list_switch", false);
        if (isGroup) {
            connetRongYun();
        } else {
            String userId = UserManage.getInstance().getUserId();
            NetManage.getInstance().getApiServer(NoticeApiServer.class).connect(new UserIdParam(userId)).enqueue(new CommonCallBack<Boolean>() {
                @Override
                public void onSuccess(Boolean msgTypeBen) {
                    // The server's answer is saved as the private switch, so the next getMsgList
                    // can skip this request when everyDayShow returns true.
                    SharedUtils.getInstance().saveValue("private_msg_list_switch", msgTypeBen);
                    if (msgTypeBen != null) {
                        if (msgTypeBen) {
                            connetRongYun();
                        }
                    }
                }
            });
        }
    }

    private void connetRongYun() {
        // Only the DISCONNECTED state triggers fetching a token and connecting. Any other state
        // loads both lists at once.
        if (RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED) {
            // Connection errors are ignored, so both lists keep whatever they last showed.
            ARouter.getInstance().navigation(ImService.class).getTokenThenConnect(new IConnectListener() {
                @Override
                public void onSuccess() {
                    getPrivateMsgList();
                    getGroupMsgList();
                }

                @Override
                public void onError(String msg) {

                }
            });
        } else {
            getPrivateMsgList();
            getGroupMsgList();
        }
    }

    public void getGroupMsgList() {
        // The adapter is given group conversations with tag 1, and getPrivateMsgList uses tag 0
        // for private ones. The null check skips results that come back before the adapter exists.
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                LogUtil.d("Conversation", "Conversation===>" + conversations);
                if (typeadapter != null) {
                    typeadapter.setData(conversations, 1);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtil.i("RongIMClient", errorCode.getMessage());
            }
        }, Conversation.ConversationType.GROUP);
    }

    public void getPrivateMsgList() {
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                LogUtil.d("Conversation", "Conversation===>" + conversations);
                if (typeadapter != null) {
                    typeadapter.setData(conversations, 0);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtil.i("RongIMClient", errorCode.getMessage());
            }
        }, Conversation.ConversationType.PRIVATE);
    }


    //记录当前账号是否已有与官方账号的私聊会话
    public void checkInsertHuahuaMsg() {
        // The flag is only ever set to true here, so once it has been found, later calls just load
        // the private list.
        boolean ishasHuaHua = (boolean) SharedUtils.getInstance().getValue("ishasHuaHua", false);
        if (ishasHuaHua) {
            getPrivateMsgList();
        } else {
            // Without the flag, this branch scans private conversations but does not pass them to
            // the adapter. A null list or an error leaves the flag unset, so the scan runs again
            // next time.
            RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
                @Override
                public void onSuccess(List<Conversation> conversations) {
                    if (conversations != null) {
                        for (Conversation conversation : conversations) {
                            // For a conversation whose last message this user sent, or came
                            // without a sender, the other side is taken from the target id. Any
                            // other sender is already the other side.
                            String targetId = conversation.getSenderUserId();
                            if (TextUtils.isEmpty(targetId) || targetId.equals(UserManage.getInstance().getUserId())) {
                                targetId = conversation.getTargetId();
                            }
                            // It stops at the first official-account match, since one is enough to
                            // set the flag.
                            if (DynamicConfigManage.isOfficialAccount(targetId)) {
                                SharedUtils.getInstance().saveValue("ishasHuaHua", true);
                                break;
                            }
                        }

                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            }, Conversation.ConversationType.PRIVATE);
        }
    }


}
