package chicken.dandanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import chicken.dandanjia.ui.main.WSTMainActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.module_community.R;
import com.zennerix.module_community.fragment.FragmentRecommend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The circle tab lists the city's posts and takes likes; a post's detail shows its text and takes comments; users publish posts. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp") // a phone's screen: the circle header leaves the list room below it
public class CommunityTest {
    private WSTMainActivity main;

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text) && view.isShown()) return true;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    @Before
    public void logIn() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13800000003");
        AppStart.chooseCity("330100");
    }

    private FragmentRecommend circle() throws Exception {
        main = Robolectric.buildActivity(WSTMainActivity.class).setup().visible().get();
        AppStart.tap(main.findViewById(chicken.dandanjia.R.id.rbtn_circle));
        AppStart.settle(2500);
        for (Fragment f : main.getSupportFragmentManager().findFragmentByTag("circle").getChildFragmentManager().getFragments())
            if (f instanceof FragmentRecommend) return (FragmentRecommend) f;
        throw new AssertionError("no recommended list");
    }

    @Test
    public void circleTabListsTheCitysPosts() throws Exception {
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (pojo.PostInfoBean post : circle().getAdapter().getData()) titles.add(post.getTitle());
        AppStart.shot("community-circle", main.getWindow().getDecorView());
        assertTrue(titles.containsAll(java.util.List.of("周末去哪儿玩", "新开的面馆味道不错", "明早六点湖边晨跑")));
    }

    @Test
    public void postDetailShowsThePostsTextAndItsSharesLinkToItsPage() throws Exception {
        String link = " " + AppStart.backend.url() + "/h5/post/202?postId=202&"; // the link's text: the post's text, its page, the city
        AppStart.tap(row("新开的面馆味道不错", R.id.ll_share).findViewById(R.id.ll_share)); // the row's share, to WeChat
        tapText(AppStart.latestDialog().getWindow().getDecorView(), "微信");
        assertTrue(com.umeng.socialize.ShareAction.lastText, com.umeng.socialize.ShareAction.lastText.contains(link));
        com.umeng.socialize.ShareAction.lastText = null;
        Activity detail = openPost("新开的面馆味道不错");
        assertTrue(shows(detail.getWindow().getDecorView(), "片儿川很正宗"));
        AppStart.tap(detail.findViewById(R.id.iv_share)); // the page's share, to WeChat
        AppStart.shot("community-post-share", AppStart.latestDialog().getWindow().getDecorView());
        tapText(AppStart.latestDialog().getWindow().getDecorView(), "微信");
        assertTrue(com.umeng.socialize.ShareAction.lastText, com.umeng.socialize.ShareAction.lastText.contains(link));
    }

    @Test
    public void authorsEditFromThePostMenuChangesThePost() throws Exception {
        String id = com.google.gson.JsonParser.parseString(NoticeCenterTest.send(user.UserManage.getInstance().getUserId(), "/v1/news/security/publish/save",
                "{\"title\":\"桥边的早餐铺\",\"textField\":\"豆浆油条\",\"areaCode\":\"330100\",\"topicBean\":{\"id\":41}}")).getAsJsonObject().getAsJsonObject("result").getAsJsonObject("forumPost").get("id").getAsString();
        Activity detail = openPost("桥边的早餐铺");
        AppStart.tap(detail.findViewById(R.id.iv_community_title_share));
        tapText(AppStart.latestDialog().getWindow().getDecorView(), "编辑");
        Activity edit = AppStart.next(detail);
        AppStart.settle(1500);
        assertEquals("豆浆油条", ((TextView) edit.findViewById(R.id.edit_content)).getText().toString());
        ((TextView) edit.findViewById(R.id.edit_content)).setText("豆浆油条和小笼包");
        AppStart.tap(edit.findViewById(R.id.btn_publish));
        AppStart.settleUntil(edit::isFinishing, 15000);
        ARouter.getInstance().build("/community/postDetail").withString("postId", id).navigation(); // the same post (its id), changed
        Activity again = AppStart.next(edit);
        AppStart.settle(2000);
        assertTrue(shows(again.getWindow().getDecorView(), "豆浆油条和小笼包"));
    }

    /** The circle list's row of the post with the given title, scrolled to by a finger until its top and its text are in view, clear of the float publish button. */
    private View row(String title) throws Exception {
        return row(title, R.id.tv_content);
    }

    /** The row, scrolled to until its top and the given part of it are in view, clear of the float publish button. */
    private View row(String title, int part) throws Exception {
        androidx.recyclerview.widget.RecyclerView rows = circle().getView().findViewById(R.id.rv_post);
        for (int n = 0; n < 40; n++, dragUp(rows)) {
            for (int i = 0; i < rows.getChildCount(); i++) { // not the header, whose hot-post banner shows titles too
                View row = rows.getChildAt(i);
                if (row.findViewById(R.id.banner_post_header) != null || !shows(row, title)) continue;
                android.graphics.Rect list = new android.graphics.Rect(), text = new android.graphics.Rect(), top = new android.graphics.Rect();
                android.graphics.Rect button = new android.graphics.Rect();
                rows.getGlobalVisibleRect(list);
                boolean seen = row.findViewById(part).getGlobalVisibleRect(text);
                row.getGlobalVisibleRect(top);
                ((ViewGroup) main.findViewById(R.id.ll_container)).getChildAt(0).getGlobalVisibleRect(button);
                if (seen && list.contains(text) && text.height() == row.findViewById(part).getHeight() && row.getTop() >= 0 && top.top >= list.top
                        && !android.graphics.Rect.intersects(text, button)) return row;
            }
        }
        throw new AssertionError("no row shows " + title);
    }

    /** A finger drawn 150px up the list, held before it lifts so that the list does not fling on. */
    static void dragUp(View list) {
        android.graphics.Rect seen = new android.graphics.Rect();
        list.getGlobalVisibleRect(seen);
        int x = seen.centerX(), y = seen.bottom - 20;
        long t = android.os.SystemClock.uptimeMillis();
        View root = list.getRootView();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int d = 10; d <= 150; d += 10) root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + d * 10, android.view.MotionEvent.ACTION_MOVE, x, y - d, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 2500, android.view.MotionEvent.ACTION_MOVE, x, y - 150, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 2500, android.view.MotionEvent.ACTION_UP, x, y - 150, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Opens a post as a user does: taps its text in the circle's list (its topic and title open the topic). */
    private Activity openPost(String title) throws Exception {
        AppStart.tap(row(title).findViewById(R.id.tv_content));
        Activity detail = AppStart.next(main);
        AppStart.settle(2000);
        return detail;
    }

    @Test
    public void activityPostShowsItsLabelledTitleWithoutTheCommentBar() throws Exception {
        View row = row("元宵灯会亲子报名");
        AppStart.shot("community-activity-post", row); // the last row, at the bottom of the screen
        TextView title = row.findViewById(R.id.tv_title);
        assertTrue(title.isShown() && title.getText().toString().equals("活动 元宵灯会亲子报名"));
        assertTrue(!row.findViewById(R.id.ll_comments_root).isShown());
    }

    @Test
    public void activityPostsTextOpensItsPageWithTitleTimePlaceAndContent() throws Exception {
        Activity page = AppStart.next(openPost("元宵灯会亲子报名")); // the post's detail hands it over to the activity post's page
        AppStart.settle(2000);
        AppStart.shot("community-activity-post-page", page.getWindow().getDecorView());
        for (String shown : java.util.List.of("元宵灯会亲子报名", "12-17 19:00", "杭州市")) assertTrue(shown, shows(page.getWindow().getDecorView(), shown));
        ViewGroup content = page.findViewById(R.id.webView);
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue(content.getGlobalVisibleRect(seen) && seen.height() > 300);
        assertTrue(shadowOf((android.webkit.WebView) content.getChildAt(0)).getLastLoadDataWithBaseURL().data.contains("带孩子一起做花灯"));
        AppStart.tap(page.findViewById(chicken.dandanjia.R.id.iv_title_back));
        assertTrue(page.isFinishing());
    }

    @Test
    public void postsPicturesShowInTheirCircleRows() throws Exception {
        String one = "{\"imgUrl\":\"/h5/img/post/lake.png\"}", three = one + ",{\"imgUrl\":\"/h5/img/post/bridge.png\"},{\"imgUrl\":\"/h5/img/post/tower.png\"}";
        for (String[] post : new String[][]{{"断桥残雪", one}, {"湖上三景", three}}) NoticeCenterTest.send(user.UserManage.getInstance().getUserId(), "/v1/news/security/publish/save",
                "{\"title\":\"" + post[0] + "\",\"textField\":\"今早拍的\",\"areaCode\":\"330100\",\"topicBean\":{\"id\":42},\"postImgList\":[" + post[1] + "]}");
        android.widget.ImageView picture = row("断桥残雪", R.id.iv_image).findViewById(R.id.iv_image);
        AppStart.settleUntil(() -> picture.getDrawable() != null, 5000);
        AppStart.shot("community-row-one-picture", main.getWindow().getDecorView());
        float dp = picture.getResources().getDisplayMetrics().density;
        assertTrue(picture.isShown() && picture.getDrawable() != null && picture.getWidth() == Math.round(200 * dp));
        ViewGroup pictures = row("湖上三景", R.id.rv_images).findViewById(R.id.rv_images);
        AppStart.settleUntil(() -> pictures.getChildCount() == 3 && ((android.widget.ImageView) ((ViewGroup) pictures.getChildAt(2)).getChildAt(0)).getDrawable() != null, 5000);
        AppStart.shot("community-row-three-pictures", main.getWindow().getDecorView());
        assertEquals(3, pictures.getChildCount());
        for (int i = 0; i < 3; i++) {
            View cell = pictures.getChildAt(i);
            assertTrue(cell.isShown() && cell.getWidth() > 90 * dp && cell.getHeight() == pictures.getChildAt(0).getHeight()); // side by side, lined up
            assertTrue(((android.widget.ImageView) ((ViewGroup) cell).getChildAt(0)).getDrawable() != null);
        }
    }

    @Test
    public void longPostsTextExpandsByItsFullTextLink() throws Exception {
        String text = "湖边新开了一家旧书店，店里有很多老杂志和绝版的连环画，老板是个爱聊天的大叔，泡一壶茶可以坐一下午。周末还有读书会，欢迎大家一起来，地址在北山街口，公交站旁边就是。";
        NoticeCenterTest.send(user.UserManage.getInstance().getUserId(), "/v1/news/security/publish/save",
                "{\"title\":\"湖边的旧书店\",\"textField\":\"" + text + "\",\"areaCode\":\"330100\",\"topicBean\":{\"id\":43},\"postImgList\":[{\"imgUrl\":\"/h5/img/post/books.png\"}]}");
        // With one picture: its row takes its text's links; the row of a post with none or several sends their taps to the post.
        TextView content = row("湖边的旧书店").findViewById(R.id.tv_content);
        assertTrue(content.getText().toString().endsWith("...全文"));
        tapWords(content, "全文");
        AppStart.shot("community-long-post", main.getWindow().getDecorView());
        assertEquals(text + " 收起", content.getText().toString());
        assertTrue(content.getLayout().getLineCount() > 2 && content.getLayout().getHeight() <= content.getHeight()); // all its lines shown
        assertEquals(null, shadowOf(main).getNextStartedActivity()); // the link's tap opens no post
    }

    /** A finger on the given words of a text, where they are drawn (a link in the text), as AppStart.tap's finger. */
    static void tapWords(TextView text, String words) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        android.text.Layout layout = text.getLayout();
        int at = text.getText().toString().lastIndexOf(words), line = layout.getLineForOffset(at);
        int[] window = new int[2];
        text.getLocationInWindow(window);
        float x = window[0] + text.getTotalPaddingLeft() + (layout.getPrimaryHorizontal(at) + layout.getLineRight(line)) / 2;
        float y = window[1] + text.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        text.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        text.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    @Test
    public void commentTypedInPostDetailShowsUnderThePost() throws Exception {
        Activity detail = openPost("新开的面馆味道不错");
        AppStart.tap(detail.findViewById(R.id.tv_reply));
        android.app.Dialog input = AppStart.latestDialog();
        ((TextView) input.findViewById(R.id.et_input)).setText("周末去尝尝");
        AppStart.tap(input.findViewById(R.id.tv_submit));
        AppStart.settle(2000);
        AppStart.shot("community-post-detail", detail.getWindow().getDecorView());
        assertTrue(!detail.findViewById(R.id.grain_view).isShown()); // a post that gives no grain for reading
        assertTrue(shows(detail.getWindow().getDecorView(), "周末去尝尝"));
        assertTrue(!shows(detail.getWindow().getDecorView(), "还没有人评论")); // the guide of a post with no comments has gone
    }

    @Test
    public void belowTheLevelToMentionTheLevelIsToldAndAPictureGoesWithTheComment() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity detail = NoticeCenterTest.commentOnArticle("13900009202"); // 城北小店 of the seed, at Lv2: pictures in comments, not yet @
        android.app.Dialog input = AppStart.latestDialog();
        AppStart.tap(input.findViewById(R.id.img_remind_btn));
        AppStart.settle(1000);
        View level = AppStart.latestDialog().getWindow().getDecorView();
        assertTrue(shows(level, "升级至Lv3可使用@好友的功能哦！"));
        tapText(level, "我知道了");
        AppStart.tap(input.findViewById(R.id.img_image_btn));
        android.content.Intent album = shadowOf(detail).getNextStartedActivityForResult().intent; // the user picks a picture there
        shadowOf(detail).receiveResult(album, Activity.RESULT_OK, new android.content.Intent().putStringArrayListExtra("RESULT", new java.util.ArrayList<>(java.util.List.of(picture("noodles.png").getPath()))));
        AppStart.settleUntil(() -> input.findViewById(R.id.img_replay).isShown(), 15000); // uploaded, it shows in the box
        AppStart.shot("comment-input-picture", input.getWindow().getDecorView()); // the first frame starts the picture's fade-in
        AppStart.settle(1000);
        AppStart.shot("comment-input-picture", input.getWindow().getDecorView());
        AppStart.tap(input.findViewById(R.id.tv_submit));
        AppStart.settle(1500);
        assertTrue(shows(detail.findViewById(R.id.rv_comment), "[图片]"));
    }

    /** Writes a comment under the post as a user does: the reply button, the input, the send button. */
    private static void comment(Activity detail, String text) throws Exception {
        AppStart.tap(detail.findViewById(R.id.tv_reply));
        android.app.Dialog input = AppStart.latestDialog();
        ((TextView) input.findViewById(R.id.et_input)).setText(text);
        AppStart.tap(input.findViewById(R.id.tv_submit));
        AppStart.settle(2000);
    }

    /** The row of the post's comment that shows the given text, scrolled into view as a user does. */
    private static View commentRow(Activity detail, String text) {
        ViewGroup rows = detail.findViewById(R.id.rv_comment);
        for (int i = 0; i < rows.getChildCount(); i++)
            if (shows(rows.getChildAt(i), text)) {
                View row = rows.getChildAt(i);
                row.requestRectangleOnScreen(new android.graphics.Rect(0, 0, row.getWidth(), row.getHeight()), true);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return row;
            }
        throw new AssertionError("no comment shows " + text);
    }

    @Test
    public void commentWithNoLikesTakesALikeInThePostAndInItsReplies() throws Exception {
        Activity detail = openPost("明早六点湖边晨跑");
        comment(detail, "几点集合");
        comment(detail, "我也来");
        AppStart.tap(commentRow(detail, "几点集合").findViewById(R.id.tv_reply_like)); // no likes yet: a picture and no count
        AppStart.settle(1000);
        assertEquals("1", ((TextView) commentRow(detail, "几点集合").findViewById(R.id.tv_reply_like)).getText().toString());
        AppStart.tap(commentRow(detail, "我也来").findViewById(R.id.tv_reply_content)); // its text opens its replies
        Activity replies = AppStart.next(detail);
        AppStart.settle(1000);
        TextView like = ((ViewGroup) replies.findViewById(R.id.rv_reply_reply)).getChildAt(0).findViewById(R.id.tv_reply_like);
        AppStart.shot("community-reply-detail", replies.getWindow().getDecorView());
        AppStart.tap(like);
        AppStart.settle(1000);
        like = ((ViewGroup) replies.findViewById(R.id.rv_reply_reply)).getChildAt(0).findViewById(R.id.tv_reply_like);
        assertEquals("1", like.getText().toString());
    }

    /** Taps the item of a dialog or screen that shows the given text. */
    private static void tapText(View root, String text) {
        shadowOf(android.os.Looper.getMainLooper()).idle(); // laid out
        for (View v = find(root, text); v != null; v = (View) v.getParent())
            if (v.hasOnClickListeners()) {
                AppStart.tap(v);
                return;
            }
        throw new AssertionError("nothing to tap shows " + text);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void postMenuCollectsThePost() throws Exception {
        Activity detail = openPost("周末去哪儿玩");
        AppStart.tap(detail.findViewById(R.id.iv_community_title_share));
        tapText(AppStart.latestDialog().getWindow().getDecorView(), "收藏");
        AppStart.settle(1000);
        detail = openPost("周末去哪儿玩"); // opened again, the menu shows it collected
        AppStart.tap(detail.findViewById(R.id.iv_community_title_share));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View collect = find(AppStart.latestDialog().getWindow().getDecorView(), "收藏");
        android.widget.ImageView icon = ((View) collect.getParent()).findViewById(chicken.dandanjia.R.id.iv_share_icon);
        assertEquals(R.drawable.ic_collect_orange_small, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void postMenuReportsThePostWithAReason() throws Exception {
        Activity detail = openPost("新开的面馆味道不错");
        AppStart.shot("community-post-detail-bar", detail.getWindow().getDecorView());
        AppStart.tap(detail.findViewById(R.id.iv_community_title_share));
        tapText(AppStart.latestDialog().getWindow().getDecorView(), "举报");
        Activity report = AppStart.next(detail);
        AppStart.settle(500);
        AppStart.shot("community-report", report.getWindow().getDecorView());
        tapText(report.getWindow().getDecorView(), "广告");
        ((TextView) report.findViewById(chicken.dandanjia.R.id.et_input)).setText("店家发的广告");
        AppStart.tap(report.findViewById(chicken.dandanjia.R.id.tv_confirm));
        AppStart.settleUntil(report::isFinishing, 15000); // the report is answered in the background
        assertEquals("举报成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
    }

    @Test
    public void likeInPostDetailListsTheLiker() throws Exception {
        Activity detail = openPost("明早六点湖边晨跑");
        AppStart.tap(detail.findViewById(R.id.tv_like_action));
        AppStart.settle(1000);
        assertTrue(shows(detail.getWindow().getDecorView(), "感谢点赞"));
        detail = openPost("明早六点湖边晨跑"); // opened again, the like detail comes from the server
        assertTrue(shows(detail.getWindow().getDecorView(), "已有1人赞赏楼主"));
    }

    @Test
    public void readingAPromotedPostGrantsItsGrainOnce() throws Exception {
        AppStart.logIn("13800000033"); // a reader who has not read it yet (other tests' readers stay in the store)
        Activity detail = openPost("湖滨新春市集开张");
        TextView grain = (TextView) ((ViewGroup) detail.findViewById(R.id.grain_view)).getChildAt(1); // its title: 浏览15s, counting down
        AppStart.settleUntil(() -> grain.getText().toString().startsWith("浏览"), 60000); // the post loads, then counts down
        assertTrue(grain.getText().toString(), grain.getText().toString().startsWith("浏览"));
        String shown = grain.getText().toString();
        AppStart.settleUntil(() -> !grain.getText().toString().equals(shown), 5000); // a tick: the next is due a second after it
        // On a device each tick takes some time, so the last one comes before the end: here one is half a second late, and the rest after it.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(1500));
        AppStart.settleUntil(() -> grain.getText().toString().equals("已领取"), 60000); // the grant is answered in the background
        assertEquals("已领取", grain.getText().toString());
        detail = openPost("湖滨新春市集开张");
        assertTrue(shows(detail.findViewById(R.id.grain_view), "已领取"));
    }

    @Test
    public void forumListOpensAForumWithItsPosts() throws Exception {
        ARouter.getInstance().build("/community/forum/list").navigation(); // no tap leads here: its one link, ForumAdapter's 全部版块, is never built
        Activity forums = AppStart.next(Robolectric.buildActivity(Activity.class).get());
        AppStart.settle(1500);
        AppStart.shot("community-forum-list", forums.getWindow().getDecorView());
        tapText(forums.getWindow().getDecorView(), "美食");
        Activity forum = AppStart.next(forums);
        AppStart.settle(2000);
        AppStart.shot("community-forum-page", forum.getWindow().getDecorView());
        android.widget.ImageView share = forum.findViewById(R.id.iv_rightbtn); // the title bar's share button, top right
        assertTrue(share.isShown() && share.getDrawable() != null);
        AppStart.tap(share); // straight to WeChat, through the share SDK: its link is the forum's page (32, 美食's id)
        assertTrue(com.umeng.socialize.ShareAction.lastText, com.umeng.socialize.ShareAction.lastText.contains(" " + AppStart.backend.url() + "/h5/forum/32?forumId=32&"));
        assertTrue(shows(forum.getWindow().getDecorView(), "好吃的都在这里"));
        assertTrue(shows(forum.getWindow().getDecorView(), "新开的面馆味道不错"));
        assertTrue(!shows(forum.getWindow().getDecorView(), "明早六点湖边晨跑"));
    }

    @Test
    public void topicOfAPostOpensTheTopicsPosts() throws Exception {
        TextView topicOfRow = row("周末去哪儿玩").findViewById(R.id.tv_topic);
        assertTrue(topicOfRow.isShown() && topicOfRow.getText().toString().equals("#带娃去哪儿#"));
        AppStart.tap(topicOfRow);
        Activity topic = AppStart.next(main);
        AppStart.settle(2000);
        AppStart.shot("community-topic-page", topic.getWindow().getDecorView());
        assertTrue(shows(topic.getWindow().getDecorView(), "#带娃去哪儿#"));
        assertTrue(shows(topic.getWindow().getDecorView(), "周末去哪儿玩"));
        assertTrue(!shows(topic.getWindow().getDecorView(), "新开的面馆味道不错"));
        AppStart.tap(topic.findViewById(R.id.ll_bottom_share)); // straight to WeChat: its link is the topic's page (41, 带娃去哪儿's id)
        assertTrue(com.umeng.socialize.ShareAction.lastText, com.umeng.socialize.ShareAction.lastText.contains(" " + AppStart.backend.url() + "/h5/topic/41?topicId=41&"));
    }

    @Test
    public void hotPostBannerOpensTheRanking() throws Exception {
        View banner = circle().getView().findViewById(R.id.banner_post_header);
        // It turns its pages by itself every 2s, in its pager's frames, and a touch in a turn's first moments catches the
        // page instead of tapping it: as a user would, the finger taps again, a second later (off the turns' beat), when a
        // tap only caught the page.
        frames(((ViewGroup) banner).getChildAt(0));
        for (int i = 0; i < 3 && shadowOf(main).peekNextStartedActivity() == null; i++) {
            AppStart.tap(banner);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        }
        Activity ranking = AppStart.next(main);
        AppStart.settle(2000);
        AppStart.shot("community-hot-posts", ranking.getWindow().getDecorView());
        assertTrue(shows(ranking.getWindow().getDecorView(), "杭州一周热门"));
        // other tests' likes and comments may rank other posts above it: the finger draws the list up to it
        for (int n = 0; n < 20 && !shows(ranking.getWindow().getDecorView(), "片儿川很正宗"); n++) dragUp(ranking.findViewById(R.id.rv_comment_mannage_replay));
        assertTrue(shows(ranking.getWindow().getDecorView(), "片儿川很正宗"));
    }

    @Test
    public void followTabRecommendsAuthorsToFollow() throws Exception {
        AppStart.logIn("13800000033"); // follows no one yet
        circle();
        tapTab("关注");
        View follow = main.findViewById(R.id.rv_head_follow);
        AppStart.shot("community-follow-tab", main.getWindow().getDecorView());
        assertTrue(shows(follow, "用户9002"));
        tapText(follow, "关注");
        AppStart.settle(1000);
        assertTrue(shows(follow, "已关注"));
    }

    @Test
    public void placeChoiceAsksForLocationThenListsNearbyPlaces() throws Exception {
        location.LocationManage.getInstance().saveLocationData(new com.amap.api.location.AMapLocation("gps") {{ setLatitude(30.27); setLongitude(120.15); }});
        ARouter.getInstance().build("/community/invitation/edit").navigation();
        Activity edit = AppStart.next(Robolectric.buildActivity(Activity.class).get());
        AppStart.settle(1500);
        AppStart.tap(edit.findViewById(R.id.location_layout));
        Activity ask = AppStart.next(edit); // the permission library's screen asks
        AppStart.settle(500);
        AppStart.shot("community-location-permission", ask.getWindow().getDecorView());
        shadowOf(ask).getNextStartedActivity(); // the system's permission dialog
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        shadowOf(ask.getApplication()).grantPermissions(request.requestedPermissions); // the user allows
        int[] granted = new int[request.requestedPermissions.length];
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        AppStart.settle(1000);
        org.greenrobot.eventbus.EventBus.getDefault().post(new location.LocationEventBus.OnLocationSuccess()); // the device's fix, as the location listener hands it over
        AppStart.settle(500);
        Activity places = AppStart.next(ask);
        AppStart.settle(1500);
        AppStart.shot("community-location-list", places.getWindow().getDecorView());
        assertTrue(shows(places.getWindow().getDecorView(), "武林广场"));
    }

    @Test
    public void commentManagerAddsSeveralCommentsToAPost() throws Exception {
        ARouter.getInstance().build("/community/commentManage").withString("postId", "203").navigation();
        Activity manager = AppStart.next(Robolectric.buildActivity(Activity.class).get());
        AppStart.settle(500);
        androidx.recyclerview.widget.RecyclerView rows = manager.findViewById(R.id.rv_comment_mannage_replay);
        ((TextView) rows.getChildAt(1).findViewById(R.id.et_comment_manage_input)).setText("算我一个");
        AppStart.shot("community-comment-manager", manager.getWindow().getDecorView());
        AppStart.tap(manager.findViewById(R.id.btn_comment_manage_save));
        AppStart.settle(1500);
        assertTrue(manager.isFinishing());
        ARouter.getInstance().build("/community/postDetail").withString("postId", "203").navigation();
        Activity detail = AppStart.next(Robolectric.buildActivity(Activity.class).get());
        AppStart.settle(2000);
        assertTrue(shows(detail.getWindow().getDecorView(), "算我一个"));
    }

    @Test
    public void publishedPostWithAPictureTopsTheCircleUntilItsAuthorDeletesIt() throws Exception {
        java.io.File picture = picture("lake.png");
        ARouter.getInstance().build("/community/invitation/edit")
                .withStringArrayList("intent_pic_list", new java.util.ArrayList<>(java.util.List.of(picture.getPath()))).navigation();
        com.amap.api.location.AMapLocation fix = new com.amap.api.location.AMapLocation("gps"); // the device's fix, as AppStart.launch hands it over
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        location.LocationManage.getInstance().saveLocationData(fix);
        Activity edit = AppStart.next(Robolectric.buildActivity(Activity.class).get());
        AppStart.settle(2000);
        assertEquals("武林广场", ((TextView) edit.findViewById(R.id.tv_location)).getText().toString()); // the nearest place
        ((TextView) edit.findViewById(R.id.edit_content)).setText("");
        AppStart.tap(edit.findViewById(R.id.btn_publish)); // no text: nothing is sent
        ((TextView) edit.findViewById(R.id.edit_title)).setText("湖边的晚霞");
        ((TextView) edit.findViewById(R.id.edit_content)).setText("今天傍晚拍的");
        AppStart.tap(edit.findViewById(R.id.btn_publish));
        AppStart.settle(2500);
        pojo.PostInfoBean post = circle().getAdapter().getData().get(0);
        assertEquals("湖边的晚霞", post.getTitle());
        String url = post.getPostImgList().get(0).getImgUrl();
        assertEquals(picture.length(), AppStart.backend.files.get(new java.net.URL(url).getPath()).length);
        Activity detail = openPost("湖边的晚霞"); // its author deletes it from its menu
        AppStart.tap(detail.findViewById(R.id.iv_community_title_share));
        tapText(AppStart.latestDialog().getWindow().getDecorView(), "删除");
        AppStart.settle(1500);
        assertTrue(detail.isFinishing());
        assertTrue(circle().getAdapter().getData().stream().noneMatch(p -> "湖边的晚霞".equals(p.getTitle())));
    }

    /** A picture in the app's files, as the album hands it over. */
    private static java.io.File picture(String name) throws Exception {
        java.io.File picture = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xff3f8cff);
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    /** Taps a tab of the circle's tab strip; the frames take the pager to its page. */
    private void tapTab(String tab) throws Exception {
        frames(main.findViewById(R.id.viewpager));
        tapText(main.findViewById(R.id.slidingTabLayout), tab);
        AppStart.settle(2000);
    }

    /**
     * Robolectric draws no frames, and a pager's scroll to a page goes on only in its frames' computeScroll: this runs
     * it every 16ms while the pager is shown, as a device's frames do.
     */
    private static void frames(View pager) {
        android.os.Handler looper = new android.os.Handler(android.os.Looper.getMainLooper());
        looper.post(new Runnable() {
            @Override
            public void run() {
                pager.computeScroll();
                if (pager.isAttachedToWindow()) looper.postDelayed(this, 16);
            }
        });
    }

    /** The page of the circle's pager at the given tab, as its tab strip shows it. */
    private View page(int tab) {
        androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.viewpager);
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    @Test
    public void pullAfterAFollowShowsTheFollowedUsersPostsUnderFollow() throws Exception {
        AppStart.logIn("13800000034"); // follows no one yet
        circle();
        tapTab("关注");
        View row = find(page(1), "用户9001"); // the recommended author's own row, wherever the list puts it
        while (find(row, "关注") == null) row = (View) row.getParent();
        tapText(row, "关注");
        AppStart.settle(1000);
        View circle = main.findViewById(R.id.refrashLayout); // pulled down as a finger does
        long t = android.os.SystemClock.uptimeMillis();
        circle.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 180, 400, 0));
        for (int y = 420; y <= 900; y += 20) circle.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_MOVE, 180, y, 0));
        circle.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 180, 900, 0));
        AppStart.settle(3000);
        AppStart.shot("community-circle-followed", main.getWindow().getDecorView());
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(shows(page(1), "周末去哪儿玩"));
        FragmentRecommend followed = (FragmentRecommend) ((androidx.fragment.app.FragmentPagerAdapter) ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.viewpager)).getAdapter()).getItem(1);
        assertEquals(1, followed.getAdapter().getData().size()); // 用户9001's post alone
    }

    @Test
    public void followGuideOpensTheRecommendedFollows() throws Exception {
        AppStart.logIn("13800000035");
        net.NetManage.getInstance().getApiServer(net.BaseApiServer.class).setUserFollow(new com.melnonex.api.pojo.sign.FollowParam("9001", "0")).execute(); // followed from 9001's page
        circle();
        tapTab("关注");
        tapText(page(1), "推荐关注");
        Activity follows = AppStart.next(main);
        AppStart.settle(2000);
        AppStart.shot("community-recommend-follow", follows.getWindow().getDecorView());
        assertTrue(shows(follows.findViewById(R.id.rv_follow), "用户9002"));
        assertTrue(!shows(follows.findViewById(R.id.rv_follow), "用户9001"));

        // the session ends (signed out on another phone): the list's next load fails, and its refresh ends
        java.net.http.HttpClient.newHttpClient().send(java.net.http.HttpRequest.newBuilder(java.net.URI.create(AppStart.backend.url() + "/v1/egg-user/login/security/exitLogin"))
                .header("accessToken", com.zennerix.framework.cache.CacheManager.getString("accessToken")).POST(java.net.http.HttpRequest.BodyPublishers.noBody()).build(),
                java.net.http.HttpResponse.BodyHandlers.ofString());
        tapText(page(1), "推荐关注");
        Activity failed = AppStart.next(main);
        AppStart.settle(2000);
        assertTrue(!((com.scwang.smartrefresh.layout.SmartRefreshLayout) failed.findViewById(R.id.refresh_layout_follow)).isRefreshing());
    }

    private static final String RECOMMENDED = "/v1/egg-user/follow/recommendFollowUsers";

    /** The backend stand-in's routes. */
    @SuppressWarnings("unchecked")
    private static java.util.Map<String, java.util.function.Function<stubs.backend.BackendServer.Request, Object>> routes() throws Exception {
        java.lang.reflect.Field field = stubs.backend.BackendServer.class.getDeclaredField("routes");
        field.setAccessible(true);
        return (java.util.Map<String, java.util.function.Function<stubs.backend.BackendServer.Request, Object>>) field.get(AppStart.backend);
    }

    /** Twelve recommended users, ten a page, whose second page fails the first time it is asked, as on a dropped connection. */
    private static java.util.function.Function<stubs.backend.BackendServer.Request, Object> twelveRecommendedWithASecondPageFailingOnce() {
        boolean[] failed = {false};
        return r -> {
            int page = Integer.parseInt(r.get("pageNum", "1"));
            if (page == 2 && !failed[0]) {
                failed[0] = true;
                throw new stubs.backend.BackendServer.Failure(500, "网络开小差了");
            }
            java.util.List<Object> users = new java.util.ArrayList<>();
            for (int i = 1; i <= 12; i++) users.add(java.util.Map.of("userId", String.valueOf(9500 + i), "nickname", "推荐" + i, "followed", 0, "imgInfo", java.util.List.of(), "userLabels", java.util.List.of()));
            return java.util.Map.of("list", users.subList(Math.min(12, page * 10 - 10), Math.min(12, page * 10)), "total", 12);
        };
    }

    /** The list pulled up at its end twice, the first load failing: all twelve users are listed. */
    private static void pulledTwiceListsAllTwelve(View layout, View list) throws Exception {
        for (int pull = 0; pull < 2; pull++) {
            ((com.scwang.smartrefresh.layout.SmartRefreshLayout) layout).autoLoadMore();
            AppStart.settle(2000);
        }
        assertEquals(12, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((androidx.recyclerview.widget.RecyclerView) list).getAdapter()).getData().size());
    }

    @Test
    public void followTabLoadsAFailedPageWhenPulledAgain() throws Exception {
        AppStart.logIn("13800000036"); // follows no one yet
        var recommended = routes().put(RECOMMENDED, twelveRecommendedWithASecondPageFailingOnce());
        try {
            circle();
            tapTab("关注");
            pulledTwiceListsAllTwelve(main.findViewById(R.id.refresh_layout_head_follow), main.findViewById(R.id.rv_head_follow));
        } finally {
            routes().put(RECOMMENDED, recommended);
        }
    }

    @Test
    public void recommendedFollowsLoadAFailedPageWhenPulledAgain() throws Exception {
        var recommended = routes().put(RECOMMENDED, twelveRecommendedWithASecondPageFailingOnce());
        try {
            ARouter.getInstance().build("/community/recommendFollow").navigation();
            Activity follows = Robolectric.buildActivity(com.zennerix.module_community.follow.ActivityRecommendFollow.class,
                    shadowOf(androidx.test.core.app.ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity()).setup().visible().get();
            AppStart.settle(2000);
            pulledTwiceListsAllTwelve(follows.findViewById(R.id.refresh_layout_follow), follows.findViewById(R.id.rv_follow));
        } finally {
            routes().put(RECOMMENDED, recommended);
        }
    }

    /** The circle's publish button (发帖) opens the editor, as a user with a bound phone gets it. */
    private Activity editor() throws Exception {
        circle();
        AppStart.tap(main.findViewById(R.id.tv_public));
        Activity edit = AppStart.next(main);
        AppStart.settle(2000);
        return edit;
    }

    /** A title bar shows the title in a colour other than its white page's. */
    private static void assertReadable(View bar, String title) {
        TextView shown = (TextView) find(bar, title);
        assertTrue(shown != null && shown.isShown() && shown.getCurrentTextColor() != android.graphics.Color.WHITE);
    }

    @Test
    public void editorRowsTakeTheUsersTaps() throws Exception {
        Activity edit = editor();
        AppStart.shot("community-editor", edit.getWindow().getDecorView());
        assertReadable(edit.findViewById(R.id.title_bar), "发杭州圈");
        int finger = Math.round(48 * edit.getResources().getDisplayMetrics().density);
        for (int id : new int[]{R.id.plate_layout, R.id.topic_layout, R.id.location_layout}) assertTrue(edit.findViewById(id).getHeight() >= finger);
        View addPicture = find(edit.findViewById(R.id.pic_list), "图片/视频");
        assertTrue(addPicture.isShown() && ((View) addPicture.getParent()).getHeight() >= finger);
        AppStart.tap(edit.findViewById(R.id.plate_layout));
        Activity plates = AppStart.next(edit);
        AppStart.settle(1500);
        AppStart.shot("community-plate-choice", plates.getWindow().getDecorView());
        assertTrue(shows(plates.getWindow().getDecorView(), "美食"));
    }

    @Test
    public void editorsTopicChoiceAndTheTopicListShowTheCitysTopics() throws Exception {
        Activity edit = editor();
        AppStart.tap(edit.findViewById(R.id.tv_topic)); // the row's name: 推荐话题
        Activity choice = AppStart.next(edit);
        AppStart.settle(1500);
        AppStart.shot("community-topic-choice", choice.getWindow().getDecorView());
        assertReadable(choice.findViewById(R.id.basenew_title), "话题列表");
        assertTrue(shows(choice.getWindow().getDecorView(), "带娃去哪儿"));
        assertTrue(shows(choice.getWindow().getDecorView(), "街边小吃"));
        ARouter.getInstance().build("/community/topicList").navigation();
        Activity list = AppStart.next(Robolectric.buildActivity(Activity.class).get());
        AppStart.settle(1500);
        AppStart.shot("community-topic-list", list.getWindow().getDecorView());
        assertTrue(shows(list.getWindow().getDecorView(), "晨跑打卡"));
    }

    @Test
    public void publishButtonOpensTheEntryPageWhosePostEntryOpensTheEditor() throws Exception {
        circle();
        View button = ((ViewGroup) main.findViewById(R.id.ll_container)).getChildAt(0); // the float button, its bubble on top
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue(button.getGlobalVisibleRect(seen) && seen.height() == button.getHeight()); // all of it above the list's bottom
        assertTrue(shows(button, "发帖赢小红花"));
        tapText(button, "发帖");
        Activity entry = AppStart.next(main);
        AppStart.settle(2000);
        AppStart.shot("community-publish-entry", entry.getWindow().getDecorView()); // the first drawing starts the rows' fade-in,
        ViewGroup entries = entry.findViewById(chicken.dandanjia.R.id.rv_post); // which stays at its start without frames
        for (int i = 0; i < entries.getChildCount(); i++) entries.getChildAt(i).clearAnimation();
        AppStart.shot("community-publish-entry", entry.getWindow().getDecorView());
        assertTrue(shows(entry.getWindow().getDecorView(), "说说身边的新鲜事"));
        assertTrue(shows(entry.getWindow().getDecorView(), "晨跑打卡")); // the city's topics to post in
        tapText(entry.getWindow().getDecorView(), "发帖子");
        Activity edit = AppStart.next(entry);
        AppStart.settle(1500);
        assertTrue(edit instanceof com.zennerix.module_community.publish.edit.InvitationEditActivity);
        assertTrue(entry.isFinishing());
    }
}
