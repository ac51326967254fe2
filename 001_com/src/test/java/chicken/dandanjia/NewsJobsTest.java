package chicken.dandanjia;

import static chicken.dandanjia.HomeNewsTest.find;
import static chicken.dandanjia.HomeNewsTest.onScreen;
import static chicken.dandanjia.HomeNewsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import chicken.dandanjia.ui.main.WSTMainActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.module_notice.activity.InteractiveNotificationActivity;
import com.example.module_notice.activity.NoticeCenterActivity;
import com.example.module_notice.activity.NoticeDetailsActivity;
import com.zennerix.module_community.postdetail.PostDetailActivity;
import com.zennerix.module_news.news.NewsDetailActivity;
import com.zennerix.module_news.news.NewsReplyReplyActivity;
import com.zennerix.module_news.news.comment.NewsCommentListActivity;
import com.zennerix.module_news.news.gallery.GalleryActivity;
import com.zennerix.module_news.service.ReadInfoService;
import com.zennerix.module_news.smallvideo.SmallVideoPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The news jobs reached from the 首页 tab: block, article actions, gallery, small videos, reply detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsJobsTest {
    private Activity main;

    @Before
    public void start() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13800000001");
        AppStart.chooseCity("330100");
        main = Robolectric.buildActivity(WSTMainActivity.class).setup().visible().get();
        AppStart.settle(3000);
    }

    /** Scrolls the home feed, as a user does, until the text shows; returns its view. */
    private TextView listed(String text) {
        RecyclerView feed = main.findViewById(R.id.rv_news);
        View decor = main.getWindow().getDecorView();
        for (int i = 0; i < feed.getAdapter().getItemCount() && !onScreen(find(decor, text)); i++) {
            feed.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return find(decor, text);
    }

    /** Taps the feed row showing the title and returns the screen it opens. */
    private Activity open(String title) throws Exception {
        TextView item = listed(title);
        assertTrue(title + " is listed", onScreen(item));
        AppStart.tap(row(item));
        Intent intent = shadowOf(main).getNextStartedActivity();
        if (intent == null) intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        Activity next = Robolectric.buildActivity(intentClass(intent), intent).setup().visible().get();
        AppStart.settle(1500);
        return next;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> intentClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** The detail page's web engine reports the loaded page, as a device's WebView does. */
    static WebView loaded(Activity detail) throws Exception {
        WebView page = (WebView) ((ViewGroup) detail.findViewById(R.id.webView)).getChildAt(0);
        shadowOf(page).getWebViewClient().onPageFinished(page, "about:blank");
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        AppStart.settle(500);
        return page;
    }

    /** Types the text into the comment box that the tap opens (or that is open) and sends it. */
    private static void write(View opener, String text) throws InterruptedException {
        if (opener != null) AppStart.tap(opener);
        AppStart.settle(300);
        Dialog box = AppStart.latestDialog();
        ((EditText) box.findViewById(R.id.et_input)).setText(text);
        AppStart.tap(box.findViewById(R.id.tv_submit));
        AppStart.settle(1500);
    }

    /** The screen of that kind that the app started next, created and shown. */
    private static Activity started(Class<? extends Activity> kind) throws InterruptedException {
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        while (!intent.getComponent().getClassName().equals(kind.getName())) intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(kind, intent).setup().visible().get();
        AppStart.settle(1500);
        return screen;
    }

    /** The list row holding the view, scrolled on screen as a user scrolls to it. */
    private static View shownRow(View inList) {
        View row = row(inList);
        row.requestRectangleOnScreen(new android.graphics.Rect(0, 0, row.getWidth(), row.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        return row;
    }

    private static int comments(Activity detail) {
        return Integer.parseInt(((TextView) detail.findViewById(R.id.tv_reply_header)).getText().toString().replace("条评论", ""));
    }

    /** Where the row's view shows on screen. */
    private static android.graphics.Rect seen(View row, int id) {
        android.graphics.Rect at = new android.graphics.Rect();
        assertTrue(row.findViewById(id).getGlobalVisibleRect(at));
        return at;
    }

    /** The stand-in's routes by path, where a case puts its own answer and then the route it took out. */
    @SuppressWarnings("unchecked")
    private static java.util.Map<String, java.util.function.Function<stubs.backend.BackendServer.Request, Object>> routes() throws Exception {
        java.lang.reflect.Field field = stubs.backend.BackendServer.class.getDeclaredField("routes");
        field.setAccessible(true);
        return (java.util.Map<String, java.util.function.Function<stubs.backend.BackendServer.Request, Object>>) field.get(AppStart.backend);
    }

    // Job: the feed's rows show their pictures at a feed's picture size: three side by side, one at the title's right, a big one under its title.
    @Test
    public void feedRowsShowTheirPicturesBesideTheirTitles() throws Exception {
        float dp = main.getResources().getDisplayMetrics().density;
        View big = shownRow(listed("组图：西湖迎来今冬第一场雪"));
        android.graphics.Rect picture = seen(big, R.id.iv_main_image);
        assertTrue("full width under the title", picture.top >= seen(big, R.id.tv_news_title).bottom && picture.width() > 250 * dp && picture.height() < 200 * dp);
        View three = shownRow(listed("运河夜游新增三处码头"));
        android.graphics.Rect left = seen(three, R.id.iv_left_image), middle = seen(three, R.id.iv_middle_image), right = seen(three, R.id.iv_right_image);
        assertTrue("left, middle, right side by side", left.right <= middle.left && middle.right <= right.left && left.top == right.top && middle.top == right.top);
        assertTrue("at a feed's picture size", left.height() > 48 * dp && left.height() < 120 * dp && three.getHeight() < 200 * dp);
        View one = shownRow(listed("城西新开一座口袋公园"));
        ImageView drawn = one.findViewById(R.id.iv_right_image);
        AppStart.settleUntil(() -> drawn.getDrawable() != null, 3000); // the pictures come in from the stand-in
        AppStart.shot("news-feed-pictures", main.getWindow().getDecorView());
        android.graphics.Rect title = seen(one, R.id.tv_news_title), image = seen(one, R.id.iv_right_image);
        assertTrue("the picture at the title's right", title.right <= image.left && image.top < title.bottom && image.height() < 120 * dp);
        assertNotNull("the picture is drawn", drawn.getDrawable());
        View video = shownRow(listed("视频：钱塘江冬日观潮"));
        ImageView cover = video.findViewById(R.id.bg_video);
        AppStart.settleUntil(() -> cover.getDrawable() != null, 3000);
        AppStart.shot("news-feed-video", main.getWindow().getDecorView());
        android.graphics.Rect videoTitle = seen(video, R.id.tv_news_title), coverSeen = seen(video, R.id.bg_video);
        assertTrue("the whole cover under its title", coverSeen.top >= videoTitle.bottom && coverSeen.height() == cover.getHeight() && cover.getHeight() < 200 * dp && coverSeen.width() > 250 * dp);
        assertNotNull("the cover is drawn", cover.getDrawable());
    }

    // Job: the feed's advert row (the seed's, closing the city's feed) shows its title over its picture at a feed's size; a tap opens the ad's page.
    @Test
    public void theFeedsAdvertShowsItsPictureAndOpensItsPage() throws Exception {
        float dp = main.getResources().getDisplayMetrics().density;
        String title = "冬季家电节：全城门店满千减百";
        TextView shown = listed(title);
        for (int i = 0; i < 10 && !onScreen(shown); i++) { // its row comes with the feed's next page
            AppStart.settle(500);
            shown = listed(title);
        }
        View ad = shownRow(shown);
        ImageView picture = ad.findViewById(R.id.iv_main_image);
        AppStart.settleUntil(() -> picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable, 3000); // the picture comes in from the stand-in
        AppStart.shot("news-feed-advert", main.getWindow().getDecorView());
        android.graphics.Rect image = seen(ad, R.id.iv_main_image), list = new android.graphics.Rect();
        main.findViewById(R.id.rv_news).getGlobalVisibleRect(list);
        assertTrue("its picture under its title, full width", image.top >= seen(ad, R.id.tv_news_title).bottom && image.width() > list.width() - 40 * dp);
        assertTrue("at a feed's size", image.height() == picture.getHeight() && image.height() > 100 * dp && image.height() < 200 * dp);
        assertTrue("the picture is drawn", picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        AppStart.tap(ad);
        Activity page = started(chicken.dandanjia.ui.common.ImeH5Activity.class);
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.webView)).getView();
        assertEquals(AppStart.backend.url() + "/h5/ad/401", shadowOf(web).getLastLoadedUrl());
    }

    // Job: an article's 相关推荐 shows a one-picture item with its picture at the title's right, the source under the title.
    @Test
    public void anArticlesRecommendationsShowTheirPictures() throws Exception {
        Activity detail = open("运河夜游新增三处码头");
        loaded(detail);
        float dp = detail.getResources().getDisplayMetrics().density;
        View one = shownRow(find(detail.findViewById(R.id.rv_recommend), "城西新开一座口袋公园"));
        ImageView drawn = one.findViewById(R.id.iv_right_image);
        AppStart.settleUntil(() -> drawn.getDrawable() != null, 3000);
        AppStart.shot("news-recommend-picture", detail.getWindow().getDecorView());
        android.graphics.Rect title = seen(one, R.id.tv_news_title), image = seen(one, R.id.iv_right_image);
        assertTrue("the picture at the title's right", title.right <= image.left && image.top < title.bottom && image.height() > 48 * dp && image.height() < 120 * dp);
        assertTrue("the source under the title", seen(one, R.id.tv_author).top >= title.bottom);
        assertNotNull("the picture is drawn", drawn.getDrawable());
        shownRow(find(detail.findViewById(R.id.rv_recommend), "视频：钱塘江冬日观潮"));
        AppStart.shot("news-recommend-video", detail.getWindow().getDecorView());
    }

    // Job: a picture of an article, tapped, opens the preview at it among the pictures that the page's script (on the web engine's thread) listed.
    @Test
    public void anArticlesTappedPictureOpensThePreviewAtIt() throws Exception {
        Activity detail = open("运河夜游新增三处码头");
        WebView page = loaded(detail);
        String[] pictures = {AppStart.backend.url() + "/h5/img/canal-1.png", AppStart.backend.url() + "/h5/img/canal-2.png"};
        Object bridge = shadowOf(page).getJavascriptInterface("jsBridge");
        java.lang.reflect.Method getImages = bridge.getClass().getDeclaredMethod("getImages", String[].class);
        getImages.setAccessible(true);
        Throwable[] failed = {null};
        Thread script = new Thread(() -> {
            try {
                getImages.invoke(bridge, (Object) pictures);
            } catch (Throwable t) {
                failed[0] = t.getCause();
            }
        });
        script.start();
        script.join();
        AppStart.settle(300);
        assertNull(String.valueOf(failed[0]), failed[0]);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "image-preview:" + pictures[1]);
        AppStart.settle(500);
        assertTrue(detail.findViewById(R.id.ll_image_preview).isShown());
        androidx.viewpager.widget.ViewPager pager = detail.findViewById(R.id.image_viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void blockingANewsItemTakesItOutOfTheFeed() throws Exception {
        String title = "老城区菜市场改造完成，下月重新开业";
        View item = row(listed(title));
        AppStart.tap(item.findViewById(R.id.iv_close));
        Dialog reasons = AppStart.latestDialog();
        AppStart.settle(500);
        AppStart.tap(find(reasons.getWindow().getDecorView(), "不感兴趣"));
        AppStart.settle(1500);
        assertTrue(AppStart.backend.calls.contains("POST /v1/news/security/action/shield"));
        assertNull("gone from the list", find(main.getWindow().getDecorView(), title));
        Activity again = Robolectric.buildActivity(WSTMainActivity.class).setup().visible().get();
        AppStart.settle(3000);
        assertNull("and from the next feed", find(again.getWindow().getDecorView(), title));
    }

    @Test
    public void reportingANewsItemAsVulgarKeepsItInTheFeed() throws Exception {
        String title = "社区义诊走进五个街道";
        AppStart.tap(row(listed(title)).findViewById(R.id.iv_close));
        Dialog reasons = AppStart.latestDialog();
        AppStart.settle(500);
        AppStart.tap(find(reasons.getWindow().getDecorView(), "内容低俗"));
        AppStart.settle(1500);
        assertEquals("the tapped reason shows as chosen", main.getColor(R.color.cp_colorPrimary), find(reasons.getWindow().getDecorView(), "内容低俗").getCurrentTextColor());
        assertEquals("感谢您的反馈，我们会尽快对相关内容进行审核处理", ShadowToast.getTextOfLatestToast());
        main = Robolectric.buildActivity(WSTMainActivity.class).setup().visible().get();
        AppStart.settle(3000);
        assertTrue("still in the next feed", onScreen(listed(title)));
    }

    @Test
    public void readingAnArticleToItsEndEarnsGoldAndReportsTheReadTime() throws Exception {
        Activity detail = open("图书馆推出冬季读书周活动");
        assertTrue(AppStart.backend.calls.contains("GET /api/news/click/add.json"));
        loaded(detail);
        ((NestedScrollView) detail.findViewById(R.id.scrollView)).scrollTo(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        AppStart.settle(1000);
        assertTrue("the read timer ran out on a page read to its end", AppStart.backend.calls.contains("POST /api/news/read/gold.json"));

        AppStart.tap(detail.findViewById(R.id.iv_like));
        AppStart.settle(1000);
        assertTrue(AppStart.backend.calls.contains("GET /api/news/collectOrDelete.json"));
        detail.finish();
        Intent report = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedService();
        while (!report.getComponent().getClassName().equals(ReadInfoService.class.getName())) report = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedService();
        long seconds = report.getLongExtra("viewTime", -1);
        assertTrue("read for seconds, not since 1970: " + seconds, seconds >= 0 && seconds < 600);
        Robolectric.buildIntentService(ReadInfoService.class, report).handleIntent();
        AppStart.settle(1000);
        assertTrue(AppStart.backend.calls.contains("POST /api/news/read/back.json"));
        assertFalse("the read report is answered", ShadowToast.showedToast("未知错误，请稍后重试！"));

        Activity reopened = open("图书馆推出冬季读书周活动");
        assertEquals("collected", R.drawable.ic_collect, shadowOf(((android.widget.ImageView) reopened.findViewById(R.id.iv_like)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void likingAnArticleListsTheLikerAndCommentsAreLikedAndDeleted() throws Exception {
        Activity detail = open("周末天气晴好，最高气温12度");
        loaded(detail);
        String count = ((TextView) detail.findViewById(R.id.tv_reply_header)).getText().toString();
        AppStart.tap(detail.findViewById(R.id.tv_like_action));
        AppStart.settle(1000);
        assertEquals("感谢点赞", ((TextView) detail.findViewById(R.id.tv_like_action)).getText().toString());

        View seeded = shownRow(find(detail.findViewById(R.id.rv_comment), "晚上出门记得带伞"));
        AppStart.tap(seeded.findViewById(R.id.tv_reply_like));
        AppStart.settle(1000);
        assertEquals("1", ((TextView) row(find(detail.findViewById(R.id.rv_comment), "晚上出门记得带伞")).findViewById(R.id.tv_reply_like)).getText().toString());

        AppStart.tap(detail.findViewById(R.id.tv_reply));
        Dialog input = AppStart.latestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("下午会转阴");
        AppStart.tap(input.findViewById(R.id.tv_submit));
        AppStart.settle(1500);
        View mine = row(find(detail.findViewById(R.id.rv_comment), "下午会转阴"));
        AppStart.tap(mine.findViewById(R.id.tv_delete));
        AppStart.tap(find(AppStart.latestDialog().getWindow().getDecorView(), "确定"));
        AppStart.settle(1500);
        assertNull("the comment is gone", find(detail.findViewById(R.id.rv_comment), "下午会转阴"));
        assertNotNull(find(detail.findViewById(R.id.rv_comment), "该评论已删除"));

        Activity reopened = open("周末天气晴好，最高气温12度");
        assertEquals("已有1人赞赏楼主", ((TextView) reopened.findViewById(R.id.appreciates_describe)).getText().toString());
        assertEquals("the deleted comment is no longer counted", count, ((TextView) reopened.findViewById(R.id.tv_reply_header)).getText().toString());
    }

    @Test
    public void aReplyToAReplyIsListedUnderItsComment() throws Exception {
        String title = "周末天气晴好，最高气温12度";
        Activity detail = open(title);
        loaded(detail);
        int count = comments(detail);
        AppStart.tap(shownRow(find(detail.findViewById(R.id.rv_comment), "晚上出门记得带伞")));
        write(started(NewsReplyReplyActivity.class).findViewById(R.id.et_input), "带伞了");

        Activity again = open(title);
        loaded(again);
        AppStart.tap(shownRow(find(again.findViewById(R.id.rv_comment), "带伞了")));
        Activity replies = started(NewsReplyReplyActivity.class);
        AppStart.shot("news-reply-replies", replies.getWindow().getDecorView());
        assertTrue("the title bar is above the list", replies.findViewById(R.id.titlebar).getBottom() <= replies.findViewById(R.id.rv_reply_reply).getTop()
                && onScreen(find(replies.findViewById(R.id.rv_reply_reply), "带伞了")));
        assertNull("the list's end offers no 删除", find(row(find(replies.findViewById(R.id.rv_reply_reply), "已展示全部评论回复")), "删除"));
        write(null, "我也带了");

        Activity reopened = open(title);
        loaded(reopened);
        View comment = shownRow(find(reopened.findViewById(R.id.rv_comment), "晚上出门记得带伞"));
        AppStart.shot("news-comment-replies", reopened.getWindow().getDecorView());
        assertNotNull("listed under its comment", find(comment, "我也带了"));
        assertEquals("each reply counted once", count + 2, comments(reopened));
    }

    @Test
    public void aLongCommentWrittenUnderAShortOneShowsThreeLinesAtTheRowsWidthAndOpensWhole() throws Exception {
        NoticeCenterTest.send("9001", "/v1/news/reply/security/add", "{\"newsId\":\"101\",\"userNickname\":\"西湖边的猫\",\"replyContent\":\"好\"}");
        Activity detail = open("本市今日起开通三条夜间公交线路"); // an article the other tests leave uncommented
        loaded(detail);
        String text = "末班车改到了晚上十一点半，以后加班回家方便多了。希望周末也能开到更晚，住在城北的朋友坐夜班车还要换乘两次，能不能再加一条直达的线路，谢谢！";
        write(detail.findViewById(R.id.tv_reply), text);
        View mine = shownRow(((RecyclerView) detail.findViewById(R.id.rv_comment)).findViewHolderForAdapterPosition(1).itemView); // a new comment goes first
        TextView content = mine.findViewById(R.id.tv_reply_content);
        AppStart.shot("news-comment-long", detail.getWindow().getDecorView());
        assertEquals("the row's width", mine.getWidth() - mine.getPaddingLeft() - mine.getPaddingRight(), content.getWidth());
        assertTrue(content.getText().toString(), content.getText().toString().endsWith("...全文") && content.getLayout().getLineCount() == 3);
        CommunityTest.tapWords(content, "全文");
        assertEquals(text + " 收起", content.getText().toString());
        assertTrue(content.getLayout().getLineCount() > 3 && content.getLayout().getHeight() <= content.getHeight());
    }

    /** Shares the article from the button, as the screenshot shows it, and sees its page's link go and the share gold's toast. */
    private Activity shareFrom(String title, String id, int button, String shot) throws Exception {
        Activity detail = open(title);
        loaded(detail);
        AppStart.shot(shot, detail.getWindow().getDecorView());
        AppStart.tap(detail.findViewById(button));
        AppStart.settle(1500);
        assertTrue(com.umeng.socialize.ShareAction.lastText, com.umeng.socialize.ShareAction.lastText.contains(" " + AppStart.backend.url() + "/h5/news/" + id + "?newsId=" + id + "&"));
        assertEquals("转发奖励 +10小红花", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        return detail;
    }

    @Test
    public void sharingAnArticleToWeChatEarnsFlowersOnce() throws Exception {
        Activity detail = shareFrom("新建体育公园向市民免费开放", "106", R.id.cb_share_wechat, "news-share");
        int toasts = ShadowToast.shownToastCount();
        com.umeng.socialize.ShareAction.lastText = null;
        AppStart.tap(detail.findViewById(R.id.iv_share)); // again, from the title bar's share menu
        AppStart.tap(row(find(AppStart.latestDialog().getWindow().getDecorView(), "微信")));
        AppStart.settle(1500);
        assertTrue(com.umeng.socialize.ShareAction.lastText, com.umeng.socialize.ShareAction.lastText.contains(" " + AppStart.backend.url() + "/h5/news/106?newsId=106&"));
        assertEquals("no second gold", toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void sharingAnArticleToWeChatFromItsBottomBarEarnsFlowersAndOffersTheShareMenu() throws Exception {
        shareFrom("社区义诊走进五个街道", "105", R.id.cb_bottom_share_wechat, "news-bottom-share");
        View menu = AppStart.latestDialog().getWindow().getDecorView();
        assertTrue("the share menu follows", onScreen(find(menu, "收藏")));
        assertNull("without a report", find(menu, "举报"));
    }

    @Test
    public void aPostsCommentIsLikedRepliedToAndDeleted() throws Exception {
        ARouter.getInstance().build("/community/postDetail").withString("postId", "204").navigation();
        Activity post = started(PostDetailActivity.class);
        write(post.findViewById(R.id.tv_reply), "市集几点开门");
        View mine = shownRow(find(post.findViewById(R.id.rv_comment), "市集几点开门"));
        AppStart.tap(mine.findViewById(R.id.tv_reply_like));
        AppStart.settle(1000);
        assertEquals("1", ((TextView) row(find(post.findViewById(R.id.rv_comment), "市集几点开门")).findViewById(R.id.tv_reply_like)).getText().toString());
        AppStart.tap(row(find(post.findViewById(R.id.rv_comment), "市集几点开门")));
        write(started(NewsReplyReplyActivity.class).findViewById(R.id.et_input), "早上九点");

        ARouter.getInstance().build("/community/postDetail").withString("postId", "204").navigation();
        Activity reopened = started(PostDetailActivity.class);
        View comment = row(find(reopened.findViewById(R.id.rv_comment), "市集几点开门"));
        comment.requestRectangleOnScreen(new android.graphics.Rect(0, 0, comment.getWidth(), comment.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        AppStart.shot("community-post-comment-reply", reopened.getWindow().getDecorView());
        assertNotNull("the reply is under the comment", find(comment, "早上九点"));
        AppStart.tap(comment.findViewById(R.id.tv_delete));
        AppStart.tap(find(AppStart.latestDialog().getWindow().getDecorView(), "确定"));
        AppStart.settle(1500);
        assertNull(find(reopened.findViewById(R.id.rv_comment), "市集几点开门"));
        assertNotNull(find(reopened.findViewById(R.id.rv_comment), "该评论已删除"));
    }

    @Test
    public void galleryShowsItsPicturesAndTakesACommentWhoseDetailShowsTheGallerysPicture() throws Exception {
        Activity gallery = open("组图：西湖迎来今冬第一场雪");
        assertTrue(gallery instanceof GalleryActivity);
        AppStart.shot("news-gallery", gallery.getWindow().getDecorView());
        assertEquals("1/3", ((TextView) gallery.findViewById(R.id.tv_image_index)).getText().toString());
        assertTrue(onScreen(find(gallery.getWindow().getDecorView(), "西湖初雪，断桥一片银白")));

        AppStart.tap(gallery.findViewById(R.id.tv_comment_input));
        Dialog input = AppStart.latestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("真美");
        AppStart.tap(input.findViewById(R.id.tv_submit));
        AppStart.settle(1500);
        assertEquals("1", ((TextView) gallery.findViewById(R.id.tv_comment_count)).getText().toString());

        AppStart.tap(gallery.findViewById(R.id.tv_comment_count));
        Activity comments = AppStart.next(gallery);
        assertTrue(comments instanceof NewsCommentListActivity);
        AppStart.settle(1000);
        AppStart.shot("news-gallery-comments", comments.getWindow().getDecorView());
        assertTrue(onScreen(find(comments.getWindow().getDecorView(), "评论")));

        AppStart.tap(main.findViewById(R.id.rbtn_my_account)); // 我的评论 opens the comment's detail, with the gallery's picture
        AppStart.settle(1500);
        View mine = main.findViewById(R.id.tv_comment);
        mine.requestRectangleOnScreen(new android.graphics.Rect(0, 0, mine.getWidth(), mine.getHeight()), true);
        AppStart.tap(mine);
        Activity myComments = started(com.zennerix.module_mine.ui.publish.MyCommentsActivity.class);
        TextView comment = find(myComments.findViewById(R.id.rv_my_reply), "真美");
        shownRow(comment);
        AppStart.tap(comment);
        Activity detail = started(NoticeDetailsActivity.class);
        ImageView picture = detail.findViewById(R.id.iv_news_img);
        AppStart.settleUntil(() -> picture.getDrawable() != null, 5000);
        AppStart.shot("news-reply-detail-picture", detail.getWindow().getDecorView()); // the picture fades in from its first drawing
        AppStart.settle(500);
        AppStart.shot("news-reply-detail-picture", detail.getWindow().getDecorView());
        assertTrue("the item's picture", onScreen(picture) && picture.getDrawable() != null);
    }

    /** A finger drawn leftwards across the upper half of the gallery, turning it one page on. */
    private static void pageOn(View gallery) throws InterruptedException {
        android.graphics.Rect seen = new android.graphics.Rect();
        gallery.getGlobalVisibleRect(seen);
        int y = seen.top + seen.height() / 4;
        long t = android.os.SystemClock.uptimeMillis();
        View root = gallery.getRootView();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, seen.right - 30, y, 0));
        for (int x = seen.right - 60; x > seen.left + 30; x -= 30) root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + (seen.right - x) / 2, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + seen.width() / 2, android.view.MotionEvent.ACTION_UP, seen.left + 30, y, 0));
        AppStart.settle(1000);
    }

    // Job: a gallery's last page recommends another gallery of the city; its tap opens that gallery on its first picture.
    @Test
    public void aGalleryOpenedFromAnothersLastPageShowsItsFirstPicture() throws Exception {
        Activity first = open("组图：西湖迎来今冬第一场雪");
        RecyclerView pages = first.findViewById(R.id.rv_gallery);
        for (int page = 1; page < pages.getAdapter().getItemCount(); page++) pageOn(pages);
        TextView recommended = find(pages, "组图：灵隐寺雪后初晴");
        AppStart.shot("news-gallery-last-page", first.getWindow().getDecorView());
        AppStart.tap(row(recommended).findViewById(R.id.rl_image_container));
        Activity gallery = started(GalleryActivity.class);
        ImageView picture = gallery.findViewById(R.id.iv_photo);
        AppStart.settleUntil(() -> picture.getDrawable() != null, 3000);
        AppStart.shot("news-gallery-from-last-page", gallery.getWindow().getDecorView());
        assertEquals("1/2", ((TextView) gallery.findViewById(R.id.tv_image_index)).getText().toString());
        assertTrue(onScreen(find(gallery.getWindow().getDecorView(), "雪后初晴，灵隐寺山门")));
        assertTrue("its first picture is drawn", onScreen(picture) && picture.getDrawable() != null);
    }

    @Test
    public void smallVideoRowOpensThePlayer() throws Exception {
        TextView video = listed("雪中的雷峰塔");
        assertTrue("the feed shows a small-video row", onScreen(video));
        AppStart.shot("news-feed-small-video", main.getWindow().getDecorView());
        AppStart.tap(row(video));
        Intent intent = shadowOf(main).getNextStartedActivity();
        Activity player = Robolectric.buildActivity(SmallVideoPlayerActivity.class, intent).setup().visible().get();
        AppStart.settle(1500);
        assertTrue(onScreen(find(player.getWindow().getDecorView(), "航拍雪后雷峰塔")));
        RecyclerView pages = player.findViewById(R.id.rv_videos);
        AppStart.shot("news-small-video", player.getWindow().getDecorView());
        assertEquals("a video fills the screen", player.findViewById(android.R.id.content).getHeight(), pages.getChildAt(0).getHeight());
        for (int id : new int[]{R.id.iv_favorite, R.id.iv_comment_list, R.id.iv_more})
            assertTrue("a picture to tap", onScreen(player.findViewById(id)) && ((ImageView) player.findViewById(id)).getDrawable() != null);
        AppStart.tap(player.findViewById(R.id.iv_favorite));
        AppStart.settle(1000);
        assertEquals("1", ((TextView) player.findViewById(R.id.tv_like_count)).getText().toString());
        AppStart.tap(player.findViewById(R.id.iv_comment_list));
        AppStart.settle(1000);
        assertNotNull("the comments open", ((androidx.fragment.app.FragmentActivity) player).getSupportFragmentManager().findFragmentByTag("Dialog"));
    }

    @Test
    public void aReplyNoticeOpensTheCommentWhichTakesAReplyAndOpensItsArticle() throws Exception {
        AppStart.tap(main.findViewById(R.id.fl_notice_center));
        Activity center = started(NoticeCenterActivity.class);
        AppStart.tap(row(find(center.getWindow().getDecorView(), "评论")));
        Activity notices = started(InteractiveNotificationActivity.class);
        AppStart.tap(row(find(notices.getWindow().getDecorView(), "回复了你：晚上出门记得带伞")));
        Activity details = started(NoticeDetailsActivity.class);
        assertTrue(onScreen(find(details.getWindow().getDecorView(), "晚上出门记得带伞")));
        write(details.findViewById(R.id.et_input), "谢谢提醒");
        AppStart.shot("news-reply-detail", details.getWindow().getDecorView());
        assertTrue(onScreen(find(details.findViewById(R.id.rv_reply_reply), "谢谢提醒")));
        AppStart.tap(details.findViewById(R.id.ll_news)); // the item commented on, by its title
        Activity article = started(NewsDetailActivity.class);
        loaded(article);
        assertEquals("周末天气晴好，最高气温12度", ((TextView) article.findViewById(R.id.tv_news_title)).getText().toString());
        assertFalse("no 返回首页 over an article", article.findViewById(R.id.bt_no_result).isShown());
    }

    // Job: an article whose comment list comes as no page at all shows its comment prompt.
    @Test
    public void anArticleWhoseCommentsComeAsNoPageShowsTheCommentPrompt() throws Exception {
        var list = routes().put("/v1/news/reply/list", r -> null);
        try {
            Activity detail = open("图书馆推出冬季读书周活动");
            assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_empty).getVisibility());
        } finally {
            routes().put("/v1/news/reply/list", list);
        }
    }

    // Job: a signed-out reader who taps 写评论 is sent to sign in.
    @Test
    public void aSignedOutReaderWhoTapsTheCommentFieldIsSentToSignIn() throws Exception {
        user.UserManage.getInstance().clear();
        Activity detail = open("图书馆推出冬季读书周活动");
        AppStart.tap(detail.findViewById(R.id.tv_reply));
        assertNotNull(started(chicken.dandanjia.ui.login.LoginActivity.class));
    }

    // Job: the comment box opens on an article whose details have not come.
    @Test
    public void theCommentBoxOpensOnAnArticleWhoseDetailsHaveNotCome() throws Exception {
        var details = routes().put("/news/api/news/getNewsDetailById", r -> { throw new stubs.backend.BackendServer.Failure(500, "服务繁忙"); });
        try {
            Activity detail = open("图书馆推出冬季读书周活动");
            AppStart.tap(detail.findViewById(R.id.tv_reply));
            assertTrue(AppStart.latestDialog() instanceof com.zennerix.base.view.CommentInputDialog);
        } finally {
            routes().put("/news/api/news/getNewsDetailById", details);
        }
    }

    // Job: a second advert left in an article's 相关推荐 opens its own page.
    @Test
    public void aSecondAdvertInAnArticlesRecommendationsOpensItsOwnPage() throws Exception {
        var recommend = routes().put("/api/news/detail/recommend.json", r -> java.util.List.of(
                java.util.Map.of("advert", java.util.List.of(java.util.Map.of("id", 401, "title", "冬季家电节：全城门店满千减百", "address", AppStart.backend.url() + "/h5/ad/401"))),
                java.util.Map.of("advert", java.util.List.of(java.util.Map.of("id", 402, "title", "年货节：老字号年货到店自提", "address", AppStart.backend.url() + "/h5/ad/402")))));
        try {
            Activity detail = open("图书馆推出冬季读书周活动");
            loaded(detail);
            AppStart.tap(shownRow(find(detail.findViewById(R.id.rv_recommend), "年货节：老字号年货到店自提")));
            Activity page = started(chicken.dandanjia.ui.common.ImeH5Activity.class);
            WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.webView)).getView();
            assertEquals(AppStart.backend.url() + "/h5/ad/402", shadowOf(web).getLastLoadedUrl());
        } finally {
            routes().put("/api/news/detail/recommend.json", recommend);
        }
    }
}
