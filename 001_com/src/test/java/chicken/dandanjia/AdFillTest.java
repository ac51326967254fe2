package chicken.dandanjia;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import chicken.dandanjia.ui.main.WSTMainActivity;

import com.zennerix.module_community.fragment.FragmentRecommend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.backend.BackendServer;

/** The SDK ad rows of the circle's feed: a row that the server marks for an ad shows the ad SDK's ad. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class AdFillTest {
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @SuppressWarnings("unchecked")
    public void feedRowMarkedForAnAdShowsTheSdksAd() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13800000023");
        AppStart.chooseCity("330100");
        // The server marks the first row of the list for an ad.
        java.lang.reflect.Field field = BackendServer.class.getDeclaredField("posts");
        field.setAccessible(true);
        List<Map<String, Object>> posts = (List<Map<String, Object>>) field.get(AppStart.backend);
        Map<String, Object> slot = new LinkedHashMap<>(posts.get(0));
        slot.put("id", "299");
        slot.put("replaceWithAdvert", true);
        posts.add(0, slot);
        try {
            WSTMainActivity main = Robolectric.buildActivity(WSTMainActivity.class).setup().visible().get();
            AppStart.tap(main.findViewById(R.id.rbtn_circle));
            AppStart.settle(3000);
            View rows = null;
            for (Fragment f : main.getSupportFragmentManager().findFragmentByTag("circle").getChildFragmentManager().getFragments())
                if (f instanceof FragmentRecommend) rows = f.getView().findViewById(R.id.rv_post);
            AppStart.shot("circle-feed-ad", main.getWindow().getDecorView());
            TextView ad = HomeNewsTest.find(rows, "广告");
            assertTrue(HomeNewsTest.onScreen(ad) && ad.getHeight() > 100);
        } finally {
            posts.remove(slot);
        }
    }
}
