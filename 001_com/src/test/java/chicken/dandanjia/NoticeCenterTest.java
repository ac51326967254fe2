package chicken.dandanjia;

import static chicken.dandanjia.HomeNewsTest.find;
import static chicken.dandanjia.HomeNewsTest.onScreen;
import static chicken.dandanjia.HomeNewsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import chicken.dandanjia.ui.main.WSTMainActivity;

import com.example.module_notice.activity.NoticeActivity;
import com.example.module_notice.activity.NoticeCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The message centre opened from the home title bar, and a message type's notice list. */
@RunWith(RobolectricTestRunner.class)
public class NoticeCenterTest {
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void centreListsTypesAndOpeningOneMarksItRead() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13800000001");
        AppStart.chooseCity("330100");
        Activity main = Robolectric.buildActivity(WSTMainActivity.class).setup().visible().get();
        AppStart.settle(1000);
        AppStart.tap(main.findViewById(R.id.fl_notice_center));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(NoticeCenterActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<NoticeCenterActivity> center = Robolectric.buildActivity(NoticeCenterActivity.class, open).setup().visible();
        AppStart.settle(1500);
        View decor = center.get().getWindow().getDecorView();
        AppStart.shot("notice-center", decor);
        assertTrue("the seed's types are listed", onScreen(find(decor, "评论")) && onScreen(find(decor, "欢迎来到同城社区")));
        View system = row(find(decor, "系统通知"));
        assertEquals("1", ((android.widget.TextView) system.findViewById(R.id.tv_unreadNum)).getText().toString());
        assertTrue(system.findViewById(R.id.tv_unreadNum).isShown());

        AppStart.tap(system);
        AppStart.settle(1000);
        Activity notices = AppStart.next(center.get());
        assertTrue(notices instanceof NoticeActivity);
        AppStart.settle(1000);
        AppStart.shot("notice-list", notices.getWindow().getDecorView());
        assertTrue("its notices are listed", onScreen(find(notices.getWindow().getDecorView(), "欢迎来到同城社区")));

        center.pause().resume();
        AppStart.settle(1000);
        assertTrue(AppStart.backend.calls.contains("POST /v1/egg-message/center/read"));
        assertEquals(View.GONE, row(find(decor, "系统通知")).findViewById(R.id.tv_unreadNum).getVisibility());

        AppStart.tap(row(find(decor, "评论"))); // the comment notices, with the way back in their title bar
        Activity comments = AppStart.next(center.get());
        AppStart.settle(1000);
        AppStart.shot("notice-comments", comments.getWindow().getDecorView());
        AppStart.tap(comments.findViewById(R.id.btnBack));
        assertTrue(comments.isFinishing());
    }
    @Test
    public void topIconsOpenTheirListsAndANoticeOpensItsLink() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13800000002"); // another user: the first test reads the notices unread
        AppStart.chooseCity("330100");
        Activity main = Robolectric.buildActivity(WSTMainActivity.class).setup().visible().get();
        AppStart.settle(1000);
        AppStart.tap(main.findViewById(R.id.fl_notice_center));
        Activity center = AppStart.next(main);
        AppStart.settle(1500);
        View decor = center.getWindow().getDecorView();
        assertTrue("the top icons show", onScreen(find(decor, "赞和评论")) && onScreen(find(decor, "@我")));
        AppStart.tap(row(find(decor, "赞和评论")));
        Intent likes = shadowOf((android.app.Application) androidx.test.core.app.ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(com.example.module_notice.interactive.ActivityNoticeInteractive.class.getName(), likes.getComponent().getClassName());

        AppStart.tap(row(find(decor, "系统通知")));
        AppStart.settle(1000);
        Activity notices = AppStart.next(center);
        AppStart.settle(1000);
        AppStart.tap(row(find(notices.getWindow().getDecorView(), "欢迎来到同城社区")).findViewById(R.id.ll_container));
        Intent link = shadowOf(notices).getNextStartedActivity();
        assertEquals(com.zennerix.module_news.news.NewsDetailActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("102", link.getStringExtra("newsId"));
    }

    @Test
    public void aCommentNoticeWithAnEmptyLinkOpensNothing() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13800000003");
        AppStart.chooseCity("330100");
        String path = "/v1/egg-message/center/type/list";
        var notices = ImPrivateChatTest.routes().get(path);
        ImPrivateChatTest.routes().put(path, r -> java.util.Map.of("list", java.util.List.of(java.util.Map.of("msgType", "54", "nickname", "邻居小王", "content", "拍得真好看",
                "addTime", "2026-12-20 10:00", "readStatus", 0, "linkParam", "", "action", "评论了你的帖子")), "total", 1, "hasNextPage", false));
        try {
            Activity main = Robolectric.buildActivity(WSTMainActivity.class).setup().visible().get();
            AppStart.settle(1000);
            AppStart.tap(main.findViewById(R.id.fl_notice_center));
            Activity center = AppStart.next(main);
            AppStart.settle(1500);
            AppStart.tap(row(find(center.getWindow().getDecorView(), "系统通知")));
            AppStart.settle(1000);
            Activity list = AppStart.next(center);
            AppStart.settle(1000);
            AppStart.tap(row(find(list.getWindow().getDecorView(), "拍得真好看")).findViewById(R.id.ll_container));
            AppStart.settle(500);
            assertTrue(onScreen(find(list.getWindow().getDecorView(), "拍得真好看")));
        } finally {
            ImPrivateChatTest.routes().put(path, notices);
        }
    }

