package chicken.dandanjia;

import static chicken.dandanjia.HomeNewsTest.find;
import static chicken.dandanjia.HomeNewsTest.onScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import chicken.dandanjia.ui.account.AccountManagerActivity;
import chicken.dandanjia.ui.main.WSTMainActivity;
import chicken.dandanjia.ui.main.home.column.ActivityHomeColumn;
import chicken.dandanjia.ui.mine.ActivitySign;

import com.google.android.material.tabs.TabLayout;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import tool.ToolNavigator;
import user.UserManage;

/** The shell's jobs: home columns, the VIP page, the sign-in page's extras, managed accounts, 我的 for a guest. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShellTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    private static Activity main(String tab) throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WSTMainActivity.class);
        if (tab != null) intent.putExtra("tabName", tab);
        Activity main = Robolectric.buildActivity(WSTMainActivity.class, intent).setup().visible().get();
        AppStart.settle(3000);
        return main;
    }

    private static String tabs(Activity main) {
        TabLayout tabs = main.findViewById(R.id.tl_home);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) names.append(tabs.getTabAt(i).getText()).append(' ');
        return names.toString().trim();
    }

    // Job: a column that is neither news nor a web page shows its topic's latest and hottest posts.
    @Test
    public void commonColumnShowsItsTopicPosts() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13700000011");
        AppStart.chooseCity("330100");
        Activity main = main(null);
        TabLayout tabs = main.findViewById(R.id.tl_home);
        AppStart.tap(tabs.getTabAt(tabs.getTabCount() - 1).view);
        AppStart.settle(3000);
        AppStart.shot("shell-common-column", main.getWindow().getDecorView());
        assertTrue(AppStart.backend.calls.contains("GET /v1/news/topic/getTopicById"));
        assertTrue("the topic's tabs", onScreen(find(main.findViewById(R.id.tl_home_common), "热门")));
        // Other tests' posts in the topic may come first: the user scrolls down to it.
        View page = main.findViewById(R.id.vp_home_common);
        RecyclerView posts = shownList(page);
        for (int i = 0; i < posts.getAdapter().getItemCount() && !onScreen(find(page, "求推荐适合带孩子去的公园")); i++) {
            posts.scrollToPosition(i);
            AppStart.settle(100);
        }
        assertTrue("the topic's post", onScreen(find(page, "求推荐适合带孩子去的公园")));
    }

    private static RecyclerView shownList(View view) {
        if (view instanceof RecyclerView && view.isShown()) return (RecyclerView) view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = shownList(((android.view.ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }

    // Job: the column manager lists the user's and the other channels; a dragged order, saved on close, is 首页's order.
    @Test
    public void reorderedColumnsShowInThatOrderOnHome() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13700000012");
        AppStart.chooseCity("330100");
        Activity main = main(null);
        assertEquals("推荐 本地 视频 亲子", tabs(main));
        AppStart.tap(main.findViewById(R.id.tv_column));
        ActivityHomeColumn columns = (ActivityHomeColumn) AppStart.next(main);
        AppStart.settle(1500);
        AppStart.shot("shell-columns", columns.getWindow().getDecorView());
        RecyclerView list = columns.findViewById(R.id.rv_home_column);
        assertTrue("the pool's channel", onScreen(find(list, "美食")));

        AppStart.tap(find(list, "编辑"));
        AppStart.settle(300);
        RecyclerView.ViewHolder from = list.findViewHolderForAdapterPosition(4), to = list.findViewHolderForAdapterPosition(3);
        // The user's drag, as the list's touch helper reports it.
        new chicken.dandanjia.ui.main.home.column.ItemDragCallback((chicken.dandanjia.ui.main.home.column.AdapterHomeColumn) list.getAdapter(), 2)
                .onMove(list, from, to);
        AppStart.tap(columns.findViewById(R.id.iv_close));
        AppStart.settle(2000);
        assertTrue(columns.isFinishing());
        assertEquals("推荐 本地 亲子 视频", tabs(main));
    }

    // Job: the VIP tab opens the VIP page from the h5 base, and the stand-in serves it.
    @Test
    public void vipTabLoadsItsPage() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13700000013");
        AppStart.chooseCity("330100");
        Activity splash = AppStart.launch();
        AppStart.settle(500);
        AppStart.tap(AppStart.latestDialog().findViewById(R.id.tv_allow));
        AppStart.settle(1500);
        Activity main = AppStart.next(splash);
        AppStart.settle(1500);
        AppStart.tap(main.findViewById(R.id.rbtn_vip));
        AppStart.settle(1500);
        String url = shadowOf((WebView) ((android.view.ViewGroup) main.findViewById(R.id.web_view)).getChildAt(0)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(AppStart.backend.url() + "/h5/vip/index?userId=" + UserManage.getInstance().getUserId()));
        HttpResponse<String> page = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, page.statusCode());
        assertTrue(page.body().contains("会员中心"));
    }

    // Job: on the sign-in page the week shows as seven days, the remind switch turns on, and yesterday is made up.
    @Test
    public void signPageRemindsAndMakesUpYesterday() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13700000014");
        AppStart.chooseCity("330100");
        ToolNavigator.go("/signIn/signInPage");
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivitySign sign = Robolectric.buildActivity(ActivitySign.class, intent).setup().visible().get();
        AppStart.settle(1500);
        AppStart.shot("shell-sign", sign.getWindow().getDecorView());
        RecyclerView week = sign.findViewById(R.id.rv_sign_date);
        assertEquals(7, week.getChildCount());
        LocalDate today = LocalDate.now();
        assertTrue("the last day is on screen", onScreen(find(week, today.plusDays(3).getMonthValue() + "." + today.plusDays(3).getDayOfMonth())));

        SwitchCompat remind = sign.findViewById(R.id.switch_notice);
        assertFalse(remind.isChecked());
        AppStart.tap(remind);
        AppStart.settle(1000);
        assertTrue(remind.isChecked());

        TextView makeUp = sign.findViewById(R.id.tv_retroactive);
        assertTrue("yesterday can be made up", onScreen(makeUp));
        AppStart.tap(makeUp);
        Dialog dialog = AppStart.latestDialog();
        AppStart.tap(dialog.findViewById(R.id.tv_look_video));
        AppStart.settle(1500);
        assertEquals("昨日补签已成功", ShadowToast.getTextOfLatestToast());
        assertFalse("nothing left to make up", onScreen(makeUp));
    }

    // Job: an admin, from 我的 (a long press on the avatar), adds a managed account found by name, then switches to it;
    // the app then is that user.
    @Test
    public void adminAddsAndSwitchesToAManagedAccount() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13700000015"); // the seed lets this user manage accounts
        AppStart.chooseCity("330100");
        Activity main = main("my_account");
        AppStart.longPress(main.findViewById(R.id.iv_my_account_user));
        AppStart.settle(1500);
        Intent intent = null;
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (started.getComponent().getClassName().equals(AccountManagerActivity.class.getName())) intent = started;
        }
        assertNotNull("the account manager opens", intent);
        Activity manage = Robolectric.buildActivity(AccountManagerActivity.class, intent).setup().visible().get();
        AppStart.settle(1500);
        AppStart.tap(find(manage.findViewById(R.id.title_bar), "添加"));
        AppStart.settle(1500);
        Dialog search = AppStart.latestDialog();
        AppStart.tap(search.findViewById(R.id.cp_search_box)); // the field takes the focus, and its clear icon shows with the text
        ((EditText) search.findViewById(R.id.cp_search_box)).setText("城北");
        AppStart.settle(1500);
        assertEquals("a name no account has lists none", 0, ((RecyclerView) search.findViewById(R.id.rv_account_search)).getAdapter().getItemCount());
        ((EditText) search.findViewById(R.id.cp_search_box)).setText("城东");
        ((EditText) search.findViewById(R.id.cp_search_box)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        AppStart.settle(1500);
        RecyclerView found = search.findViewById(R.id.rv_account_search);
        assertEquals("the search names one account", 1, found.getAdapter().getItemCount());
        AppStart.shot("shell-account-search", search.getWindow().getDecorView());
        assertNotNull("size " + found.getWidth() + "x" + found.getHeight(), find(found, "城东小蛋"));
        AppStart.tap(find(found, "添加"));
        AppStart.settle(1500);
        assertFalse(search.isShowing());

        RecyclerView accounts = manage.findViewById(R.id.rv_account_choose);
        AppStart.shot("shell-accounts", manage.getWindow().getDecorView());
        View row = HomeNewsTest.row(find(accounts, "城东小蛋"));
        AppStart.tap(row.findViewById(R.id.tv_item_account_change));
        AppStart.settle(2000);
        assertEquals("9101", UserManage.getInstance().getUserId());
        assertEquals("城东小蛋", UserManage.getInstance().getUserInfo().getNickname());
    }

    // Job: 我的 shows a signed-out user its login entry.
    @Test
    public void mineShowsAGuestTheLoginEntry() throws Exception {
        AppStart.startBackend();
        UserManage.getInstance().clear();
        Activity main = main("my_account");
        AppStart.shot("shell-mine-guest", main.getWindow().getDecorView());
        assertTrue(onScreen(find(main.getWindow().getDecorView(), "登录/注册")));
    }
}
