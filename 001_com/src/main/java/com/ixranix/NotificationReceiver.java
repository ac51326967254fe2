/*
 * Turns a tapped push notification into in-app navigation. onReceive first reports the message id
 * and the current user id through changeMessageState. It then picks a destination: chat-room
 * pushes (type 100) go to startChatRoom, any other push except 101 with a non-empty protocol opens
 * that protocol, and the rest are dispatched by the numeric push type to private helpers. The
 * helpers read keys from the push_extend map and route through ARouter paths, H5Service or
 * OpenH5PageUtils. Several helpers first require a logged-in user and send the user to the login
 * page otherwise.
 */
package com.ixranix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import arouterservice.LockPermissionEvent;

import business.BusinessUser;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.data.network.NullCallBack;
import com.zennerix.framework.utils.ActivityManager;
import com.zennerix.framework.utils.ToastUtil;
import com.net.PushApiServer;

import h5.H5ConfigBean;
import h5.H5Service;
import h5.H5Utils;
import h5.OpenH5PageUtils;

import java.util.HashMap;
import java.util.Map;

import location.LocationManage;

import net.NetManage;

import org.greenrobot.eventbus.EventBus;

import pojo.SecurityCheckedParam;

import tool.ToolNavigator;

import user.UserManage;

import utils.StringUtils;

public class NotificationReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {

        // A missing push_type reads as 0. With an empty protocol, that falls into case 0 and opens
        // the message centre for logged-in users.
        int pushType = intent.getIntExtra("push_type", 0);

        String msgId = intent.getStringExtra("MsgId");
        // The state change is sent whenever an id is present, and its result is dropped through
        // NullCallBack, so navigation below never waits on it. PushRouteActivity fills this extra
        // with String.valueOf, so pushes routed through it always carry a value here.
        if (msgId != null) {
            NetManage.getInstance().getApiServer(PushApiServer.class).changeMessageState(new SecurityCheckedParam(msgId, UserManage.getInstance().getUserId())).enqueue(new NullCallBack<>());

        }

        // Each push type relies on its helper's keys being present in this map, since the helpers
        // read them directly.
        HashMap<String, String> extendData = (HashMap<String, String>) intent.getSerializableExtra("push_extend");
        // The key is spelled push_protcol both here and in PushRouteActivity; the two spellings
        // must stay identical or the protocol never arrives.
        String protocol = intent.getStringExtra("push_protcol");
        int getActivityStackSize = ActivityManager.getSize();

