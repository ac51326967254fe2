package user;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.zennerix.framework.cache.CacheManager;
import com.zennerix.framework.data.pojo.TokenInfoDTO;
import com.zennerix.framework.utils.ContextHolder;
import com.zennerix.framework.utils.SharedUtils;
import com.zennerix.framework.utils.SystemUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pojo.login.UserInfoBean;
import user.data.UserInfo;
import utils.AppUtils;

/** The logged-in user and per-user settings, kept in SharedPreferences (SharedUtils) and CacheManager. */
public class UserManage {
    private static volatile UserManage instance;
    private UserInfo userInfo;

    public static UserManage getInstance() {
        if (instance == null) {
            synchronized (UserManage.class) {
                if (instance == null) instance = new UserManage();
            }
        }
        return instance;
    }

    private static String get(String key) {
        return String.valueOf(SharedUtils.getInstance().getValue(key, ""));
    }

    private static void put(String key, String value) {
        SharedUtils.getInstance().saveValue(key, value == null ? "" : value);
    }

    public void saveUserInfo(UserInfo info) {
        if (info == null) return;
        userInfo = info;
        CacheManager.putObject("user_info", info);
        put("uid", info.getId());
        put("user_nickname", info.getNickname());
        put("user_headimg", info.getHeadImg());
        if (!TextUtils.isEmpty(info.getToken())) CacheManager.putString("accessToken", info.getToken());
        if (!TextUtils.isEmpty(info.getRefreshToken())) CacheManager.putString("refreshToken", info.getRefreshToken());
    }

    /** Saves the user of a login answer. */
    public void saveUserInfo(UserInfoBean bean) {
        UserInfo info = new UserInfo();
        info.setId(bean.getUserId());
        info.setNickname(bean.getNickName());
        info.setHeadImg(bean.getHeadImg());
        info.setPhone(bean.getPhone());
        info.setToken(bean.getAccessToken());
        info.setRefreshToken(bean.getRefreshToken());
        saveUserInfo(info);
    }

    public UserInfo getUserInfo() {
        if (userInfo == null) userInfo = (UserInfo) CacheManager.getObject("user_info");
        if (userInfo == null) userInfo = new UserInfo();
        return userInfo;
    }

    /** Forgets the logged-in user and its tokens. */
    public void clear() {
        userInfo = null;
        CacheManager.remove("user_info");
        CacheManager.remove("accessToken");
        CacheManager.remove("refreshToken");
        SharedUtils.getInstance().remove("uid");
    }

    public void refreshToken(TokenInfoDTO tokenInfo) {
        CacheManager.putString("accessToken", tokenInfo.getAccessToken());
        CacheManager.putString("refreshToken", tokenInfo.getRefreshToken());
    }

    public String getUserId() {
        return get("uid");
    }

    public String getUserNickName() {
        return get("user_nickname");
    }

    public String getUserHeadImg() {
        return get("user_headimg");
    }

    public String getPhone() {
        return getUserInfo().getPhone();
    }

    public void setUserPhone(String phone) {
        UserInfo info = getUserInfo();
        info.setPhone(phone);
        saveUserInfo(info);
    }

    public String getDeviceId() {
        return SystemUtil.getDeviceId(ContextHolder.getContext());
    }

    public String getOaid() {
        return SystemUtil.getOaId();
    }

    public String getChannelName() {
        return AppUtils.getChannel(ContextHolder.getContext());
    }

    public String getVersionName() {
        Context context = ContextHolder.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public boolean isVip() {
        return "1".equals(get("user_vip_value"));
    }

    public void setVipValue(String value) {
        put("user_vip_value", value);
    }

    public String getValue(String key) {
        return get(key);
    }

    public void setValue(String key, String value) {
        put(key, value);
    }

    public String getCustomerServiceAvatar() {
        return get("customerServiceAvatar");
    }

    public String getVirtualAdminId() {
        return get("virtualAdminId");
    }

    public void setVirtualAdminId(String virtualAdminId) {
        put("virtualAdminId", virtualAdminId);
    }

    /** Permission codes of the user (see ImSecurityUtil), kept as a comma separated list. */
    public long[] getCombineAuthCode() {
        String value = get("combineAuthCode");
        if (TextUtils.isEmpty(value)) return new long[0];
        String[] parts = value.split(",");
        long[] codes = new long[parts.length];
        for (int i = 0; i < parts.length; i++) codes[i] = Long.parseLong(parts[i]);
        return codes;
    }

    public void setCombineAuthCode(long[] combineAuthCode) {
        StringBuilder value = new StringBuilder();
        if (combineAuthCode != null) for (long code : combineAuthCode) value.append(value.length() == 0 ? "" : ",").append(code);
        put("combineAuthCode", value.toString());
    }

    public void setImToken(String imToken) {
        put("im_token", imToken);
    }

    public void setActiveCode(String activeCode) {
        put("activeCode", activeCode);
    }

    public void setActiveCodeRemainingTimes(String times) {
        put("activeCodeRemainingTimes", times);
    }

    public String getLeftOpenNum() {
        return get("leftOpenNum");
    }

    public void setLeftOpenNum(String leftOpenNum) {
        put("leftOpenNum", leftOpenNum);
    }

    public void setPayNo(String payNo) {
        put("payNo", payNo);
    }

    public void setRpId(String rpId) {
        put("rpId", rpId);
    }

    public void setOrderPrivacy(String orderPrivacy) {
        put("orderPrivacy", orderPrivacy);
    }

    public void changeGuideFillFlag(int flag) {
        SharedUtils.getInstance().saveValue("guideFillFlag", flag);
    }

    public String getRelationId() {
        return get("relationId");
    }

    public void setRelationId(String relationId) {
        put("relationId", relationId);
    }

    public String getGoodsShareDialog() {
        return get("goodsShareDialog");
    }

    public void setGoodsShareDialog(String time) {
        put("goodsShareDialog", time);
    }

    public List<String> getEquityType() {
        String value = get("equityType");
        return TextUtils.isEmpty(value) ? new ArrayList<>() : Arrays.asList(value.split(","));
    }

    public void setEquityType(List<String> equityType) {
        put("equityType", TextUtils.join(",", equityType));
    }

    public String getInvitePoster() {
        return get("invitePoster");
    }

    public void setInvitePoster(String invitePoster) {
        put("invitePoster", invitePoster);
    }

    public String getAdPercentage() {
        return get("adPercentage");
    }

    public void setAdPercentage(String adPercentage) {
        put("adPercentage", adPercentage);
    }

    public String getSendGrain() {
        return get("sendGrain");
    }

    public void setSendGrain(String sendGrain) {
        put("sendGrain", sendGrain);
    }
}
