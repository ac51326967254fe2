// Stand-in for the JiGuang JVerification (one-tap phone login) SDK. Init succeeds (8000), but this
// device has no operator network to verify through: token, pre-login and login all report 2016, so
// the app takes its own SMS-code login.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {
    private static final int UNAVAILABLE = 2016;
    private static final String UNAVAILABLE_MSG = "当前网络环境不支持认证";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context, RequestCallback<String> callback) {
        init(context, 10000, callback);
    }

    public static void init(Context context, int timeout, RequestCallback<String> callback) {
        MAIN.post(() -> callback.onResult(8000, "init success"));
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void getToken(Context context, int timeout, VerifyListener listener) {
        MAIN.post(() -> listener.onResult(UNAVAILABLE, UNAVAILABLE_MSG, ""));
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        MAIN.post(() -> listener.onResult(UNAVAILABLE, UNAVAILABLE_MSG));
    }

    public static void clearPreLoginCache() {
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, AuthPageEventListener pageListener) {
        MAIN.post(() -> listener.onResult(UNAVAILABLE, UNAVAILABLE_MSG, ""));
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        loginAuth(context, settings.isAutoFinish(), listener, settings.getAuthPageEventListener());
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) {
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    /** No auth page is ever open here. */
    public static void dismissLoginAuthActivity() {
    }
}
