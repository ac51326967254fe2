package chicken.dandanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import chicken.dandanjia.ui.main.WSTMainActivity;

import com.zennerix.module_news.news.NewsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The home tab's news list, a news item's detail page and its comments. */
@RunWith(RobolectricTestRunner.class)
public class HomeNewsTest {
    /** The laid-out TextView under v that shows the text, or null. */
    static TextView find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    static boolean onScreen(View v) {
        return v != null && v.isShown() && v.getGlobalVisibleRect(new Rect());
    }

    static View row(View inList) {
        while (!(inList.getParent() instanceof RecyclerView)) inList = (View) inList.getParent();
        return inList;
    }

    @Test
    public void homeListsNewsAndItsDetailTakesAComment() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13800000001");
        AppStart.chooseCity("330100");
        Activity main = Robolectric.buildActivity(WSTMainActivity.class).setup().visible().get();
        AppStart.settle(3000);
        String title = "周末天气晴好，最高气温12度";
        TextView item = find(main.getWindow().getDecorView(), title);
        assertTrue("the seed's news is listed on screen", onScreen(item));

        AppStart.tap(row(item));
        Activity detail = AppStart.next(main);
        assertTrue(detail instanceof NewsDetailActivity);
        assertEquals("102", detail.getIntent().getStringExtra("newsId"));
        AppStart.settle(1500);
        // The web engine reports the loaded page, as a device's WebView does.
        WebView page = (WebView) ((ViewGroup) detail.findViewById(R.id.webView)).getChildAt(0);
        shadowOf(page).getWebViewClient().onPageFinished(page, "about:blank");
        AppStart.settle(500);
        TextView shownTitle = detail.findViewById(R.id.tv_news_title);
        assertEquals(title, shownTitle.getText().toString());
        assertTrue("the title is on screen", onScreen(shownTitle));

        AppStart.tap(detail.findViewById(R.id.tv_reply));
        Dialog input = AppStart.latestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("公交方便多了");
        AppStart.tap(input.findViewById(R.id.tv_submit));
        AppStart.settle(1500);
        assertTrue(AppStart.backend.calls.contains("POST /v1/news/reply/security/add"));
        assertNotNull("the comment is listed", find(detail.findViewById(R.id.rv_comment), "公交方便多了"));
    }

    // A feed entry that comes with an empty advert list is listed as the news it holds.
    @Test
    public void aNewsEntryWithAnEmptyAdvertListIsListed() throws Exception {
        AppStart.startBackend();
        AppStart.chooseCity("330100");
        java.lang.reflect.Field seed = stubs.backend.BackendServer.class.getDeclaredField("seed");
        seed.setAccessible(true);
        com.google.gson.JsonObject entry = null;
        for (var n : ((com.google.gson.JsonObject) seed.get(AppStart.backend)).getAsJsonArray("news"))
            if (n.getAsJsonObject().getAsJsonObject("news").get("id").getAsString().equals("102")) entry = n.getAsJsonObject();
        entry.add("advert", new com.google.gson.JsonArray());
        try {
            Activity main = Robolectric.buildActivity(WSTMainActivity.class).setup().visible().get();
            AppStart.settle(3000);
            assertTrue(onScreen(find(main.getWindow().getDecorView(), "周末天气晴好，最高气温12度")));
        } finally {
            entry.remove("advert");
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anotherCitysHomeShowsItsColumnsAndNews() throws Exception {
        AppStart.startBackend();
        AppStart.chooseCity("320500");
        try {
            Activity main = Robolectric.buildActivity(WSTMainActivity.class).setup().visible().get();
            AppStart.settle(3000);
            AppStart.shot("home-suzhou", main.getWindow().getDecorView());
            com.google.android.material.tabs.TabLayout columns = main.findViewById(R.id.tl_home);
            java.util.List<String> shown = new java.util.ArrayList<>();
            for (int i = 0; i < columns.getTabCount(); i++) {
                TextView name = columns.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_title);
                if (onScreen(name)) shown.add(name.getText().toString());
            }
            assertEquals("苏州's columns, without 杭州's 亲子", java.util.List.of("推荐", "本地", "视频", "园林"), shown);
            View news = main.findViewById(R.id.vp_home);
            assertTrue("苏州's pinned news", onScreen(find(news, "本市地铁新线今日开通运营")));
            assertTrue("苏州's news", onScreen(find(news, "平江路古街灯会本周末开幕")));
            assertNull("杭州's pinned news", find(news, "本市今日起开通三条夜间公交线路"));
            assertNull("杭州's news", find(news, "周末天气晴好，最高气温12度"));
        } finally {
            AppStart.chooseCity("330100"); // the city stays in the JVM's cache, where the next tests expect the seed's city
        }
    }
}
