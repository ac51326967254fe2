package chicken.dandanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import chicken.dandanjia.ui.mine.ActivitySign;
import com.zennerix.module_mine.account_new.AccountInfoActivityNew;
import dialog.sign.DialogSignRewardFlowers;
import net.BaseApiServer;
import net.NetManage;
import tool.ToolNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import user.UserManage;

/** Daily sign-in on the sign screen. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private static long doSignCalls() {
        synchronized (AppStart.backend.calls) {
            return AppStart.backend.calls.stream().filter(c -> c.endsWith("/v1/activity/sign/doSign")).count();
        }
    }

    // Job: tapping sign signs the user in for today and shows it in the reward dialog, whose 看视频 opens the gift
    // choice, whose 选我 adds the prize to the total once a day; a second tap the same day sends nothing.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void signingSignsTodayOnceAndShowsIt() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13700000001");
        AppStart.chooseCity("330100");
        Application app = ApplicationProvider.getApplicationContext();
        AppStart.tap(AppStart.startToMain().findViewById(R.id.tv_sign)); // 首页's 签到
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivitySign.class.getName(), intent.getComponent().getClassName());
        ActivitySign sign = Robolectric.buildActivity(ActivitySign.class, intent).setup().visible().get();
        AppStart.settle(1000);
        ViewGroup tasks = sign.findViewById(R.id.rv_task_daily); // 每日任务: a row per task, its button as on 我的
        AppStart.shot("sign-tasks", sign.getWindow().getDecorView());
        assertEquals(4, tasks.getChildCount());
        assertEquals("完善个人资料", ((TextView) tasks.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        AppStart.tap(tasks.getChildAt(0).findViewById(R.id.tv_action));
        assertEquals(AccountInfoActivityNew.class, AppStart.activityClass(shadowOf(app).getNextStartedActivity()));
        TextView state = sign.findViewById(R.id.tv_sign_state);
        assertEquals("立即签到", state.getText().toString());
        long before = doSignCalls();

        AppStart.tap(sign.findViewById(R.id.ll_sign_btn));
        AppStart.settle(1500);
        assertEquals("今日已签到", state.getText().toString());
        assertEquals(before + 1, doSignCalls());
        Dialog reward = AppStart.latestDialog();
        AppStart.shot("sign-reward", reward.getWindow().getDecorView());
        ViewGroup boxes = reward.findViewById(R.id.ll_gift_boxes);
        for (int i = 0; i < boxes.getChildCount(); i++) {
            assertNotNull("gift box " + i + " holds a picture", ((ImageView) boxes.getChildAt(i)).getDrawable());
        }
        AppStart.tap(reward.findViewById(R.id.iv_video));
        AppStart.settle(500);
        Dialog gifts = AppStart.latestDialog();
        AppStart.shot("sign-gift-choice", gifts.getWindow().getDecorView());
        assertTrue(gifts != reward && gifts.isShowing() && gifts.findViewById(R.id.ll_selected).isShown());
        TextView total = sign.findViewById(R.id.tv_flowers_count);
        int flowers = Integer.parseInt(total.getText().toString());
        AppStart.tap(((ViewGroup) gifts.findViewById(R.id.ll_selected)).getChildAt(1));
        AppStart.settle(1500);
        AppStart.shot("sign-gift-prize", gifts.getWindow().getDecorView());
        String extra = ((TextView) gifts.findViewById(R.id.tv_extra_flowers)).getText().toString();
        assertTrue(extra, gifts.findViewById(R.id.ll_draw_prize_boxes).isShown() && extra.matches("恭喜！额外获得[1-9]\\d*朵小红花"));
        int prize = Integer.parseInt(extra.replaceAll("\\D", ""));
        assertEquals(flowers + prize, Integer.parseInt(total.getText().toString()));
        // No tap shows the choice twice a day, but a second choice (e.g. a quick second tap) is refused and adds nothing.
        DialogSignRewardFlowers.INSTANCE.showDialog(sign, new DialogSignRewardFlowers.DialogSign(10, 10, "gift_dialog"));
        AppStart.tap(((ViewGroup) AppStart.latestDialog().findViewById(R.id.ll_selected)).getChildAt(0));
        AppStart.settle(1000);
        assertEquals("今日已领取", ShadowToast.getTextOfLatestToast());
        assertEquals(flowers + prize, Integer.parseInt(total.getText().toString()));
        assertFalse(NetManage.getInstance().getApiServer(BaseApiServer.class).todayIsSign().execute()
                .body().getResult().isEnableSignToday());

        AppStart.tap(sign.findViewById(R.id.ll_sign_btn));
        AppStart.settle(1000);
        assertEquals("a second sign the same day is not sent", before + 1, doSignCalls());
    }

    // Job: a user whose run broke yesterday sees the run of days, and the make-up dialog the run that making up
    // yesterday gives back.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void brokenRunShowsTheRunAndTheRunAMakeUpGivesBack() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13700000002");
        AppStart.chooseCity("330100");
        LocalDate today = LocalDate.now();
        java.lang.reflect.Field store = stubs.backend.BackendServer.class.getDeclaredField("signed"); // days the app can't sign now
        store.setAccessible(true);
        @SuppressWarnings("unchecked") java.util.Set<String> signed = (java.util.Set<String>) store.get(AppStart.backend);
        signed.add(UserManage.getInstance().getUserId() + "/" + today.minusDays(2)); // signed two days before yesterday
        signed.add(UserManage.getInstance().getUserId() + "/" + today.minusDays(3));
        ToolNavigator.go("/signIn/signInPage");
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        ActivitySign sign = Robolectric.buildActivity(ActivitySign.class, intent).setup().visible().get();
        AppStart.settle(1000);
        AppStart.shot("sign-broken-run", sign.getWindow().getDecorView());
        assertEquals("已连续签到 0 天", ((TextView) sign.findViewById(R.id.tv_continuous_sign_day)).getText().toString());

        AppStart.tap(sign.findViewById(R.id.tv_retroactive));
        Dialog makeUp = AppStart.latestDialog();
        AppStart.settle(300);
        AppStart.shot("sign-make-up", makeUp.getWindow().getDecorView());
        assertEquals("补签后最高连续签到天数将恢复为3天", ((TextView) makeUp.findViewById(R.id.tv_sign_day)).getText().toString());
    }
}
