package chicken.dandanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.belrivia.zybaiduad.ZyBaiduAd;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The APICloud page calls the Baidu ads module; the ad network answers no fill. */
@RunWith(RobolectricTestRunner.class)
public class BelriviaModuleTest {

    /** showBannerAd puts the banner into the page window; on no fill the page gets the error and the banner is closed. */
    @Test
    public void bannerWithoutFillIsReportedAndClosed() throws Exception {
        UZWebView window = HostLauncher.openPage();
        UZModuleContext call = HostLauncher.call(new ZyBaiduAd(window), "showBannerAd", new JSONObject().put("tag", "top").put("rect", new JSONObject().put("h", 150)));
        assertEquals("top", call.getSuccesses().get(0).getString("tag"));
        assertTrue(window.getChildAt(0) instanceof FrameLayout);

        AppStart.settle(300);
        JSONObject error = call.getErrors().get(0);
        assertFalse(error.getBoolean("status"));
        assertTrue(error.getString("msg"), error.getString("msg").startsWith("no fill"));
        assertEquals("bannerAd已关闭", call.getSuccesses().get(1).getString("msg"));
        assertEquals(0, window.getChildCount());
    }
}
