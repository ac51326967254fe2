package chicken.dandanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
@Config(qualifiers = "w360dp-h780dp") // a phone's screen: the circle header leaves the list room below it
public class CommunityTest {
    private WSTMainActivity main;

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view.isShown();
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
        java.util.List<pojo.PostInfoBean> posts = circle().getAdapter().getData();
        assertEquals(3, posts.size());
        assertEquals("周末去哪儿玩", posts.get(0).getTitle());
    }

    @Test
    public void postDetailShowsThePostsText() throws Exception {
        ARouter.getInstance().build("/community/postDetail").withString("postId", "202").navigation();
        Activity detail = AppStart.next(Robolectric.buildActivity(Activity.class).get());
        AppStart.settle(2000);
        assertTrue(shows(detail.getWindow().getDecorView(), "片儿川很正宗"));
    }
}
