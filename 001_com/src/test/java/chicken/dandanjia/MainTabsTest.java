package chicken.dandanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import androidx.test.core.app.ApplicationProvider;

import chicken.dandanjia.ui.main.WSTMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

/** The main screen opens the tab that its extras name, and keeps a tab's screen when the user comes back to it. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private static Intent open(String extra, String value) {
        return new Intent(ApplicationProvider.getApplicationContext(), WSTMainActivity.class).putExtra(extra, value);
    }

    @Test
    public void tabNameAndIndexSelectTheTab() throws Exception {
        AppStart.startBackend();
        ActivityController<WSTMainActivity> controller =
                Robolectric.buildActivity(WSTMainActivity.class, open("tabName", "vip")).setup();
        WSTMainActivity main = controller.get();
        assertTrue(((RadioButton) main.findViewById(R.id.rbtn_vip)).isChecked());
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("vip"));

        controller.newIntent(open("index", "5"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the sixth visible tab", ((RadioButton) main.findViewById(R.id.rbtn_message)).isChecked());
        Object message = main.getSupportFragmentManager().findFragmentByTag("message");
        assertNotNull(message);

        controller.newIntent(open("tabName", "vip"));
        shadowOf(Looper.getMainLooper()).idle();
        controller.newIntent(open("tabName", "message"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(message, main.getSupportFragmentManager().findFragmentByTag("message"));

        controller.newIntent(open("tabName", "mine")); // the older mine page: its button is hidden, its name still opens it
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("mine").isVisible());
    }

    // Job: the 本地 tab shows its city's posts, a list on screen.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void localTabShowsItsPostsOnScreen() throws Exception {
        AppStart.startBackend();
        AppStart.chooseCity("330100"); // the city of the seed's posts
        WSTMainActivity main = (WSTMainActivity) AppStart.startToMain();
        AppStart.tap(main.findViewById(R.id.rbtn_local));
        AppStart.settle(2000);
        AppStart.shot("local-tab", main.getWindow().getDecorView());
        android.view.View local = main.getSupportFragmentManager().findFragmentByTag("local").requireView();
        androidx.recyclerview.widget.RecyclerView posts = local.findViewById(R.id.rv_post);
        android.graphics.Rect onScreen = new android.graphics.Rect();
        assertTrue("the list is on screen", posts.isShown() && posts.getGlobalVisibleRect(onScreen) && onScreen.height() > 100);
        // The list's header block (topics, group chat, hot posts) comes first; the user swipes up until a post's row shows.
        android.view.View row = null;
        for (int i = 0; i < 40 && row == null; i++) { // other tests' posts (one backend for all) may come first
            // the post's own row (a one- or three-picture post), not the header's banner that may show the same post
            for (int c = 0; c < posts.getChildCount() && row == null; c++) {
                androidx.recyclerview.widget.RecyclerView.ViewHolder holder = posts.getChildViewHolder(posts.getChildAt(c));
                if ((holder instanceof com.zennerix.module_community.adapter.MySingleImgViewHolder
                        || holder instanceof com.zennerix.module_community.adapter.MyThreeImgViewHolder)
                        && HomeNewsTest.onScreen(HomeNewsTest.find(holder.itemView, "新开的面馆味道不错"))) row = holder.itemView;
            }
            if (row == null) posts.scrollBy(0, posts.getHeight() / 2);
            AppStart.settle(300);
            if (row == null && !posts.canScrollVertically(1)) { // at the list's foot a finger pulls it up: its next page loads
                CommunityTest.dragUp(posts);
                AppStart.settleUntil(() -> posts.canScrollVertically(1), 5000);
            }
        }
        assertTrue("a post's row is on screen", row != null && row.getGlobalVisibleRect(onScreen) && onScreen.height() > 20);
    }
}
