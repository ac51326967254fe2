package chicken.dandanjia;

import static chicken.dandanjia.HomeNewsTest.find;
import static chicken.dandanjia.HomeNewsTest.onScreen;
import static chicken.dandanjia.HomeNewsTest.row;
import static org.junit.Assert.assertEquals;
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
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import chicken.dandanjia.ui.main.WSTMainActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.module_news.news.NewsDetailActivity;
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
    private static WebView loaded(Activity detail) throws Exception {
        WebView page = (WebView) ((ViewGroup) detail.findViewById(R.id.webView)).getChildAt(0);
        shadowOf(page).getWebViewClient().onPageFinished(page, "about:blank");
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        AppStart.settle(500);
        return page;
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

        View seeded = row(find(detail.findViewById(R.id.rv_comment), "晚上出门记得带伞"));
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
        assertTrue(AppStart.backend.calls.contains("GET /v1/news/reply/security/remove"));

        Activity reopened = open("周末天气晴好，最高气温12度");
        assertEquals("已有1人赞赏楼主", ((TextView) reopened.findViewById(R.id.appreciates_describe)).getText().toString());
        assertEquals("the deleted comment is no longer counted", count, ((TextView) reopened.findViewById(R.id.tv_reply_header)).getText().toString());
    }

    @Test
    public void galleryShowsItsPicturesAndTakesAComment() throws Exception {
        Activity gallery = open("组图：西湖迎来今冬第一场雪");
        assertTrue(gallery instanceof GalleryActivity);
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
        assertTrue(onScreen(find(comments.getWindow().getDecorView(), "评论")));
    }

    @Test
    public void smallVideoRowOpensThePlayer() throws Exception {
        TextView video = listed("雪中的雷峰塔");
        assertTrue("the feed shows a small-video row", onScreen(video));
        AppStart.tap(row(video));
        Intent intent = shadowOf(main).getNextStartedActivity();
        Activity player = Robolectric.buildActivity(SmallVideoPlayerActivity.class, intent).setup().visible().get();
        AppStart.settle(1500);
        assertTrue(onScreen(find(player.getWindow().getDecorView(), "航拍雪后雷峰塔")));
        AppStart.tap(player.findViewById(R.id.iv_favorite));
        AppStart.settle(1000);
        assertTrue(AppStart.backend.calls.contains("POST /api/video/like"));
    }

    @Test
    public void replyDetailShowsTheComment() throws Exception {
        ARouter.getInstance().build("/message/noticeDetails").withLong("ReplyId", 501).withInt("NewsType", 1).withString("newsId", "102").navigation(main);
        Intent intent = shadowOf(main).getNextStartedActivity();
        while (!intent.getComponent().getClassName().endsWith("NoticeDetailsActivity")) intent = shadowOf(main).getNextStartedActivity();
        Activity details = Robolectric.buildActivity(intentClass(intent), intent).setup().visible().get();
        AppStart.settle(1500);
        assertTrue(AppStart.backend.calls.contains("GET /v1/news/reply/detail"));
        assertTrue(onScreen(find(details.getWindow().getDecorView(), "晚上出门记得带伞")));
    }
}
