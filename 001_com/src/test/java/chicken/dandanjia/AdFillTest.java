package chicken.dandanjia;

import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import chicken.dandanjia.ui.main.WSTMainActivity;

import com.zennerix.module_community.fragment.FragmentRecommend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The SDK ad rows of the circle's feed: a row that the server marks for an ad shows the ad SDK's ad. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class AdFillTest {
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void feedRowMarkedForAnAdShowsTheSdksAd() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13800000023");
        AppStart.chooseCity("330100");
        WSTMainActivity main = Robolectric.buildActivity(WSTMainActivity.class).setup().visible().get();
        AppStart.tap(main.findViewById(R.id.rbtn_circle));
        AppStart.settle(3000);
        View rows = null;
        for (Fragment f : main.getSupportFragmentManager().findFragmentByTag("circle").getChildFragmentManager().getFragments())
            if (f instanceof FragmentRecommend) rows = f.getView().findViewById(R.id.rv_post);
        for (int i = 0; i < 12 && !wholeOnScreen(HomeNewsTest.find(rows, "广告")); i++) swipeUp(rows); // past the rows of other tests' posts
        AppStart.shot("circle-feed-ad", main.getWindow().getDecorView());
        TextView ad = HomeNewsTest.find(rows, "广告"); // the row of the last post, which the server marks for an ad
        assertTrue(wholeOnScreen(ad) && ad.getHeight() > 100);
    }

    private static boolean wholeOnScreen(View v) {
        android.graphics.Rect seen = new android.graphics.Rect();
        return HomeNewsTest.onScreen(v) && v.getGlobalVisibleRect(seen) && seen.height() == v.getHeight();
    }

    /** A finger drawn up the list, from near its foot to near its top. */
    private static void swipeUp(View list) throws InterruptedException {
        android.graphics.Rect seen = new android.graphics.Rect();
        list.getGlobalVisibleRect(seen);
        View root = list.getRootView();
        long down = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, seen.centerX(), seen.bottom - 20, 0));
        for (int y = seen.bottom - 40; y > seen.top + 20; y -= 20)
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + (seen.bottom - y), MotionEvent.ACTION_MOVE, seen.centerX(), y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + seen.height(), MotionEvent.ACTION_UP, seen.centerX(), seen.top + 20, 0));
        AppStart.settle(1000);
    }
}
