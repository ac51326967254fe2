package chicken.dandanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import chicken.dandanjia.ui.common.ImeH5Activity;
import chicken.dandanjia.ui.main.WSTMainActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardLandingActivity;

import java.lang.reflect.Method;

import h5.H5Service;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The voice ad an H5 page opens: its landing page, the download and trial of the advertised app, and the reward. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VoiceAdTest {
    @Test
    public void openVoiceShowsTheLandingPageAndTheTrialRewardsThePage() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13800000031");
        Application app = ApplicationProvider.getApplicationContext();
        Activity main = Robolectric.buildActivity(WSTMainActivity.class).setup().visible().get();
        ARouter.getInstance().navigation(H5Service.class).startH5(main, AppStart.backend.url() + "/h5/index.html");
        ImeH5Activity page = (ImeH5Activity) AppStart.next(main);
        View view = page.findViewById(R.id.webView);
        WebView engine = view instanceof WebView ? (WebView) view : (WebView) ((ViewGroup) view).getChildAt(0);
        // The page's script: melnonex.openVoice(callback, closeCallback, unit, firstReward, secondReward).
        Object bridge = shadowOf(engine).getJavascriptInterface("melnonex");
        Method openVoice = bridge.getClass().getMethod("openVoice", String.class, String.class, String.class, String.class, String.class);
        openVoice.setAccessible(true);
        openVoice.invoke(bridge, "onVoiceReward", "onVoiceClose", "金币", "10", "20");
        AppStart.settle(1500);

        Intent shown = shadowOf(page).getNextStartedActivity();
        ActivityController<SpeechVoiceMultipleRewardLandingActivity> controller =
                Robolectric.buildActivity(SpeechVoiceMultipleRewardLandingActivity.class, shown).setup().visible();
        SpeechVoiceMultipleRewardLandingActivity landing = controller.get();
        AppStart.settle(1500);
        assertEquals("趣步", landing.appNameText.getText().toString());
        assertEquals("立即下载领20金币", landing.downloadButton.getText().toString());
        AppStart.shot("voice-landing", landing.getWindow().getDecorView());

        // Download, then the system installs the app.
        AppStart.tap(landing.downloadButton);
        AppStart.settle(2000);
        assertTrue(landing.downloadPresenter.isDownloaded());
        PackageInfo trialApp = new PackageInfo();
        trialApp.packageName = "com.qubu.walk";
        shadowOf(app.getPackageManager()).installPackage(trialApp);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.qubu.walk")));
        AppStart.settle(500);
        assertEquals("去注册体验", landing.stepActionText.getText().toString());

        // The user goes to try the app, comes back too early, then after the trial's seconds.
        AppStart.tap(landing.stepTipsLayout);
        controller.pause().stop();
        AppStart.settle(1000);
        controller.restart().resume();
        AppStart.settle(1000);
        assertTrue(landing.surplusSeconds > 0);
        assertTrue(landing.getRewardDialog().isShowing());
        AppStart.tap(landing.getRewardDialog().confirmButton); // 继续体验, after the dialog's guide
        AppStart.settle(4000);
        controller.pause().stop();
        AppStart.settle(1000);
        controller.restart().resume();
        AppStart.settle(1000);
        assertEquals("javascript:onVoiceReward({\"rewardName\":\"va-101\",\"rewardCount\":50.0,\"step\":2})",
                shadowOf(engine).getLastLoadedUrl());
        AppStart.latestDialog().dismiss();
        AppStart.settle(500);
        assertEquals("javascript:onVoiceClose()", shadowOf(engine).getLastLoadedUrl());
    }
}