        // 聊天室消息
        if (pushType == 100) {
            // 跳转聊天室
            // 需要区分传进去的城市是不是当前所选地区
            startChatRoom(context, protocol, extendData);

        } else if (pushType != 101 && !TextUtils.isEmpty(protocol)) {
            Uri uri = Uri.parse(protocol);
            String type = uri.getQueryParameter("type");
            // Only one kind of link is rewritten: a protocol like
            // ".../message/messageList?type=AT_ME" opens the native remind page with
            // selectedTab=AT_ME. Any other protocol, including a message list with a different
            // type, is handed to the H5 service.
            if (protocol.contains("/message/messageList") && "AT_ME".equals(type)) {
                Map<String, String> params = new HashMap<>();
                params.put("selectedTab", type);
                ToolNavigator.goParams("/message/remind", params);
            } else {
                ARouter.getInstance().navigation(H5Service.class).startH5(context, protocol);
            }
        } else {

            // Reached only with an empty protocol or with type 101, so these branches take their
            // data from push_extend rather than from the protocol.
            switch (pushType) {
                case 0:
                case 1:

                    // 跳转个人消息中心
                    startPersonageMessage(context);
                    break;

                case 8: // 跳转社区帖子详情
                    handleJumpPostPage(context, extendData);
                    break;

                case 9: // 跳转头条详情
                    handleJumpNewsPage(context, extendData);
                    break;

                case 10: // H5落地页
                    startH5View(context, extendData);
                    break;

                case 11: // 跳转特权
                    startDiscountsPage(context, extendData);
                    break;

                case 12:
                    startDiscountsPage(context, extendData);
                    break;

                case 13:
                    startDiscountsPage(context, extendData);
                    break;

                case 14:
                    startVipInvitePage(context, extendData);
                    break;

                case 30:
                    startVipInvitePage(context, extendData);
                    break;

                case 31:
                    startMainFirstTab(context, extendData);
                    break;

                case 32:
                    startVIP(context, extendData);
                    break;

                case 33:
                    startVIP(context, extendData);
                    break;

                case 34:
                    startVIP(context, extendData);
                    break;

                case 54:
                case 57:
                case 58:
                    handleJumpPostPage(context, extendData);
                    break;
                case 55:
                    handleJumpPostPage(context, extendData);
                    break;
                case 56: // H5页面
                    startH5View(context, extendData);
                    break;

                case 59: // 访问个人 收益记录
                    startGoldIncome(context, extendData);
                    break;
                case 60: // 我的钱包
                    startWallet(context, extendData);
                    break;
                case 61: // 我的界面
                    startMine(context, extendData);
                    break;
                case 70:
                case 72:
                case 73:
                    startPacketDetail(context, extendData);
                    break;
                case 71: // 红包领取记录
                    startPacketRecord(context);
                    break;
                case 80:
                    handleJumpPostOrNewsPage(context, extendData);
                    break;
                case 82:
                case 83:
                    handleJumpPostPage(context, extendData);
                    break;
                case 101: // 锁定聊天室抢红包权限

                    lockChatRoomPermission(context, protocol, extendData);

                    break;

                // Here the protocol is always empty, because non-empty protocols were handled
                // above for every type but 101. So startSplashPage either opens the message centre
                // or starts the splash screen.
                default:

                    startSplashPage(context, protocol);

                    break;
            }
        }
    }

    /**
     * Serves type 71 and needs no extend data.
     */
    private void startPacketRecord(Context context) {
        OpenH5PageUtils.goToPacketRecord(context);
    }

    /**
     * Does nothing when rpId is missing or empty, leaving the user where they are.
     */
    private void startPacketDetail(Context context, HashMap<String, String> extendData) {
        String rpId = extendData.get("rpId");
        if (StringUtils.isEmptyStr(rpId)) {
            return;
        }
        OpenH5PageUtils.goToPacketDetail(context, rpId);
    }

    /**
     * 我的界面-金币明细
     */
    private void startGoldIncome(Context context, HashMap<String, String> extendData) {
        if (!BusinessUser.isUserLogin()) {
            ARouter.getInstance().build("/login/LoginActivity").navigation();
        } else {
            String type = extendData.get("type");
            // type is compared as an integer, so "2" and "02" both show spending, while any other
            // value or no value shows income. When present, type must parse as an integer.
            if (type != null && Integer.parseInt(type) == 2) {
                ARouter.getInstance().build("/mine/flowerRecord").withString("gold_income_type", "my_spending").navigation();
            } else {
                ARouter.getInstance().build("/mine/flowerRecord").withString("gold_income_type", "my_income").navigation();
            }
        }
    }

    /**
     * 跳转消息中心界面
     */
    private void startPersonageMessage(Context context) {
        // Logged-out users get no navigation here, unlike the helpers that send them to the login
        // page.
        if (BusinessUser.isLogin()) {
            ARouter.getInstance().build("/app/WSTMainActivity")
                    .withString("tabName", "message").navigation();
        }

    }

    /**
     * 打开H5页面
     */
    private void startH5View(Context context, HashMap<String, String> extendData) {
        String url = extendData.get("url");
        String title = extendData.get("title");
        // The url passes through H5Utils.checkReplaceUrl before opening, and the page uses the
        // default H5 configuration plus the pushed title.
        ARouter.getInstance().navigation(H5Service.class).startH5(context, H5Utils.checkReplaceUrl(url), title, H5ConfigBean.defaultConf());
    }

    /**
     * 打开会员H5页面
     */
    private void startVIP(Context context, HashMap<String, String> extendData) {
        String url = extendData.get("url");
        // Same as startH5View but without a title; serves types 32, 33 and 34.
        ARouter.getInstance().navigation(H5Service.class).startH5(context, H5Utils.checkReplaceUrl(url), H5ConfigBean.defaultConf());
    }

    /**
     * 打开特权H5页面
     */
    private void startDiscountsPage(Context context, HashMap<String, String> extendData) {
        // Types 11, 12 and 13 all land here, and privilegeId is passed on as read from the map.
        OpenH5PageUtils.openDiscountsWeb(context, extendData.get("privilegeId"));
    }

    /**
     * 打开钱包界面
     */
    private void startWallet(Context context, HashMap<String, String> extendData) {
        // Serves type 60 and ignores the extend data.
        ARouter.getInstance().build("/wallet/walletMain").navigation();
    }

    /**
     * 打开邀请好友会员页面
     */
    private void startVipInvitePage(Context context, HashMap<String, String> extendData) {
        // Types 14 and 30 both land here; the extend data is not consulted.
        OpenH5PageUtils.openInviteFriendsVIPUrl(context);
    }

    /**
     * 跳转首页头条界面
     */
    private void startMainFirstTab(Context context, HashMap<String, String> extendData) {
        // Serves type 31 by opening the main activity on its news tab with openCard set to true.
        ARouter.getInstance().build("/app/WSTMainActivity")
                .withString("tabName", "news")
                .withBoolean("openCard", true)
                .navigation();
    }

    /**
     * 跳转我的界面
     */
    private void startMine(Context context, HashMap<String, String> extendData) {
        ARouter.getInstance().build("/app/WSTMainActivity").withString("tabName", "mine").navigation();
    }

    /**
     * 跳转详情页
     */
    private void handleJumpNewsPage(Context context, HashMap<String, String> extendData) {
        String newsId = extendData.get("newsId");
        String title = extendData.get("title");
        String isRecommendNews = extendData.get("isRecommendNews");
        String type = extendData.get("type");
        String imgUrl = extendData.get("img");

        // Only types "1", "2" and "3" navigate (article, gallery, video), and any other value does
        // nothing. newsId and isRecommendNews are forwarded unchanged to each jump.
        switch (type) {
            case "1":// 普通文章详情页
                GetuiJumpUtils.jumpNewsPage(context, newsId, isRecommendNews);
                break;
            case "2": // 图库
                GetuiJumpUtils.jumpGalleryPage(context, newsId, isRecommendNews);
                break;
            case "3": // 视频
                GetuiJumpUtils.jumpVideoPage(context, newsId, isRecommendNews);
                break;
        }
    }

    /**
     * 跳转社区详情页
     */
    private void handleJumpPostPage(Context context, HashMap<String, String> extendData) {
        // Shared by types 8, 54, 55, 57, 58, 82 and 83; only postId is read.
        String postId = extendData.get("postId");
        ARouter.getInstance().build("/community/postDetail").withString("postId", postId).navigation();

    }

    private void handleJumpPostOrNewsPage(Context context, HashMap<String, String> extendData) {
        String type = extendData.get("type");
        String newsId = extendData.get("newsId");
        String postId = extendData.get("postId");

        // The two checks are independent. Type "1" with a newsId opens news detail, type "3" with
        // a postId opens post detail, and any other type or a missing id does nothing.
        if (type.equals("1") && !StringUtils.isEmptyStr(newsId)) {
            ARouter.getInstance().build("/news/newsDetail").withString("newsId", newsId).navigation();
        }
        if (type.equals("3") && !StringUtils.isEmptyStr(postId)) {
            ARouter.getInstance().build("/community/postDetail").withString("postId", postId).navigation();
        }

    }

    private void startSplashPage(Context context, String protocol) {

        // The app counts as foreground only if it is alive and not in the background. In that case
        // the protocol opens in H5 if present, or the message centre opens. Otherwise the splash
        // screen starts in a new task with everything above it cleared.
        if (GetuiJumpUtils.isAppAlive(context) && !GetuiJumpUtils.isApplicationInBackground(context)) {
            if (!TextUtils.isEmpty(protocol)) {
                ARouter.getInstance().navigation(H5Service.class).startH5(context, protocol);
            } else {

                startPersonageMessage(context);
            }
        } else {
            ARouter.getInstance().build("/app/splash").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
        }
    }

    /**
     * 打开推送对应的聊天室
     *
     * @param context
     * @param extendData 聊天室所在区域及聊天室id
     */
    private void startChatRoom(Context context, String protocol, HashMap<String, String> extendData) {

        //登录
        if (!BusinessUser.isUserLogin()) {
            // Checks run in order: login first, then whether any activity is on the stack, then
            // whether a protocol exists. Only with no activity and a non-empty protocol is the
            // region compared.
            ARouter.getInstance().build("/login/LoginActivity").navigation();

        } else if (ActivityManager.peek() != null) {
            // 已有界面时直接打开协议页面
            ARouter.getInstance().navigation(H5Service.class).startH5(context, protocol);

        } else if (protocol == null || protocol.isEmpty()) {
            // With no activity open and no protocol, the user lands on the news tab of the main
            // activity.
            ARouter.getInstance().build("/app/WSTMainActivity").withString("tabName", "news").navigation();
        } else {
            // 开始比较 后台给的聊天室的城市

            String areaCode = extendData.get("areaCode");
            String areaName = extendData.get("areaName");
            String chatRoomId = extendData.get("chatRoomId");
            // Both the area code and the area name must equal the selected city. For example, a
            // matching code with a different name still shows the change-region toast instead of
            // opening chatRoomId.
            if (!areaCode.equals(LocationManage.getInstance().getSelectCityCode()) || !areaName.equals(LocationManage.getInstance().getSelectCityName())) {
                ToastUtil.showCustom("该聊天室不在您所在的区域，请更换区域后尝试");
            } else {
                // 进入聊天室界面
                ARouter.getInstance().build("/im/imChatRoom").withString("chatRoomId", chatRoomId).navigation();
            }

        }
    }

    /**
     * 锁定聊天室抢红包权限
     * @param context
     * @param protocol
     * @param extendData
     */
    private void lockChatRoomPermission(Context context, String protocol, HashMap<String, String> extendData) {

        //登录
        if (!BusinessUser.isUserLogin()) {
            // Same order of checks as startChatRoom. The difference is that with an activity on
            // the stack it only posts LockPermissionEvent to EventBus subscribers, and the final
            // branch opens the protocol in H5 rather than the native chat room.
            ARouter.getInstance().build("/login/LoginActivity").navigation();

        } else if (ActivityManager.peek() != null) {
            // 已有界面时通知锁定权限

            EventBus.getDefault().post(new LockPermissionEvent());


        } else if (protocol == null || protocol.isEmpty()) {
            ARouter.getInstance().build("/app/WSTMainActivity").withString("tabName", "news").navigation();
        } else {

            String chatRoomId = extendData.get("chatRoomId");

            // 开始比较 后台给的聊天室的城市
            String areaCode = extendData.get("areaCode");
            String areaName = extendData.get("areaName");

            // An empty chatRoomId blocks entry just like a region mismatch. The toast names
            // areaName from the push as the chat room to switch to.
            if (chatRoomId.equals("") || !areaCode.equals(LocationManage.getInstance().getSelectCityCode()) || !areaName.equals(LocationManage.getInstance().getSelectCityName())) {
                ToastUtil.showCustom("请切换到" + areaName + "聊天室抢红包哦");
            } else {
                // 进入聊天室界面进行抢红包
                ARouter.getInstance().navigation(H5Service.class).startH5(context, protocol);
            }

        }
    }

}
