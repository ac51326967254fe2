package chicken.dandanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import chicken.dandanjia.ui.common.ImeH5Activity;
import chicken.dandanjia.ui.main.WSTMainActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceTiktokMallIntroduceActivity;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceTiktokMallLandingActivity;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechWebViewActivity;
import com.zennerix.framework.utils.SharedUtils;
import com.zj.FeedVideoListActivity;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.natives.ZjNativeFullVideoFeed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import h5.H5Service;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/** The videos that an H5 page opens: the voice mall ad's goods video, its buy jump and its landing page; the feed video task. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VoiceVideoTest {
    @Test
    public void mallAdPlaysItsVideoThenSkipsToTheLandingPage() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13800000041");
        Activity main = Robolectric.buildActivity(WSTMainActivity.class).setup().visible().get();
        ARouter.getInstance().navigation(H5Service.class).startH5(main, AppStart.backend.url() + "/h5/index.html");
        ImeH5Activity page = (ImeH5Activity) AppStart.next(main);
        View view = page.findViewById(R.id.webView);
        WebView engine = view instanceof WebView ? (WebView) view : (WebView) ((ViewGroup) view).getChildAt(0);
        Object bridge = shadowOf(engine).getJavascriptInterface("melnonex");
        Method openVoice = bridge.getClass().getMethod("openVoice", String.class, String.class, String.class, String.class, String.class);
        openVoice.setAccessible(true);
        // The voice ads take turns: after the trial ads the user is shown the mall ad.
        Intent shown = null;
        for (int i = 0; i < 7 && (shown == null || !shown.getComponent().getClassName().equals(SpeechVoiceTiktokMallIntroduceActivity.class.getName())); i++) {
            openVoice.invoke(bridge, "onVoiceReward", "onVoiceClose", "金币", "10", "20");
            AppStart.settle(1500);
            shown = shadowOf(page).getNextStartedActivity();
        }
        // Frames run as the clock is moved on, not at once: the page's endless animations would run the clock ahead.
        ShadowChoreographer.setPaused(true);
        SpeechVoiceTiktokMallIntroduceActivity intro = (SpeechVoiceTiktokMallIntroduceActivity)
                Robolectric.buildActivity(SpeechVoiceTiktokMallIntroduceActivity.class, shown).setup().get();
        TextView skip = intro.findViewById(R.id.xlx_voice_tv_skip);
        TextView countDown = intro.findViewById(R.id.xlx_voice_tv_count_down);
        assertEquals("保温杯 500ml", ((TextView) intro.findViewById(R.id.xlx_voice_tv_goods_name)).getText().toString());
        assertEquals(View.GONE, skip.getVisibility());
        AppStart.settleUntil(() -> skip.getVisibility() == View.VISIBLE, 8000); // skip shows after the 3 seconds played
        assertEquals(View.VISIBLE, skip.getVisibility());
        // the rest of the video, rounded up: the tick that shows skip lands anywhere in its period past the 3rd second
        assertTrue(countDown.getText().toString(), countDown.getText().toString().matches("(9|10)s"));

        // The buy button opens the goods page.
        AppStart.tap(intro.findViewById(R.id.xlx_voice_layout_buy));
        Intent buy = shadowOf(intro).getNextStartedActivity();
        assertEquals(SpeechWebViewActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(AppStart.backend.url() + "/h5/mall/goods", buy.getStringExtra("url"));

        AppStart.settle(1000); // past the 6th second: the price and introduction have dropped in
        AppStart.shot("voice-mall", intro.getWindow().getDecorView());
        // Skip opens the full landing page with the ad.
        AppStart.tap(skip);
        Intent landing = shadowOf(intro).getNextStartedActivity();
        assertEquals(SpeechVoiceTiktokMallLandingActivity.class.getName(), landing.getComponent().getClassName());
        Activity landingPage = Robolectric.buildActivity(SpeechVoiceTiktokMallLandingActivity.class, landing).setup().get();
        AppStart.settle(300);
        AppStart.shot("voice-mall-landing", landingPage.getWindow().getDecorView());
    }

    /** The page's watch-videos task counts down the watch time of the ad config that the app kept from the server. */
    @Test
    public void feedVideoTaskCountsDownTheConfiguredWatchTime() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13800000047");
        Activity main = Robolectric.buildActivity(WSTMainActivity.class).setup().visible().get();
        ARouter.getInstance().navigation(H5Service.class).startH5(main, AppStart.backend.url() + "/h5/index.html");
        ImeH5Activity page = (ImeH5Activity) AppStart.next(main);
        View view = page.findViewById(R.id.webView);
        WebView engine = view instanceof WebView ? (WebView) view : (WebView) ((ViewGroup) view).getChildAt(0);
        Object bridge = shadowOf(engine).getJavascriptInterface("melnonex");
        // the ad config that the start kept from the server, with a watch time of 20 seconds
        SharedUtils.getInstance().saveValue("ad_config", "{\"intiVideoPreload\":false,\"kuaishouConfig\":{\"viewVideoNum\":2,\"viewSeconds\":20}}");
        Method openFeedVideo = bridge.getClass().getMethod("openFeedVideo", String.class);
        openFeedVideo.setAccessible(true);
        openFeedVideo.invoke(bridge, "onFeedVideoDone");
        AppStart.settle(300);
        Application app = ApplicationProvider.getApplicationContext();
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(FeedVideoListActivity.class.getName(), shown.getComponent().getClassName());
        Activity feed = Robolectric.buildActivity(FeedVideoListActivity.class, shown).setup().visible().get();
        AppStart.settle(1500);
        String left = ((TextView) ((ViewGroup) feed.findViewById(R.id.feed_video)).getChildAt(1)).getText().toString();
        assertTrue(left, left.matches("(1[7-9]|20)s")); // of the 20 seconds configured, a second or so has gone
    }

    /** A ZJ full-video feed for a position that the ZJ config lacks tells its listener so. */
    @Test
    public void fullVideoFeedWithoutPositionReportsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<ZjAdError> errors = new ArrayList<>();
        new ZjNativeFullVideoFeed(activity, "feed-video-1", errors::add);
        assertEquals(999999, errors.get(0).getErrorCode());
    }
}
