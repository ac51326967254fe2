package chicken.dandanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import business.BusinessUser;
import chicken.dandanjia.ui.login.ActivityLoginCode;
import chicken.dandanjia.ui.login.LoginActivity;
import chicken.dandanjia.ui.main.WSTMainActivity;
import chicken.dandanjia.ui.register.BindingPhoneActivity;
import tool.ToolNavigator;
import user.UserManage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Phone + SMS code login on the code-login screen; WeChat login from 我的. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String PHONE = "13800138000";
    private final Application app = ApplicationProvider.getApplicationContext();

    private ActivityLoginCode askCode() throws Exception {
        AppStart.startBackend();
        UserManage.getInstance().clear();
        ToolNavigator.go("/login/LoginCode");
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityLoginCode.class.getName(), opened.getComponent().getClassName());
        ActivityLoginCode screen = Robolectric.buildActivity(ActivityLoginCode.class, opened).setup().visible().get();
        ((EditText) screen.findViewById(R.id.et_phone)).setText(PHONE);
        AppStart.tap(screen.findViewById(R.id.tv_send_code));
        AppStart.settle(1000);
        return screen;
    }

    private void logIn(ActivityLoginCode screen, String code) throws Exception {
        ((EditText) screen.findViewById(R.id.et_code_content)).setText(code);
        AppStart.tap(screen.findViewById(R.id.tv_agree));
        assertTrue("login enabled with phone, code and agreement", screen.findViewById(R.id.tv_login).isEnabled());
        AppStart.tap(screen.findViewById(R.id.tv_login));
        AppStart.settle(1000);
    }

    // Job: the code sent to the phone logs the user in and opens the main screen.
    @Test
    public void codeSentToThePhoneLogsInAndOpensMain() throws Exception {
        ActivityLoginCode screen = askCode();
        String code = AppStart.backend.smsCodes.get(PHONE);
        assertNotNull("a code was sent", code);
        assertFalse("send button counts down", screen.findViewById(R.id.tv_send_code).isEnabled());
        logIn(screen, code);
        assertTrue(BusinessUser.isLogin());
        assertEquals(PHONE, UserManage.getInstance().getPhone());
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(WSTMainActivity.class.getName(), main.getComponent().getClassName());
    }

    // Rule: a wrong code keeps the user logged out on the login screen.
    @Test
    public void wrongCodeKeepsUserLoggedOut() throws Exception {
        ActivityLoginCode screen = askCode();
        String code = AppStart.backend.smsCodes.get(PHONE);
        logIn(screen, code.equals("000000") ? "111111" : "000000");
        assertFalse(BusinessUser.isLogin());
        assertNull("no main screen", shadowOf(app).getNextStartedActivity());
    }

    /** A guest taps the avatar on 我的, then 微信登录 on the login screen that opens. */
    private LoginActivity weChatLogin() throws Exception {
        UserManage.getInstance().clear();
        Intent tab = new Intent(app, WSTMainActivity.class).putExtra("tabName", "mine");
        Activity main = Robolectric.buildActivity(WSTMainActivity.class, tab).setup().visible().get();
        AppStart.settle(1000);
        shadowOf(app).clearNextStartedActivities();
        AppStart.tap(main.findViewById(R.id.iv_usericon));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
        shadowOf(app).clearNextStartedActivities();
        AppStart.tap(login.findViewById(R.id.layoutWeChat));
        AppStart.settleUntil(() -> login.isFinishing() || shadowOf(login).peekNextStartedActivityForResult() != null, 5000);
        return login;
    }

    // Job: a new WeChat user binds a phone with an SMS code and is signed in; next time WeChat signs them in at once.
    @Test
    public void weChatSignsInANewUserAfterBindingAPhone() throws Exception {
        AppStart.startBackend();
        AppStart.chooseCity("330100");
        LoginActivity login = weChatLogin();
        Intent bindIntent = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals("the phone binding opens", BindingPhoneActivity.class.getName(), bindIntent.getComponent().getClassName());
        BindingPhoneActivity bind = Robolectric.buildActivity(BindingPhoneActivity.class, bindIntent).setup().visible().get();
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13800138001");
        AppStart.tap(bind.findViewById(R.id.tv_getCode));
        AppStart.settle(1000);
        ((EditText) bind.findViewById(R.id.et_verify_code)).setText(AppStart.backend.smsCodes.get("13800138001"));
        AppStart.tap(bind.findViewById(R.id.btn_login));
        AppStart.settleUntil(bind::isFinishing, 5000);
        assertEquals("bound", Activity.RESULT_OK, shadowOf(bind).getResultCode());
        shadowOf(login).receiveResult(bindIntent, shadowOf(bind).getResultCode(), null);
        AppStart.settle(500);
        assertTrue("the login screen closes", login.isFinishing());
        assertTrue(BusinessUser.isLogin());
        assertEquals("13800138001", UserManage.getInstance().getPhone());
        String userId = UserManage.getInstance().getUserId();

        login = weChatLogin();
        assertNull("no phone to bind", shadowOf(login).getNextStartedActivityForResult());
        assertTrue(login.isFinishing());
        assertEquals(userId, UserManage.getInstance().getUserId());
        assertEquals("13800138001", UserManage.getInstance().getPhone());
    }
}