    /** Signs in with the phone's SMS code; the user's id. */
    static String logIn(String phone) throws Exception {
        AppStart.logIn(phone);
        return user.UserManage.getInstance().getUserId();
    }

    /** Starts the app from the launcher as the signed-in user, and opens 消息 by its tab. */
    static Activity messageTab() throws Exception {
        Activity main = AppStart.startToMain();
        AppStart.tap(main.findViewById(R.id.rbtn_message));
        AppStart.settle(1500);
        return main;
    }

    /** Opens a top icon's page (赞和评论, @我, 新增粉丝) from 消息 as a tap does. */
    static Activity openTopIcon(Activity main, String title) {
        AppStart.tap(row(find(main.getWindow().getDecorView(), title)));
        Intent open = shadowOf((android.app.Application) androidx.test.core.app.ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        return Robolectric.buildActivity(AppStart.activityClass(open), open).setup().visible().get();
    }

    /** The unread count that a top icon shows, "" when it shows none. */
    static String unread(Activity main, String title) {
        android.widget.TextView num = row(find(main.getWindow().getDecorView(), title)).findViewById(R.id.tv_unreadNum);
        return num.isShown() ? num.getText().toString() : "";
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void friendsChosenInACommentsPickerSeeTheMentionUnderTheirAtMe() throws Exception {
        AppStart.startBackend();
        String first = logIn("13800000043");
        Activity none = openTopIcon(messageTab(), "@我");
        AppStart.settle(1500);
        AppStart.shot("notice-at-me-empty", none.getWindow().getDecorView());
        assertTrue("the empty list's word", onScreen(find(none.getWindow().getDecorView(), "暂无消息")) && onScreen(none.findViewById(R.id.iv_msg_icon)));

        String second = logIn("13800000046");
        // 9201, 城南代理 of the seed, at Lv3, which may @ friends: the users they follow
        for (String friend : new String[]{first, second}) send("9201", "/v1/egg-user/follow/security/follow", "{\"followUserId\":\"" + friend + "\",\"type\":\"0\"}");
        Activity detail = commentOnArticle("13900009201");
        android.app.Dialog input = AppStart.latestDialog();
        AppStart.tap(input.findViewById(R.id.img_remind_btn)); // 提醒
        Activity picker = AppStart.next(detail);
        AppStart.settle(1500);
        View rows = picker.getWindow().getDecorView();
        AppStart.tap(row(find(rows, "用户" + first)));
        AppStart.tap(row(find(rows, "用户" + second)));
        assertTrue(onScreen(find(rows, "我的关注 · 已选2人")));
        AppStart.shot("comment-friend-picker", rows);
        AppStart.tap(find(rows, "完成"));
        AppStart.settle(500);
        ((android.widget.EditText) input.findViewById(R.id.et_input)).append("一起去吧");
        AppStart.shot("comment-input-friends", input.getWindow().getDecorView());
        AppStart.tap(input.findViewById(R.id.tv_submit));
        AppStart.settle(1500);
        String said = "@用户" + first + " @用户" + second + " 一起去吧";
        assertTrue("the comment is listed under the article, with its friends' names", find(detail.findViewById(R.id.rv_comment), said).isShown());

        for (String friend : new String[]{"13800000043", "13800000046"}) {
            AppStart.logIn(friend);
            Activity main = messageTab();
            assertEquals("1", unread(main, "@我"));
            Activity atMe = openTopIcon(main, "@我");
            AppStart.settle(1500);
            View decor = atMe.getWindow().getDecorView();
            AppStart.shot("notice-at-me", decor);
            View mention = row(find(decor, said));
            assertTrue(onScreen(find(mention, "城南代理 在评论中@了你")));
            assertTrue(!onScreen(find(decor, "暂无消息")));
        }
    }

    /**
     * Signs in, starts the app from the launcher and opens 我的, which loads the user's info with the privileges of their
     * level; then a 首页 article and its comment box (the latest dialog). The article's screen.
     */
    static Activity commentOnArticle(String phone) throws Exception {
        AppStart.logIn(phone);
        Activity main = AppStart.startToMain();
        AppStart.tap(main.findViewById(R.id.rbtn_my_account));
        AppStart.settle(1500);
        AppStart.tap(main.findViewById(R.id.rbtn_news));
        AppStart.settle(1500);
        AppStart.tap(row(find(main.getWindow().getDecorView(), "老城区菜市场改造完成，下月重新开业"))); // an article the other tests leave uncommented
        Activity detail = AppStart.next(main);
        AppStart.settle(1500);
        NewsJobsTest.loaded(detail);
        AppStart.tap(detail.findViewById(R.id.tv_reply));
        return detail;
    }

    /** The user's new post in Hangzhou with this title, as the editor publishes it; its id. */
    static String publish(String userId, String title) throws Exception {
        return com.google.gson.JsonParser.parseString(send(userId, "/v1/news/security/publish/save", "{\"title\":\"" + title + "\",\"areaCode\":\"330100\"}"))
                .getAsJsonObject().getAsJsonObject("result").getAsJsonObject("forumPost").get("id").getAsString();
    }

    /** Sends a request of the given user to the stand-in, as the app does (its user in the header). */
    static String send(String userId, String path, String json) throws Exception {
        return java.net.http.HttpClient.newHttpClient().send(java.net.http.HttpRequest.newBuilder(java.net.URI.create(AppStart.backend.url() + path))
                .header("Content-Type", "application/json").header("userId", userId).POST(java.net.http.HttpRequest.BodyPublishers.ofString(json)).build(),
                java.net.http.HttpResponse.BodyHandlers.ofString()).body();
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void othersLikesCommentsAndFollowsAreCountedUntilReadAndListed() throws Exception {
        AppStart.startBackend();
        String author = logIn("13800000041");
        String postId = publish(author, "湖边的樱花开了");
        String later = logIn("13800000045");
        String other = logIn("13800000042");
        send(other, "/v1/news/reply/security/add", "{\"newsId\":\"" + postId + "\",\"type\":\"3\",\"userNickname\":\"邻居小王\",\"replyContent\":\"拍得真好看\"}");
        send(other, "/v1/news/security/action/new/like", "{\"postId\":\"" + postId + "\"}");
        for (String fan : new String[]{other, later}) send(fan, "/v1/egg-user/follow/security/follow", "{\"followUserId\":\"" + author + "\",\"type\":\"0\"}");

        AppStart.logIn("13800000041");
        Activity main = messageTab();
        AppStart.shot("notice-top-counts", main.getWindow().getDecorView());
        assertEquals("2", unread(main, "赞和评论")); // the comment and the like
        assertEquals("2", unread(main, "新增粉丝"));
        Activity list = openTopIcon(main, "赞和评论");
        AppStart.settle(1500);
        View decor = list.getWindow().getDecorView();
        AppStart.shot("notice-likes-and-comments", decor);
        View comment = row(find(decor, "拍得真好看"));
        assertTrue(onScreen(find(comment, "评论了你的帖子")));
        assertTrue("the commenter's name", onScreen(find(comment, "邻居小王")));
        assertTrue("the like", onScreen(find(decor, "赞了你的帖子")));
        openTopIcon(main, "新增粉丝"); // the fans page opens, and they are read
        AppStart.settle(1000);

        send(later, "/v1/news/security/action/new/like", "{\"postId\":\"" + postId + "\"}"); // a like after the read
        main = messageTab();
        assertEquals("1", unread(main, "赞和评论"));
        assertEquals("", unread(main, "新增粉丝"));
    }
}
