package chicken.dandanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import chicken.dandanjia.ui.mine.ActivitySign;
import com.alibaba.android.arouter.launcher.ARouter;
import androidx.recyclerview.widget.RecyclerView;

import com.zennerix.module_mine.account.ChangeBindPhoneActivity;
import com.zennerix.module_mine.account_new.AccountChooseJobActivity;
import com.zennerix.module_mine.account_new.AccountEditJobInfo;
import com.zennerix.module_mine.account_new.AccountInfoActivityNew;
import com.zennerix.module_mine.account_new.EditPersonalInfoActivity;
import com.zennerix.module_mine.account_new.LablesSelectActivity;
import com.zennerix.module_mine.ui.CustomerHomePageActivity;
import com.zennerix.module_mine.ui.MyHomePageActivity;
import com.zennerix.module_mine.ui.cash.CashIncomeActivity;
import com.zennerix.module_mine.ui.collection.ActivityMyCollection;
import com.zennerix.module_mine.ui.income.IncomeActivity;
import com.zennerix.module_mine.ui.order.ActivityOrder;
import com.zennerix.module_mine.ui.publish.MyCommentsActivity;
import com.zennerix.module_mine.ui.publish.MyPublishActivity;
import tool.ToolNavigator;
import user.UserManage;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The 我的 tab and the profile of a logged-in user; a nickname may be changed once. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private static String text(View parent, int child) {
        return ((TextView) ((ViewGroup) parent).getChildAt(child)).getText().toString();
    }

    private static int rows(Activity screen, int list) throws InterruptedException {
        AppStart.settle(1500);
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    /** One of the backend stand-in's shared stores, which the community screens write. */
    @SuppressWarnings("unchecked")
    private static <T> T store(String name) throws Exception {
        java.lang.reflect.Field field = stubs.backend.BackendServer.class.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(AppStart.backend);
    }

    /** A post of the signed-in user, as the community's publish screen leaves it in the shared store. */
    private static Map<String, Object> myPost(String title) throws Exception {
        Map<String, Object> post = new HashMap<>(Map.of("id", String.valueOf(Math.abs(title.hashCode())), "userId", UserManage.getInstance().getUserId(),
                "userName", UserManage.getInstance().getUserNickName(), "title", title, "textField", title, "displayTime", "12-18 10:00"));
        MineTest.<List<Map<String, Object>>>store("posts").add(0, post);
        return post;
    }

    /** The 我的 tab of the signed-in user, after the app's start (which loads the H5 pages' addresses). */
    private static WSTMainActivity mineTab(String phone) throws Exception {
        AppStart.startBackend();
        AppStart.logIn(phone);
        WSTMainActivity main = (WSTMainActivity) AppStart.startToMain();
        AppStart.tap(main.findViewById(R.id.rbtn_my_account));
        AppStart.settle(1500);
        return main;
    }

    /** The older 我的 page (the main screen opened on its tab name) of the signed-in user. */
    private WSTMainActivity olderMineTab() throws Exception {
        WSTMainActivity main = Robolectric.buildActivity(WSTMainActivity.class, new Intent(app, WSTMainActivity.class).putExtra("tabName", "mine")).setup().visible().get();
        AppStart.settle(1500);
        return main;
    }

    /** The profile (编辑资料 on the older 我的 page) of the signed-in user. */
    private AccountInfoActivityNew profile(String phone) throws Exception {
        AppStart.startBackend();
        AppStart.logIn(phone);
        AppStart.tap(olderMineTab().findViewById(R.id.ll_user_edit));
        AccountInfoActivityNew profile = open(AccountInfoActivityNew.class);
        AppStart.settle(1000);
        return profile;
    }

    /** An editor's title bar word that saves, tapped after the screen is looked at. */
    private static void save(Activity screen, String word, String shot) throws Exception {
        AppStart.shot(shot, screen.getWindow().getDecorView());
        AppStart.tap(textView(screen.getWindow().getDecorView(), word));
        AppStart.settle(1500);
    }

    /** The user scrolls the screen until the view shows. */
    private static View scrolledTo(View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return view;
    }

    /** The H5 page that the last tap opened. */
    private String page() {
        return shadowOf(app).getNextStartedActivity().getStringExtra("url");
    }

    private <T extends Activity> T open(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup().visible();
        opened.add(screen);
        return screen.get();
    }

    // The screens a test opened are closed after it, as the user leaves them: none keeps observing the shared view models.
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : opened) screen.pause().stop().destroy();
    }

    // Job: the 我的 tab shows the logged-in user's nickname, and beside it the 等级 button, which opens the user's level page.
    @Test
    public void mineTabShowsTheNicknameAndTheLevelButton() throws Exception {
        WSTMainActivity main = mineTab("13900000001");
        View name = main.findViewById(R.id.ll_my_account_name);
        assertEquals(UserManage.getInstance().getUserNickName(), text(name, 0));
        android.widget.ImageView level = main.findViewById(R.id.iv_level);
        AppStart.shot("mine-level", main.getWindow().getDecorView());
        assertEquals(R.drawable.ic_mine_level, shadowOf(level.getDrawable()).getCreatedFromResId());
        AppStart.tap(level);
        Activity page = AppStart.next(main);
        AppStart.shot("level-page", page.getWindow().getDecorView());
        assertTrue(page.getIntent().getStringExtra("url"), page.getIntent().getStringExtra("url").endsWith("/h5/level/index?userId=" + UserManage.getInstance().getUserId()));
    }

    // Job: a nickname edited from the profile is saved by 保存 and shown; a second change is refused; the intro saves too.
    @Test
    public void editedNicknameIsSavedAndShownOnTheProfile() throws Exception {
        AccountInfoActivityNew profile = profile("13900000002");
        AppStart.shot("profile", profile.getWindow().getDecorView());
        assertEquals("昵称", text(profile.findViewById(R.id.tvNikeName), 0));
        AppStart.tap(profile.findViewById(R.id.tvNikeName));
        EditPersonalInfoActivity editor = open(EditPersonalInfoActivity.class);
        ((EditText) editor.findViewById(R.id.et_login_profile)).setText("湖边晨跑");
        save(editor, "保存", "nickname-edit");
        assertTrue(editor.isFinishing());
        assertEquals("湖边晨跑", text(profile.findViewById(R.id.tvNikeName), 1));
        assertEquals("湖边晨跑", UserManage.getInstance().getUserNickName());

        AppStart.tap(profile.findViewById(R.id.tvNikeName));
        AppStart.settle(200);
        assertEquals("昵称只能修改一次哦", ShadowToast.getTextOfLatestToast());
        assertNull("no second edit", shadowOf(app).getNextStartedActivity());

        AppStart.tap(scrolledTo(profile.findViewById(R.id.tv_profile)));
        EditPersonalInfoActivity intro = open(EditPersonalInfoActivity.class);
        ((EditText) intro.findViewById(R.id.et_login_profile)).setText("周末在湖边跑步");
        save(intro, "保存", "intro-edit");
        assertEquals("周末在湖边跑步", ((TextView) profile.findViewById(R.id.tv_personalProfile)).getText().toString());
    }

    // Job: labels (我的标签 on the profile): one of the user's own added by + 自定义标签 and a preset one, saved by 完成, show on the profile.
    @Test
    public void ownAndPresetLabelsAreSavedAndShownOnTheProfile() throws Exception {
        AccountInfoActivityNew profile = profile("13900000015");
        AppStart.tap(scrolledTo(profile.findViewById(R.id.tv_personal_lable)));
        LablesSelectActivity labels = open(LablesSelectActivity.class);
        AppStart.settle(1000);
        AppStart.tap(labels.findViewById(R.id.ll_add));
        EditPersonalInfoActivity editor = open(EditPersonalInfoActivity.class);
        ((EditText) editor.findViewById(R.id.et_login_profile)).setText("爱骑行");
        save(editor, "保存", "label-own");
        AppStart.tap(textView(labels.findViewById(R.id.flowLayout), "摄影"));
        save(labels, "完成", "labels");
        assertTrue(labels.isFinishing());
        String shown = text(profile.findViewById(R.id.fl_lable));
        assertTrue(shown, shown.contains("爱骑行") && shown.contains("摄影") && !shown.contains("美食"));
    }

    // Job: the job (职业 on the profile): a type and its post chosen, the company typed, saved by 保存, show on the profile.
    @Test
    public void chosenJobIsSavedAndShownOnTheProfile() throws Exception {
        AccountInfoActivityNew profile = profile("13900000016");
        AppStart.tap(scrolledTo(profile.findViewById(R.id.tv_business)));
        AccountChooseJobActivity choose = open(AccountChooseJobActivity.class);
        AppStart.settle(1000);
        AppStart.tap(textView(choose.findViewById(R.id.rv_lable), "教育"));
        AppStart.settle(300);
        AppStart.shot("job-choose", choose.getWindow().getDecorView());
        AppStart.tap(textView(choose.findViewById(R.id.rv_content), "教师"));
        AccountEditJobInfo edit = open(AccountEditJobInfo.class);
        ((EditText) edit.findViewById(R.id.et_company)).setText("城东小学");
        save(edit, "保存", "job-edit");
        assertEquals("教育 教师", text(profile.findViewById(R.id.tv_business), 1));
    }

    // Job: another user's home page lists their posts; following them shows in the 我的 tab's counts.
    @Test
    public void followingAnotherUserShowsInTheMineTabCounts() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13900000003");
        ARouter.getInstance().build("/mine/costomHomePage").withString("userId", "9001").navigation();
        CustomerHomePageActivity home = open(CustomerHomePageActivity.class);
        assertEquals(1, rows(home, R.id.rv_content));
        AppStart.tap(home.findViewById(R.id.tv_attention));
        AppStart.settle(1000);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        WSTMainActivity main = (WSTMainActivity) AppStart.startToMain(); // the start loads the H5 pages' base
        AppStart.tap(main.findViewById(R.id.rbtn_my_account));
        AppStart.settle(1500);
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_my_account_attention)).getText().toString());
        AppStart.tap(main.findViewById(R.id.ll_my_account_attention));
        String page = shadowOf(app).getNextStartedActivity().getStringExtra("url");
        assertTrue(page, java.net.http.HttpClient.newHttpClient().send(java.net.http.HttpRequest.newBuilder(java.net.URI.create(page)).build(),
                java.net.http.HttpResponse.BodyHandlers.ofString()).body().contains("<li>用户9001</li>"));
    }

    // Job: another user's home page: a follow that the server refuses leaves the button and the fan count as they were.
    @Test
    public void refusedFollowOnAnotherUsersHomePageShowsNoChange() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13900000018");
        Map<String, java.util.function.Function<stubs.backend.BackendServer.Request, Object>> routes = store("routes");
        var follow = routes.put("/v1/egg-user/follow/security/follow", r -> { throw new stubs.backend.BackendServer.Failure(500, "服务繁忙"); });
        try {
            ARouter.getInstance().build("/mine/costomHomePage").withString("userId", "9001").navigation();
            CustomerHomePageActivity home = open(CustomerHomePageActivity.class);
            AppStart.settle(1500);
            String fans = ((TextView) home.findViewById(R.id.tv_fanNum)).getText().toString();
            AppStart.tap(home.findViewById(R.id.tv_attention));
            AppStart.settle(1000);
            assertEquals("+ 关注", ((TextView) home.findViewById(R.id.tv_attention)).getText().toString());
            assertEquals(fans, ((TextView) home.findViewById(R.id.tv_fanNum)).getText().toString());
        } finally {
            routes.put("/v1/egg-user/follow/security/follow", follow);
        }
    }

    // Job: another user's home page lists their posts while their profile does not load.
    @Test
    public void anotherUsersHomePageListsThePostsWhenTheProfileFails() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13900000017");
        Map<String, java.util.function.Function<stubs.backend.BackendServer.Request, Object>> routes = store("routes");
        var profile = routes.put("/v1/egg-user/homePage/customer", r -> { throw new stubs.backend.BackendServer.Failure(500, "服务繁忙"); });
        try {
            ARouter.getInstance().build("/mine/costomHomePage").withString("userId", "9001").navigation();
            assertEquals(1, rows(open(CustomerHomePageActivity.class), R.id.rv_content));
        } finally {
            routes.put("/v1/egg-user/homePage/customer", profile);
        }
    }

    // Job: my home page (the avatar on 我的) lists my posts; its 资料 tab shows the profile instead of the list; its share links to my page.
    @Test
    public void myHomePageListsMyPostsAndShowsTheProfileTab() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13900000004");
        myPost("我的第一条动态");
        WSTMainActivity main = mineTab("13900000004");
        AppStart.tap(main.findViewById(R.id.iv_my_account_user));
        MyHomePageActivity home = open(MyHomePageActivity.class);
        AppStart.settle(1500);
        AppStart.shot("my-home", home.getWindow().getDecorView());
        assertTrue(text(home.findViewById(R.id.rv_content)), text(home.findViewById(R.id.rv_content)).contains("我的第一条动态"));
        AppStart.tap(scrolledTo(home.findViewById(R.id.ll_additional)));
        assertTrue(home.findViewById(R.id.ll_about).isShown());
        assertTrue(text(home.findViewById(R.id.ll_about)), text(home.findViewById(R.id.ll_about)).contains("生日"));
        assertEquals(View.GONE, home.findViewById(R.id.refrashLayout).getVisibility());
        String me = UserManage.getInstance().getUserId();
        AppStart.settle(500); // the page's buttons take one tap in half a second
        AppStart.tap(home.findViewById(R.id.iv_share)); // top right: the page's share, to WeChat; its link is my page
        AppStart.tap(HomeNewsTest.row(HomeNewsTest.find(AppStart.latestDialog().getWindow().getDecorView(), "微信")));
        String link = com.umeng.socialize.ShareAction.lastText;
        assertTrue(link, link.contains(" " + AppStart.backend.url() + "/h5/home/" + me + "?userId=" + me + "&targetUserId=" + me + "&"));
    }

    private static final String HOME_POSTS = "/v1/news/list/getHomePagePostList";

    /** Twelve posts of the signed-in user, ten a page on their home page, whose second page fails the first time it is asked; returns the route it replaced. */
    private static java.util.function.Function<stubs.backend.BackendServer.Request, Object> twelvePostsWithASecondPageFailingOnce() throws Exception {
        for (int i = 1; i <= 12; i++) myPost(UserManage.getInstance().getUserId() + "的第" + i + "条动态");
        Map<String, java.util.function.Function<stubs.backend.BackendServer.Request, Object>> routes = store("routes");
        var posts = routes.get(HOME_POSTS);
        boolean[] failed = {false};
        routes.put(HOME_POSTS, r -> {
            if (r.get("pageNum", "1").equals("2") && !failed[0]) {
                failed[0] = true;
                throw new stubs.backend.BackendServer.Failure(500, "网络开小差了");
            }
            return posts.apply(r);
        });
        return posts;
    }

    /** Puts the home page posts' route back and takes the twelve posts away, so that other tests' post lists don't hold them. */
    private static void restoreHomePosts(java.util.function.Function<stubs.backend.BackendServer.Request, Object> posts) throws Exception {
        MineTest.<Map<String, Object>>store("routes").put(HOME_POSTS, posts);
        MineTest.<List<Map<String, Object>>>store("posts").removeIf(p -> String.valueOf(p.get("title")).matches("\\d+的第\\d+条动态"));
    }

    /** A home page's list pulled up at its end twice, the first load failing: all twelve posts are listed. */
    private static void pulledTwiceListsAllTwelve(Activity home) throws Exception {
        AppStart.settle(1500);
        for (int pull = 0; pull < 2; pull++) {
            ((com.scwang.smartrefresh.layout.SmartRefreshLayout) home.findViewById(R.id.refrashLayout)).autoLoadMore();
            AppStart.settle(1500);
        }
        assertEquals(12, rows(home, R.id.rv_content));
    }

    // Job: my home page lists my posts ten at a time; a page that failed to load comes when the list is pulled again.
    @Test
    public void myHomePageLoadsAFailedPageWhenPulledAgain() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13900000023");
        var posts = twelvePostsWithASecondPageFailingOnce();
        try {
            AppStart.tap(mineTab("13900000023").findViewById(R.id.iv_my_account_user));
            pulledTwiceListsAllTwelve(open(MyHomePageActivity.class));
        } finally {
            restoreHomePosts(posts);
        }
    }

    // Job: another user's home page lists their posts ten at a time; a page that failed to load comes when the list is pulled again.
    @Test
    public void anotherUsersHomePageLoadsAFailedPageWhenPulledAgain() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13900000024");
        String author = UserManage.getInstance().getUserId();
        var posts = twelvePostsWithASecondPageFailingOnce();
        try {
            AppStart.logIn("13900000025");
            ARouter.getInstance().build("/mine/costomHomePage").withString("userId", author).navigation();
            pulledTwiceListsAllTwelve(open(CustomerHomePageActivity.class));
        } finally {
            restoreHomePosts(posts);
        }
    }

    // Job: my posts (帖子 on 我的) list what I published.
    @Test
    public void myPostsListWhatTheUserPublished() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13900000005");
        myPost("周末骑行");
        WSTMainActivity main = mineTab("13900000005");
        AppStart.tap(main.findViewById(R.id.ll_my_account_post));
        MyPublishActivity pub = open(MyPublishActivity.class);
        AppStart.settle(1500);
        AppStart.shot("my-posts", pub.getWindow().getDecorView());
        assertTrue(text(pub.findViewById(R.id.rv_my_post)), text(pub.findViewById(R.id.rv_my_post)).contains("周末骑行"));
    }

    // Job: my comments (我的评论 on 我的) list what I commented on a post.
    @Test
    public void myCommentsListTheUsersCommentsOnPosts() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13900000006");
        Map<String, Object> comment = new HashMap<>(Map.of("id", 77001L, "userId", UserManage.getInstance().getUserId(), "replyContent", "说得好", "replyTime", "2026-12-18", "list", new CopyOnWriteArrayList<>())); // with its replies, as the stand-in keeps a comment
        MineTest.<Map<String, List<Map<String, Object>>>>store("postReplies").computeIfAbsent("201", k -> new CopyOnWriteArrayList<>()).add(0, comment);
        WSTMainActivity main = mineTab("13900000006");
        AppStart.shot("mine-tab", main.getWindow().getDecorView());
        AppStart.tap(scrolledTo(main.findViewById(R.id.tv_comment)));
        MyCommentsActivity com = open(MyCommentsActivity.class);
        AppStart.settle(1500);
        AppStart.shot("my-comments", com.getWindow().getDecorView());
        assertTrue(text(com.findViewById(R.id.rv_my_reply)), text(com.findViewById(R.id.rv_my_reply)).contains("说得好"));
    }

    // Job: the collections' (我的收藏 on 我的) posts tab lists the posts the user collected.
    @Test
    public void collectionsListTheCollectedPosts() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13900000007");
        MineTest.<Map<String, Set<String>>>store("collects").put(UserManage.getInstance().getUserId(), Set.of("202"));
        WSTMainActivity main = mineTab("13900000007");
        AppStart.tap(scrolledTo(main.findViewById(R.id.tv_favorite)));
        ActivityMyCollection collection = open(ActivityMyCollection.class);
        AppStart.tap(((com.flyco.tablayout.SlidingTabLayout) collection.findViewById(R.id.tl_my_collection)).getTitleView(2));
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) collection.findViewById(R.id.vp_my_collection)).getCurrentItem());
        AppStart.settle(1500);
        AppStart.shot("collections", collection.getWindow().getDecorView());
        for (var tab : collection.getSupportFragmentManager().getFragments()) {
            if ("POST".equals(tab.requireArguments().getString("key_collection_merchant"))) {
                assertTrue(text(tab.requireView()).contains(String.valueOf(MineTest.<List<Map<String, Object>>>store("posts").stream().filter(p -> "202".equals(p.get("id"))).findFirst().get().get("title"))));
                return;
            }
        }
        throw new AssertionError("no posts tab");
    }

    // Job: the flower records switch between income and spending, each tab with its own records.
    @Test
    public void flowerRecordsSwitchBetweenIncomeAndSpending() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13900000008");
        MineTest.<Map<String, List<Map<String, String>>>>store("golds").put(UserManage.getInstance().getUserId(), new CopyOnWriteArrayList<>(List.of(
                Map.of("name", "兑换话费", "amount", "-20", "createTime", "2026-12-18 12:00"), Map.of("name", "阅读资讯", "amount", "5", "createTime", "2026-12-18 09:00"))));
        ARouter.getInstance().build("/mine/flowerRecord").withString("gold_income_type", IncomeActivity.TAG_MY_INCOME).navigation();
        IncomeActivity records = open(IncomeActivity.class);
        AppStart.settle(1500);
        AppStart.shot("flower-records", records.getWindow().getDecorView());
        String income = text(records.getSupportFragmentManager().findFragmentByTag(IncomeActivity.TAG_MY_INCOME).requireView());
        assertTrue(income, income.contains("阅读资讯") && !income.contains("兑换话费"));
        AppStart.tap(records.findViewById(R.id.rb_title_right));
        AppStart.settle(1500);
        assertTrue(((android.widget.RadioButton) records.findViewById(R.id.rb_title_right)).isChecked());
        assertFalse(records.getSupportFragmentManager().findFragmentByTag(IncomeActivity.TAG_MY_INCOME).isVisible());
        String spending = text(records.getSupportFragmentManager().findFragmentByTag(IncomeActivity.TAG_MY_SPENDING).requireView());
        assertTrue(spending, spending.contains("兑换话费") && !spending.contains("阅读资讯"));
    }

    // Job: the flower records, made again by the system (as on a rotation), still list the income tab's records.
    @Test
    public void flowerRecordsListAgainWhenTheScreenIsRecreated() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13900000019");
        MineTest.<Map<String, List<Map<String, String>>>>store("golds").put(UserManage.getInstance().getUserId(), new CopyOnWriteArrayList<>(List.of(
                Map.of("name", "兑换话费", "amount", "-20", "createTime", "2026-12-18 12:00"), Map.of("name", "阅读资讯", "amount", "5", "createTime", "2026-12-18 09:00"))));
        ARouter.getInstance().build("/mine/flowerRecord").withString("gold_income_type", IncomeActivity.TAG_MY_INCOME).navigation();
        ActivityController<IncomeActivity> screen = Robolectric.buildActivity(IncomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible();
        opened.add(screen);
        AppStart.settle(1500);
        screen.recreate();
        AppStart.settle(1500);
        String income = text(screen.get().getSupportFragmentManager().findFragmentByTag(IncomeActivity.TAG_MY_INCOME).requireView());
        assertTrue(income, income.contains("阅读资讯") && !income.contains("兑换话费"));
    }

    // Job: 明细 on the H5 page opens the flower records without naming a tab: the income tab shows.
    @Test
    public void flowerRecordsOpenedWithoutATabShowTheIncome() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13900000008");
        ARouter.getInstance().build("/mine/flowerRecord").navigation();
        IncomeActivity records = open(IncomeActivity.class);
        AppStart.settle(1500);
        assertTrue(records.getSupportFragmentManager().findFragmentByTag(IncomeActivity.TAG_MY_INCOME).isVisible());
    }

    // Job: signing in adds flowers to the user's own records, and 收益明细 shows today's on the dialog's own white; another user's
    // records stay empty.
    @Test
    public void signingInAddsToTheUsersOwnFlowerRecords() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13900000013");
        AppStart.chooseCity("330100");
        ToolNavigator.go("/signIn/signInPage");
        ActivitySign sign = open(ActivitySign.class);
        AppStart.settle(1000);
        AppStart.tap(sign.findViewById(R.id.ll_sign_btn));
        AppStart.settle(1500);
        AppStart.tap(sign.findViewById(R.id.tv_flowers_count));
        IncomeActivity records = open(IncomeActivity.class);
        AppStart.settle(1500);
        assertEquals("10", ((TextView) records.findViewById(R.id.tv_my_gold)).getText().toString());
        assertTrue(text(records.findViewById(R.id.mRecyclerView)), text(records.findViewById(R.id.mRecyclerView)).contains("签到|+10朵花"));
        AppStart.tap(records.findViewById(R.id.tv_detail)); // 收益明细: today's income, its words apart from what is drawn behind them
        AppStart.settle(1500);
        View detail = AppStart.latestDialog().getWindow().getDecorView();
        AppStart.shot("earn-detail", detail);
        assertTrue(text(detail.findViewById(R.id.mRecyclerView)), text(detail.findViewById(R.id.mRecyclerView)).contains("签到|+10|"));
        for (int id : new int[] {R.id.tv_earn_total, R.id.tv_name}) assertTrue(contrast(detail.findViewById(id)) > 3);

        AppStart.logIn("13900000014");
        ARouter.getInstance().build("/mine/flowerRecord").withString("gold_income_type", IncomeActivity.TAG_MY_INCOME).navigation();
        IncomeActivity others = open(IncomeActivity.class);
        AppStart.settle(1500);
        assertEquals("0", ((TextView) others.findViewById(R.id.tv_my_gold)).getText().toString());
    }

    // Job: the older 我的 page's tasks count what the user did: 去签到 opens the sign-in page, and after signing in the row
    // reads 1/1次 on a grey button; two comments on articles read 2/3次; a post takes 发布第一条动态 away; another user's stay at 0.
    @Test
    public void theTaskListCountsTheUsersOwnSignInCommentsAndPost() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13900000021");
        AppStart.chooseCity("330100");
        WSTMainActivity main = olderMineTab();
        AppStart.shot("mine-tasks", scrolledTo(main.findViewById(R.id.rv_daily_task)).getRootView());
        assertEquals(List.of("完善个人资料 0/1次 去完善", "发布第一条动态 0/1次 去发布"), tasks(main, R.id.rv_newbie_task));
        assertEquals(List.of("每日签到 0/1次 去签到", "评论资讯 0/3次 去评论"), tasks(main, R.id.rv_daily_task));
        AppStart.tap(((RecyclerView) main.findViewById(R.id.rv_daily_task)).getChildAt(0).findViewById(R.id.tv_action));
        ActivitySign sign = open(ActivitySign.class);
        AppStart.settle(1000);
        AppStart.tap(sign.findViewById(R.id.ll_sign_btn));
        AppStart.settle(1500);
        for (String words : List.of("记得带伞", "下午转晴")) { // two comments on an article, as its comment box sends them
            pojo.ReqReplyBean reply = new pojo.ReqReplyBean();
            reply.setNewsId("102");
            reply.setReplyContent(words);
            assertTrue(net.NetManage.getInstance().getApiServer(net.BaseApiServer.class).replyNew(reply).execute().isSuccessful());
        }
        myPost("第一条动态");

        WSTMainActivity again = olderMineTab();
        AppStart.shot("mine-tasks-done", scrolledTo(again.findViewById(R.id.rv_daily_task)).getRootView());
        assertEquals(List.of("完善个人资料 0/1次 去完善"), tasks(again, R.id.rv_newbie_task));
        assertEquals(List.of("每日签到 1/1次 去签到", "评论资讯 2/3次 去评论"), tasks(again, R.id.rv_daily_task));
        RecyclerView daily = again.findViewById(R.id.rv_daily_task);
        assertEquals(R.drawable.bg_round_corner15_gray_havepadding, shadowOf(daily.getChildAt(0).findViewById(R.id.tv_action).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bg_round_corner_orange_15_havepadding, shadowOf(daily.getChildAt(1).findViewById(R.id.tv_action).getBackground()).getCreatedFromResId());

        AppStart.logIn("13900000022");
        WSTMainActivity other = olderMineTab();
        assertEquals(2, tasks(other, R.id.rv_newbie_task).size());
        assertEquals(List.of("每日签到 0/1次 去签到", "评论资讯 0/3次 去评论"), tasks(other, R.id.rv_daily_task));
    }

    /** Each row of a task list on the older 我的 page: its name, count and button's word. */
    private static List<String> tasks(Activity main, int list) {
        ViewGroup rows = main.findViewById(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            out.add(text(row.findViewById(R.id.tv_name)) + " " + text(row.findViewById(R.id.tv_completedNum)) + " " + text(row.findViewById(R.id.tv_action)));
        }
        return out;
    }

    // Job: the wallet (我的钱包 on the older 我的 page) counts the settled order and the invitations' income in cents; each
    // tab lists its records; 订单明细 opens the order list with that order; 开通会员 opens the VIP card page.
    @Test
    public void walletCountsOrdersAndInvitationsAndListsThem() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13900009203");
        MineTest.<Map<String, List<Map<String, Object>>>>store("orders").put(UserManage.getInstance().getUserId(), new CopyOnWriteArrayList<>(List.of(new HashMap<>(Map.of("orderSn", "TB1218001",
                "orderType", "TAOBAO", "goodsName", "保温杯 500ml", "orderStatus", 1, "commission", "3.20", "payPrice", "32.00", "num", 1, "sourceOrderCreateTime", "2026-12-18 10:00:00")))));
        WSTMainActivity main = olderMineTab();
        AppStart.shot("mine-older", main.getWindow().getDecorView());
        View wallet = main.findViewById(R.id.ll_wallet);
        assertTrue(text(wallet).contains("我的钱包") && !wallet.findViewById(R.id.tv_walletnum).isShown()); // no figure that the code never sets
        AppStart.tap(wallet);
        CashIncomeActivity cash = open(CashIncomeActivity.class);
        AppStart.settle(1500);
        AppStart.shot("wallet", cash.getWindow().getDecorView());
        assertEquals("4.3", ((TextView) cash.findViewById(R.id.tv_grand_total)).getText().toString());
        String shop = text(cash.getSupportFragmentManager().getFragments().get(0).requireView());
        assertTrue(shop, shop.contains("累计已结算：3.2元") && shop.contains("购物返佣") && shop.contains("开通会员"));
        AppStart.tap(((com.flyco.tablayout.SlidingTabLayout) cash.findViewById(R.id.slidingTabLayout)).getTitleView(1));
        AppStart.settle(1500);
        String invite = text(cash.getSupportFragmentManager().getFragments().get(1).requireView());
        assertTrue(invite, invite.contains("累计已结算：1.1元") && invite.contains("邀请城东小蛋") && invite.contains("+0.6"));
        AppStart.tap(((com.flyco.tablayout.SlidingTabLayout) cash.findViewById(R.id.slidingTabLayout)).getTitleView(0));
        AppStart.settle(500);
        View shopTab = cash.getSupportFragmentManager().getFragments().get(0).requireView();
        AppStart.tap(shopTab.findViewById(R.id.tv_update));
        assertTrue(page().contains("vip"));
        AppStart.tap(shopTab.findViewById(R.id.tv_order_detail));
        ActivityOrder orders = open(ActivityOrder.class);
        AppStart.settle(1500);
        assertTrue(text(orders.getWindow().getDecorView()), text(orders.getWindow().getDecorView()).contains("保温杯 500ml"));
    }

    // Job: inviting friends first asks to bind WeChat, with the reward for binding; then the posters show to choose one,
    // and the chosen one is shared.
    @Test
    public void inviteAsksToBindWeChatThenSharesTheChosenPoster() throws Exception {
        WSTMainActivity main = mineTab("13900000010");
        View invite = scrolledTo(main.findViewById(R.id.tv_my_account_invite));
        assertTrue("a user who invited no one is asked to", main.findViewById(R.id.tv_my_account_noteam).isShown());
        assertFalse(main.findViewById(R.id.layout_mine_agent).isShown() || main.findViewById(R.id.layout_mine_business).isShown());
        AppStart.tap(invite);
        AppStart.settle(1000);
        assertTrue(AppStart.latestDialog().isShowing());
        assertTrue(text(AppStart.latestDialog().getWindow().getDecorView()).contains("50g"));
        AppStart.tap(((androidx.appcompat.app.AlertDialog) AppStart.latestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        AppStart.settle(1000);
        AppStart.tap(invite);
        AppStart.settle(1500);
        ViewGroup posters = posters();
        assertEquals(2, posters.getChildCount());
        assertTrue(posters.getChildAt(0).isSelected());
        AppStart.tap(posters.getChildAt(1));
        assertTrue(posters.getChildAt(1).isSelected() && !posters.getChildAt(0).isSelected());
        AppStart.shot("invite-posters", AppStart.latestDialog().getWindow().getDecorView());
        shareChosenPoster();
    }

    /** The posters of the poster pop that shows. */
    private static ViewGroup posters() {
        View root = AppStart.latestDialog().getWindow().getDecorView();
        assertTrue(text(root), text(root).contains("选择海报"));
        return row(root);
    }

    private static ViewGroup row(View view) {
        if (view instanceof android.widget.HorizontalScrollView) return (ViewGroup) ((ViewGroup) view).getChildAt(0);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewGroup row = row(((ViewGroup) view).getChildAt(i));
            if (row != null) return row;
        }
        return null;
    }

    /** 分享海报 closes the pop and opens the share choices for the chosen poster. */
    private static void shareChosenPoster() throws Exception {
        android.app.Dialog pop = AppStart.latestDialog();
        AppStart.tap(textView(pop.getWindow().getDecorView(), "分享海报"));
        AppStart.settle(500);
        assertFalse(pop.isShowing());
        View share = AppStart.latestDialog().getWindow().getDecorView();
        assertTrue(text(share), text(share).contains("分享到") && text(share).contains("保存图片"));
    }

    private static View textView(View root, String words) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, words, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    // Job: an agent sees their agent panel on 我的, with their counts and level; it opens their agent page, and 联营人注册邀请
    // shows the registration code.
    @Test
    public void agentSeesTheAgentPanel() throws Exception {
        WSTMainActivity main = mineTab("13900009201");
        View agent = scrolledTo(main.findViewById(R.id.layout_mine_agent));
        AppStart.shot("mine-agent", main.getWindow().getDecorView());
        assertTrue(text(agent), text(agent).contains("区县代理") && text(agent).contains("4|联营人") && text(agent).contains("12|设备"));
        assertFalse(main.findViewById(R.id.layout_mine_business).isShown());
        AppStart.tap(agent);
        assertTrue(page().endsWith("/h5/my-agent"));
        AppStart.tap(main.findViewById(R.id.ll_business_apply));
        AppStart.settle(1000);
        String code = text(AppStart.latestDialog().getWindow().getDecorView());
        assertTrue(code, code.contains("联营人注册邀请") && code.contains("扫码注册"));
    }

    // Job: a shop owner sees their shop panel on 我的 with the day's, week's and month's orders; it opens the shop's admin page.
    @Test
    public void shopOwnerSeesTheShopPanel() throws Exception {
        WSTMainActivity main = mineTab("13900009202");
        View shop = scrolledTo(main.findViewById(R.id.layout_mine_business));
        assertTrue(text(shop), text(shop).contains("2|今日订单") && text(shop).contains("9|本周订单") && text(shop).contains("31|本月订单"));
        assertFalse(main.findViewById(R.id.layout_mine_agent).isShown());
        AppStart.tap(shop);
        assertTrue(page().endsWith("/h5/associate-admin"));
    }

    // Job: 我的 shows the user's invitations (how many, the flowers they brought, the invited users' avatars); 联营推广 opens
    // the invite page, whose group invitation shows its posters each with the group's QR code, and shares the chosen one.
    @Test
    public void invitationsShowAndAGroupPosterCarriesItsCode() throws Exception {
        WSTMainActivity main = mineTab("13900009203");
        View invites = scrolledTo(main.findViewById(R.id.layout_mine_invite));
        AppStart.shot("mine-invites", main.getWindow().getDecorView());
        assertTrue(text(invites), text(invites).contains("2人|邀请人数") && text(invites).contains("40g|邀请奖励"));
        assertFalse(main.findViewById(R.id.tv_my_account_noteam).isShown());
        AppStart.tap(invites);
        chicken.dandanjia.ui.common.ImeH5Activity page = (chicken.dandanjia.ui.common.ImeH5Activity) AppStart.next(main);
        assertTrue(page.getIntent().getStringExtra("url").contains("invite/friends"));
        String qr = AppStart.backend.url() + "/h5/group/join?groupId=31";
        View web = page.findViewById(R.id.webView);
        android.webkit.WebView engine = web instanceof android.webkit.WebView ? (android.webkit.WebView) web : (android.webkit.WebView) ((ViewGroup) web).getChildAt(0);
        shadowOf(engine).getWebViewClient().shouldOverrideUrlLoading(engine, "tt://inviteGroup?inviteUserId=" + UserManage.getInstance().getUserId() + "&groupId=31&qrCodeUrl="
                + android.net.Uri.encode(qr) + "&imgUrl=" + android.net.Uri.encode(AppStart.backend.url() + "/h5/poster/invite-1.png," + AppStart.backend.url() + "/h5/poster/invite-2.png"));
        AppStart.settle(1500);
        ViewGroup posters = posters();
        AppStart.tap(posters.getChildAt(1));
        View chosen = posters.getChildAt(1);
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(chosen.getWidth(), chosen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        chosen.draw(new android.graphics.Canvas(drawn));
        int[] pixels = new int[drawn.getWidth() * drawn.getHeight()];
        drawn.getPixels(pixels, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
        assertEquals(qr, new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(drawn.getWidth(), drawn.getHeight(), pixels)))).getText());
        shareChosenPoster();
    }

    // Job: the profile's phone opens the change-binding screen, which shows the bound phone; its customer service opens the service page.
    @Test
    public void boundPhoneOpensTheChangeScreen() throws Exception {
        AccountInfoActivityNew profile = profile("13900000011");
        AppStart.tap(scrolledTo(profile.findViewById(R.id.tv_phone)));
        ChangeBindPhoneActivity change = open(ChangeBindPhoneActivity.class);
        AppStart.shot("bind-phone", change.getWindow().getDecorView());
        assertEquals("13900000011", ((TextView) change.findViewById(R.id.tv_phone)).getText().toString());
        AppStart.tap(textView(change.getWindow().getDecorView(), "联系客服"));
        assertTrue(page().contains("customer/service"));
    }

    // Job: a picture picked from the album and cropped is uploaded and becomes the user's avatar.
    @Test
    public void pickedAvatarIsUploadedToTheProfile() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AccountInfoActivityNew profile = profile("13900000012");
        AppStart.tap(profile.findViewById(R.id.iv_usericon));
        AppStart.tap(AppStart.latestDialog().findViewById(R.id.selectByGallery));
        var album = shadowOf(profile).getNextStartedActivityForResult();
        shadowOf(profile).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture(new File(app.getExternalFilesDir(null), "lake.png")))));
        var crop = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        picture(new File(android.os.Environment.getExternalStorageDirectory(), "crop_userimage.jpg"));
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, null);
        String avatar = "";
        for (int i = 0; i < 150 && !avatar.startsWith(System.getProperty("oss.pic.host")); i++) { // the upload is slow on a loaded machine
            AppStart.settle(100);
            avatar = String.valueOf(MineTest.<Map<String, Map<String, Object>>>store("profiles").get(UserManage.getInstance().getUserId()).get("headImg"));
        }
        assertTrue(avatar, avatar.startsWith(System.getProperty("oss.pic.host")));
    }

    /** A picture on the device, as the camera or a download leaves it. */
    private static File picture(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** How far a text's colour stands from what its window draws behind it: 1 the same or nothing drawn, 21 black on white. */
    private static double contrast(TextView words) {
        View root = words.getRootView();
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(drawn));
        int[] at = new int[2];
        words.getLocationInWindow(at);
        int behind = drawn.getPixel(at[0] + 1, at[1] + 1);
        return android.graphics.Color.alpha(behind) < 255 ? 1 : androidx.core.graphics.ColorUtils.calculateContrast(words.getCurrentTextColor(), behind);
    }

    /** All the texts under a view, one after another. */
    private static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(text(((ViewGroup) view).getChildAt(i))).append('|');
        return all.toString();
    }
}
