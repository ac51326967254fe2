package h5;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;

import user.UserManage;

/** Addresses of the app's H5 pages (paths on the H5 server) and shortcuts that open them. */
public class OpenH5PageUtils {
    private static void open(Context context, String path) {
        ARouter.getInstance().navigation(H5Service.class).startH5(context, H5Utils.checkReplaceUrl(path));
    }

    private static String userId() {
        return UserManage.getInstance().getUserId();
    }

    public static String getVipMainUrl() {
        return H5Utils.checkReplaceUrl("vip/index?userId=" + userId());
    }

    public static String getVipCardWXUrl() {
        return H5Utils.checkReplaceUrl("vip/card?userId=" + userId());
    }

    public static String getDiscountsUrl(String id) {
        return H5Utils.checkReplaceUrl("discounts/detail?id=" + id);
    }

    public static String getRedCouponPageUrl() {
        return H5Utils.checkReplaceUrl("coupon/red?userId=" + userId());
    }

    public static String getChatRoomShareWithoutEncode(String joinNum, String targetId, String chatRoomName) {
        return H5Utils.checkReplaceUrl("share/chatRoom?joinNum=" + joinNum + "&targetId=" + targetId + "&name=" + chatRoomName);
    }

    public static String getChatRoomShare(String joinNum, String targetId, String chatRoomName) {
        return getChatRoomShareWithoutEncode(joinNum, targetId, Uri.encode(chatRoomName));
    }

    public static void openSign(Context context) {
        open(context, "sign/index");
    }

    public static void openOpenVipUrl(Context context, String from) {
        open(context, "vip/open?from=" + from);
    }

    public static void openInviteFriendsVIPUrl(Context context) {
        open(context, "vip/inviteFriends?userId=" + userId());
    }

    public static void openShareCardUrl(Context context) {
        open(context, "vip/shareCard?userId=" + userId());
    }

    public static void openDiscountsWeb(Context context, String privilegeId) {
        open(context, getDiscountsUrl(privilegeId));
    }

    public static void openAddCustomer(Context context, String customerServiceNumber) {
        open(context, "customer/add?number=" + customerServiceNumber);
    }

    public static void openGoldExplain(Context context) {
        open(context, "gold/explain");
    }

    /** type: 0 follows, 1 fans, 2 friends. */
    public static void openfollowFans(Context context, int type) {
        open(context, "follow/list?type=" + type + "&userId=" + userId());
    }

    public static void openfollowVisitor(Context context) {
        open(context, "follow/visitor?userId=" + userId());
    }

    public static void pullServiceGirl(Context context) {
        open(context, "customer/service");
    }

    public static void goToPacketRecord(Context context) {
        open(context, "packet/record?userId=" + userId());
    }

    public static void goToPacketDetail(Context context, String rpId) {
        open(context, "packet/detail?rpId=" + rpId);
    }

    public static void jumpToApprenticeInvitePage(Context context) {
        open(context, "apprentice/invite?userId=" + userId());
    }

    public static void jumpToInviteFriendsPage(Context context) {
        open(context, "invite/friends?userId=" + userId());
    }

    public static void jumpToHotArticle(Context context) {
        open(context, "article/hot");
    }

    public static void jumpToGoodsDetail(Context context, long goodsId) {
        open(context, "goods/detail?goodsId=" + goodsId);
    }

    public static void jumpToMerchantDetail(Context context, long merchantId) {
        open(context, "merchant/detail?merchantId=" + merchantId);
    }

    public static void jumpToMyLevelPage(Context context, String userId) {
        open(context, "level/index?userId=" + userId);
    }

    public static void jumpToMyMedalPage(Context context) {
        jumpToOtherMedalPage(context, userId());
    }

    public static void jumpToOtherMedalPage(Context context, String userId) {
        open(context, "medal/index?userId=" + userId);
    }

    public static void jumpToVipCardPage(Context context) {
        open(context, getVipCardWXUrl());
    }

    public static void jumpToWallet_PAGEPage(Context context) {
        open(context, "wallet/index?userId=" + userId());
    }
}
