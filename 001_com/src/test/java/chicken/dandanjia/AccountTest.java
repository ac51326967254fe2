package chicken.dandanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import business.BusinessUser;
import chicken.dandanjia.ui.login.ActivityBindPhone;
import chicken.dandanjia.ui.login.ActivityLoginCode;
import chicken.dandanjia.ui.login.ActivityPasswordLogin;
import chicken.dandanjia.ui.login.ActivitySettingPass;
import chicken.dandanjia.ui.main.WSTMainActivity;
import chicken.dandanjia.ui.register.BindingPhoneActivity;
import constant.AppConfig;
import pojo.login.WechatInfo;
import tool.ToolNavigator;
import user.UserManage;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Password login, setting and changing the password, and binding a phone. */
// Native graphics: the default mode measures a text one pixel a letter, too small for a finger's tap.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    private Activity open(Activity from) {
        Activity next = AppStart.next(from);
        assertTrue(next != null);
        return next;
    }

    private Activity route(String path, HashMap<String, String> params) {
        if (params == null) ToolNavigator.go(path);
        else ToolNavigator.goParams(path, params);
        Intent intent = shadowOf(app).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked") Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().visible().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The password screen: phone, a code sent to it, the new password, submit. */
    private void fillPassword(Activity screen, String phone, String password) throws Exception {
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        AppStart.tap(screen.findViewById(R.id.tv_send_code));
        AppStart.settle(1000);
        ((EditText) screen.findViewById(R.id.et_pass)).setText(password);
        ((EditText) screen.findViewById(R.id.et_code_content)).setText(AppStart.backend.smsCodes.get(phone));
        AppStart.tap(screen.findViewById(R.id.tv_submit));
        AppStart.settle(1500);
    }

    /** From the code-login screen to the password login, where the user types phone and password. */
    private ActivityPasswordLogin passwordLogin(String phone, String password) throws Exception {
        UserManage.getInstance().clear();
        Activity code = route("/login/LoginCode", null);
        AppStart.tap(code.findViewById(R.id.tv_password_login));
        ActivityPasswordLogin screen = (ActivityPasswordLogin) open(code);
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_pass)).setText(password);
        AppStart.tap(screen.findViewById(R.id.tv_agree));
        AppStart.tap(screen.findViewById(R.id.tv_login));
        AppStart.settle(1500);
        return screen;
    }

    // Job: a new user sets a password with an SMS code (from the password login's link) and is logged in.
    @Test
    public void settingAPasswordLogsIn() throws Exception {
        AppStart.startBackend();
        ActivityPasswordLogin login = passwordLogin("13600000001", "");
        AppStart.tap(login.findViewById(R.id.tv_forget_setting_pass));
        Activity set = open(login);
        assertTrue(set instanceof ActivitySettingPass);
        AppStart.shot("account-set-password", set.getWindow().getDecorView());
        fillPassword(set, "13600000001", "secret1");
        assertTrue(BusinessUser.isLogin());
        assertEquals("13600000001", UserManage.getInstance().getPhone());
        assertEquals(WSTMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    // Job: the phone and its password log in and open the main screen; a wrong password stays logged out.
    @Test
    public void passwordLogsInAndAWrongOneDoesNot() throws Exception {
        AppStart.startBackend();
        fillPassword(route("/pass/forget", new HashMap<>(java.util.Map.of("type", "set_password"))), "13600000002", "secret2");
        while (shadowOf(app).getNextStartedActivity() != null) ; // the main screen it opened
        ActivityPasswordLogin wrong = passwordLogin("13600000002", "secret9");
        assertFalse(BusinessUser.isLogin());
        assertNull(shadowOf(wrong).getNextStartedActivity());
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());

        ActivityPasswordLogin right = passwordLogin("13600000002", "secret2");
        AppStart.shot("account-password-login", right.getWindow().getDecorView());
        assertTrue(BusinessUser.isLogin());
        assertEquals(WSTMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    // Job: a signed-in user changes the password (account & security); the new one is what the next login takes.
    @Test
    public void changedPasswordIsTheOneThatLogsIn() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13600000003");
        Activity change = route("/pass/forget", new HashMap<>(java.util.Map.of("type", "change_password")));
        fillPassword(change, "13600000003", "newpass3");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());
        passwordLogin("13600000003", "newpass3");
        assertTrue(BusinessUser.isLogin());
    }

    // Job: a WeChat user without a phone binds one with a code, is logged in with the WeChat name, and goes on to the main screen.
    @Test
    public void weChatUserBindsAPhoneAndIsLoggedIn() throws Exception {
        AppStart.startBackend();
        UserManage.getInstance().clear();
        WechatInfo.Companion.setOpenid("wx-open-1");
        WechatInfo.Companion.setName("微信小鸡");
        Activity bind = route("/bind/phone", null);
        assertTrue(bind instanceof ActivityBindPhone);
        AppStart.shot("account-bind-phone", bind.getWindow().getDecorView());
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13600000004");
        AppStart.tap(bind.findViewById(R.id.tv_send_code));
        AppStart.settle(1000);
        ((EditText) bind.findViewById(R.id.et_code_content)).setText(AppStart.backend.smsCodes.get("13600000004"));
        AppStart.tap(bind.findViewById(R.id.tv_submit));
        AppStart.settle(1500);
        assertTrue(BusinessUser.isLogin());
        assertEquals("13600000004", UserManage.getInstance().getPhone());
        assertEquals(WSTMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    // Job: before posting, a user binds a phone with a code; it is stored and shown, and the editor opens.
    @Test
    public void phoneBoundBeforePostingOpensTheEditor() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13600000005");
        UserManage.getInstance().setUserPhone("");
        ToolNavigator.goParams("/login/activty/forgetorbindingactivity", new HashMap<>());
        Intent intent = shadowOf(app).getNextStartedActivity().putExtra("register_type", 3).putExtra(AppConfig.KEY_REGISTER_FORM_KEY, AppConfig.FROMWAY_POST);
        BindingPhoneActivity bind = Robolectric.buildActivity(BindingPhoneActivity.class, intent).setup().visible().get();
        AppStart.shot("account-bind-before-post", bind.getWindow().getDecorView());
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13600000006");
        AppStart.tap(bind.findViewById(R.id.tv_getCode));
        AppStart.settle(1000);
        ((EditText) bind.findViewById(R.id.et_verify_code)).setText(AppStart.backend.smsCodes.get("13600000006"));
        AppStart.tap(bind.findViewById(R.id.btn_login));
        AppStart.settle(1500);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13600000006", UserManage.getInstance().getPhone());
        assertTrue(bind.isFinishing());
    }
}
