package chicken.dandanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belrivia.zybaiduad.ZyBaiduAd;
import com.belrivia.zypangolinad.ZyPangolinAd;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The APICloud page calls the Baidu and Pangle ads modules; the ad SDKs fill a slot that has an id. */
@RunWith(RobolectricTestRunner.class)
public class BelriviaModuleTest {

    /** showBannerAd with a slot id: the page hears the banner shown, and the ad stands in the page window. */
    @Test
    public void bannersWithSlotIdFillAndShow() throws Exception {
        UZWebView window = HostLauncher.openPage();
        UZModuleContext baidu = HostLauncher.call(new ZyBaiduAd(window), "showBannerAd", new JSONObject().put("setCodeId", "b-banner").put("rect", new JSONObject().put("h", 150)));
        UZModuleContext pangle = HostLauncher.call(new ZyPangolinAd(window), "showBannerAd", new JSONObject().put("setCodeId", "p-banner").put("rect", new JSONObject().put("y", 200).put("h", 150)));

        AppStart.settle(300);
        assertEquals(Arrays.asList("banner加载中", "banner展示"), messages(baidu));
        assertEquals(Arrays.asList("banner加载中", "view已添加", "banner展示"), messages(pangle));
        assertTrue(baidu.getErrors().isEmpty() && pangle.getErrors().isEmpty());
        assertEquals(2, window.getChildCount());
        for (int i = 0; i < 2; i++) assertEquals("广告", innermost(window.getChildAt(i)).getText().toString());
    }

    /** showBannerAd puts the banner into the page window; an empty slot id gets the SDK's error and the banner is closed. */
    @Test
    public void bannerWithEmptyIdIsReportedAndClosed() throws Exception {
        UZWebView window = HostLauncher.openPage();
        UZModuleContext call = HostLauncher.call(new ZyBaiduAd(window), "showBannerAd", new JSONObject().put("tag", "top").put("setCodeId", "").put("rect", new JSONObject().put("h", 150)));
        assertEquals("top", call.getSuccesses().get(0).getString("tag"));
        assertTrue(window.getChildAt(0) instanceof FrameLayout);

        AppStart.settle(300);
        JSONObject error = call.getErrors().get(0);
        assertFalse(error.getBoolean("status"));
        assertTrue(error.getString("msg"), error.getString("msg").startsWith("no ad"));
        assertEquals("bannerAd已关闭", call.getSuccesses().get(1).getString("msg"));
        assertEquals(0, window.getChildCount());
    }

    private static List<String> messages(UZModuleContext call) {
        List<String> messages = new ArrayList<>();
        for (JSONObject answer : call.getSuccesses()) messages.add(answer.optString("msg"));
        return messages;
    }

    private static TextView innermost(View view) {
        while (view instanceof ViewGroup) view = ((ViewGroup) view).getChildAt(0);
        return (TextView) view;
    }
}
