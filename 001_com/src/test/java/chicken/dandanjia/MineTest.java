package chicken.dandanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import chicken.dandanjia.ui.main.WSTMainActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.module_mine.account_new.AccountInfoActivityNew;
import com.zennerix.module_mine.account_new.EditPersonalInfoActivity;
import user.UserManage;
import views.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The 我的 tab and the profile of a logged-in user; a nickname may be changed once. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    private static String text(View parent, int child) {
        return ((TextView) ((ViewGroup) parent).getChildAt(child)).getText().toString();
    }

    private <T extends Activity> T open(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    // Job: the 我的 tab shows the logged-in user's nickname.
    @Test
    public void mineTabShowsTheNicknameOfTheUser() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13900000001");
        WSTMainActivity main = Robolectric.buildActivity(WSTMainActivity.class).setup().visible().get();
        AppStart.tap(main.findViewById(R.id.rbtn_my_account));
        AppStart.settle(1500);
        View name = main.findViewById(R.id.ll_my_account_name);
        assertEquals(UserManage.getInstance().getUserNickName(), text(name, 0));
    }

    // Job: a nickname edited from the profile is saved and shown; a second change is refused.
    @Test
    public void editedNicknameIsSavedAndShownOnTheProfile() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13900000002");
        ARouter.getInstance().build("/mine/personalCenter").navigation();
        AccountInfoActivityNew profile = open(AccountInfoActivityNew.class);
        AppStart.settle(1000);
        AppStart.tap(profile.findViewById(R.id.tvNikeName));
        EditPersonalInfoActivity editor = open(EditPersonalInfoActivity.class);
        ((EditText) editor.findViewById(R.id.et_login_profile)).setText("湖边晨跑");
        AppStart.tap(((TitleBar) editor.findViewById(R.id.title_bar)).getmTvRight());
        AppStart.settle(1500);
        assertTrue(editor.isFinishing());
        assertEquals("湖边晨跑", text(profile.findViewById(R.id.tvNikeName), 1));
        assertEquals("湖边晨跑", UserManage.getInstance().getUserNickName());

        AppStart.tap(profile.findViewById(R.id.tvNikeName));
        AppStart.settle(200);
        assertEquals("昵称只能修改一次哦", ShadowToast.getTextOfLatestToast());
        assertNull("no second edit", shadowOf(app).getNextStartedActivity());
    }
}
