package chicken.dandanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import chicken.dandanjia.ui.login.ActivityBindPhone;
import chicken.dandanjia.ui.login.LoginActivity;
import chicken.dandanjia.ui.main.WSTMainActivity;
import tool.ToolNavigator;
import user.UserManage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The login and settings screens that the project laid out show each view the code looks up, with its words, at a size a finger can tap. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginScreensTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /** The screen that the last tap or route opened. */
    private Activity next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(AppStart.activityClass(intent), intent).setup().visible().get();
    }

    /** Saves the screen's picture, and checks each view: shown, at least 40dp high where it is tapped, with words or a hint. */
    private void assertShows(Activity screen, String name, int... ids) throws Exception {
        AppStart.settle(600); // the settings rows' listener drops a tap within 500 ms of the last
        View root = screen.getWindow().getDecorView();
        AppStart.shot(name, root);
        float dp = screen.getResources().getDisplayMetrics().density;
        for (int id : ids) {
            View v = screen.findViewById(id);
            String what = name + ": " + screen.getResources().getResourceEntryName(id);
            assertTrue(what + " shown", HomeNewsTest.onScreen(v));
            if (v.hasOnClickListeners()) assertTrue(what + " tappable", v.getHeight() >= 40 * dp - 1 && v.getWidth() >= 40 * dp - 1);
            if (v instanceof TextView) assertTrue(what + " has words", ((TextView) v).getText().length() > 0 || ((TextView) v).getHint() != null);
        }
    }

    /** The button starts disabled, and a tap on it sends no request to the given login route. */
    private static void assertTapSendsNothing(View submit, String route) throws Exception {
        String call = "POST /v1/egg-user/login/" + route;
        int sent = java.util.Collections.frequency(AppStart.backend.calls, call);
        assertFalse(submit.isEnabled());
        AppStart.tap(submit);
        AppStart.settle(500);
        assertEquals(call, sent, java.util.Collections.frequency(AppStart.backend.calls, call));
    }

    /** A phone, a code and a password screen: its 确定 or 绑定并登录 at open sends nothing; given phone and code (and password), it is enabled. */
    private void assertSubmitWaitsForFields(Activity screen, String name, String route) throws Exception {
        assertShows(screen, name, R.id.et_phone, R.id.et_code_content, R.id.tv_submit);
        View submit = screen.findViewById(R.id.tv_submit);
        assertTapSendsNothing(submit, route);
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13500000023");
        ((EditText) screen.findViewById(R.id.et_code_content)).setText("123456");
        if (screen.findViewById(R.id.et_pass) != null) ((EditText) screen.findViewById(R.id.et_pass)).setText("abc123");
        assertTrue(name, submit.isEnabled());
        AppStart.shot(name + "-filled", screen.getWindow().getDecorView());
    }

    // Rule: 设置密码 (忘记密码 on 密码登录), 修改密码 (设置 → 账号与安全) and the phone binding of a WeChat user with no phone
    // wait, disabled, for their fields.
    @Test
    public void passwordAndBindPhoneScreensWaitForTheirFields() throws Exception {
        AppStart.startBackend();
        UserManage.getInstance().clear();
        ToolNavigator.go("/login/LoginCode");
        Activity code = next();
        AppStart.tap(code.findViewById(R.id.check_box));
        AppStart.tap(code.findViewById(R.id.tv_wechat_login));
        // The WeChat user has no phone, and no one-key binding is at hand: the app opens the code login again, then the binding.
        AppStart.settleUntil(() -> {
            for (Intent i; (i = shadowOf(app).peekNextStartedActivity()) != null; shadowOf(app).getNextStartedActivity()) {
                if (i.getComponent().getClassName().equals(ActivityBindPhone.class.getName())) return true;
            }
            return false;
        }, 5000);
        assertSubmitWaitsForFields(next(), "bind-phone", "wechatBindMobileLogin");

        AppStart.tap(code.findViewById(R.id.tv_password_login));
        Activity password = next();
        AppStart.tap(password.findViewById(R.id.tv_forget_setting_pass));
        assertSubmitWaitsForFields(next(), "set-password", "settingsPasswordLogin");

        AppStart.logIn("13500000024");
        Activity main = Robolectric.buildActivity(WSTMainActivity.class, new Intent(app, WSTMainActivity.class).putExtra("tabName", "my_account")).setup().visible().get();
        AppStart.settle(2000);
        View setting = main.findViewById(R.id.tv_setting);
        setting.requestRectangleOnScreen(new android.graphics.Rect(0, 0, setting.getWidth(), setting.getHeight()), true);
        shadowOf(app).clearNextStartedActivities();
        AppStart.tap(setting);
        AppStart.tap(next().findViewById(R.id.tv_account_manager));
        AppStart.tap(next().findViewById(R.id.tv_change_password));
        assertSubmitWaitsForFields(next(), "change-password", "security/settingsPassword");
    }

    // Job: the login screens and the settings screens of the part show their words.
    @Test
    public void loginAndSettingsScreensShowTheirWords() throws Exception {
        AppStart.startBackend();
        UserManage.getInstance().clear();
        Intent tab = new Intent(app, WSTMainActivity.class).putExtra("tabName", "mine");
        Activity main = Robolectric.buildActivity(WSTMainActivity.class, tab).setup().visible().get();
        AppStart.settle(1000);
        shadowOf(app).clearNextStartedActivities();
        AppStart.tap(main.findViewById(R.id.iv_usericon));
        Activity login = next();
        assertTrue(login instanceof LoginActivity);
        assertShows(login, "login", R.id.iv_logo, R.id.tv_app_name, R.id.layoutWeChat, R.id.tvWeChat, R.id.tv_service_agreement, R.id.tv_private, R.id.ll_back);

        ToolNavigator.go("/login/LoginCode");
        Activity code = next();
        assertShows(code, "login-code", R.id.iv_back, R.id.et_phone, R.id.tv_send_code, R.id.et_code_content, R.id.tv_login,
                R.id.tv_agree, R.id.tv_password_login, R.id.tv_wechat_login);

        // 密码登录: 登录 waits, disabled, until a phone, a password and the agreement are given; a tap before sends nothing.
        AppStart.tap(code.findViewById(R.id.tv_password_login));
        Activity password = next();
        assertShows(password, "login-password", R.id.et_phone, R.id.et_pass, R.id.tv_login);
        TextView submit = password.findViewById(R.id.tv_login);
        assertTapSendsNothing(submit, "accountLogin");
        ((EditText) password.findViewById(R.id.et_phone)).setText("13500000022");
        ((EditText) password.findViewById(R.id.et_pass)).setText("abc123");
        AppStart.tap(password.findViewById(R.id.check_box));
        assertTrue(submit.isEnabled());

        AppStart.logIn("13500000021");
        ToolNavigator.go("/setting/main");
        Activity settings = next();
        AppStart.tap(settings.findViewById(R.id.tv_account_manager));
        assertShows(next(), "account-manager", R.id.tv_userId, R.id.tv_account_info, R.id.tv_change_phone, R.id.tv_change_password,
                R.id.tv_change_payword, R.id.ll_account_cancellation, R.id.tv_account_cancellation);
        AppStart.tap(settings.findViewById(R.id.tv_permissions_manager));
        assertShows(next(), "permissions-manager", R.id.cl_camera, R.id.tv_camera, R.id.tv_camera_example, R.id.cl_location,
                R.id.tv_location, R.id.cl_mic, R.id.tv_mic, R.id.cl_read, R.id.tv_read, R.id.tv_read_example);
        AppStart.tap(settings.findViewById(R.id.tv_feedback));
        Activity feedback = next();
        assertShows(feedback, "feedback", R.id.et_feedback_content, R.id.et_font_count, R.id.btn_submit, R.id.rg_feed_back);
        assertTrue("three kinds of feedback", ((RadioGroup) feedback.findViewById(R.id.rg_feed_back)).getChildCount() == 3);
    }
}
