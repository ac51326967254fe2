package business;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;

import user.UserManage;
import user.data.UserInfo;
import views.CustomBindPhoneTipModal;

/** Login state of the current user. */
public class BusinessUser {
    public static boolean isLogin() {
        return !TextUtils.isEmpty(UserManage.getInstance().getUserId());
    }

    public static boolean isUserLogin() {
        return isLogin();
    }

    public static UserInfo getUserInfo() {
        return UserManage.getInstance().getUserInfo();
    }

    public static void openLoginActivity(Context context) {
        ARouter.getInstance().build("/login/LoginActivity").navigation(context);
    }

    /** True when logged in; otherwise opens the login screen. */
    public static boolean checkLogin(Context context) {
        if (isLogin()) return true;
        openLoginActivity(context);
        return false;
    }

    /** True when the user has a phone bound; otherwise asks to bind one. */
    public static boolean checkoutBindPhone(FragmentManager fragmentManager) {
        if (!TextUtils.isEmpty(getUserInfo().getPhone())) return true;
        CustomBindPhoneTipModal.newInstance().show(fragmentManager);
        return false;
    }

    public static void signOut(Context context) {
        UserManage.getInstance().clear();
    }
}
