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
}
