package chicken.dandanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import chicken.dandanjia.ui.common.ImeH5Activity;
import chicken.dandanjia.ui.main.WSTMainActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meltara.speech.dialog.ExampleDialog;
import com.meltara.speech.dialog.QuitRewardDialog;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardLandingActivity;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceUploadPictureActivity;
import com.meltara.speech.voicereadsdk.VoiceReadModule;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import java.lang.reflect.Method;

import h5.H5Service;

import user.UserManage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The voice ad an H5 page opens: its landing page, the download and trial of the advertised app, and the reward. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VoiceAdTest {
    @Test
    public void openVoiceShowsTheLandingPageAndTheTrialRewardsThePage() throws Exception {
        ImeH5Activity page = openH5Page("13800000031");
        Application app = ApplicationProvider.getApplicationContext();
        WebView engine = openVoice(page);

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
        install(app, "com.qubu.walk");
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

    @Test
    public void aScreenshotTaskUploadsThePictureTakenInTheApp() throws Exception {
        ImeH5Activity page = openH5Page("13800000032");
        Application app = ApplicationProvider.getApplicationContext();
        openVoice(page);
        shadowOf(page).getNextStartedActivity(); // the user's first voice ad is the trial; the next one asks for a screenshot
        openVoice(page);
        SpeechVoiceMultipleRewardLandingActivity landing = Robolectric.buildActivity(SpeechVoiceMultipleRewardLandingActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().visible().get();
        AppStart.settle(1500);
        assertEquals("看点", landing.appNameText.getText().toString());
        AppStart.tap(landing.closeButton);
        assertTrue(AppStart.latestDialog() instanceof QuitRewardDialog);
        AppStart.latestDialog().dismiss();

        // The app is installed: the landing page opens the screenshot page.
        install(app, "com.kandian.news");
        AppStart.settle(500);
        assertEquals("去截图", landing.stepActionText.getText().toString());
        SpeechVoiceUploadPictureActivity upload = (SpeechVoiceUploadPictureActivity) AppStart.next(landing);
        AppStart.tap(upload.findViewById(R.id.xlx_voice_iv_example));
        assertEquals("截图需显示【看点】的个人中心和昵称", ((ExampleDialog) AppStart.latestDialog()).requirementText.getText().toString());
        AppStart.latestDialog().dismiss();
        AppStart.tap(upload.findViewById(R.id.xlx_voice_tv_select)); // not yet in the app: only the hint
        assertEquals("请先点击去体验，注册【看点】后再上传截图", ShadowToast.getTextOfLatestToast());

        // The user goes to the app, then picks the screenshot taken there, granting the storage permission.
        AppStart.tap(upload.findViewById(R.id.xlx_voice_tv_go_experience));
        AppStart.tap(upload.findViewById(R.id.xlx_voice_tv_upload));
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent; // the permission request comes first
        while (!Intent.ACTION_PICK.equals(pick.getAction())) pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AppStart.settle(600); // the user's taps come more than half a second apart
        AppStart.tap(upload.findViewById(R.id.xlx_voice_tv_select)); // with the permission granted, select opens the gallery too
        ShadowActivity.IntentForResult selected = shadowOf(upload).getNextStartedActivityForResult();
        while (selected != null && !Intent.ACTION_PICK.equals(selected.intent.getAction())) selected = shadowOf(upload).getNextStartedActivityForResult();
        assertNotNull(selected);
        pick = selected.intent;
        Bitmap shot = Bitmap.createBitmap(60, 120, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.rgb(40, 120, 220));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        shot.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picture = Uri.parse("content://media/external/images/media/7"); // what the gallery hands back
        shadowOf(app.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        AppStart.settle(600);
        AppStart.shot("voice-screenshot-upload", upload.getWindow().getDecorView());
        AppStart.tap(upload.findViewById(R.id.xlx_voice_tv_upload));
        AppStart.settleUntil(upload::isFinishing, 3000);
        assertEquals("截图已上传，审核通过后发放奖励", ShadowToast.getTextOfLatestToast());
        assertTrue(AppStart.backend.files.containsKey("/voice/screenshot/" + UserManage.getInstance().getUserId() + "/va-102.jpg"));
    }

    /** An APICloud page's script runs the voice ad through VoiceReadModule (init, load, show), as the engine calls it. */
    @Test
    public void theApiCloudVoiceModuleLoadsAndShowsTheVoiceAd() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13800000033");
        UZWebView page = HostLauncher.openPage();
        VoiceReadModule module = new VoiceReadModule(page);
        JSONObject args = new JSONObject().put("appId", "dandanjia").put("resourceId", "voice-1").put("userId", UserManage.getInstance().getUserId());
        HostLauncher.call(module, "init", args);
        UZModuleContext load = HostLauncher.call(module, "loadLormeTec", args);
        AppStart.settleUntil(() -> !load.getSuccesses().isEmpty(), 5000);
        assertEquals("onAdLoadSuccess", load.getSuccesses().get(0).getString("eventType"));
        HostLauncher.call(module, "showLormeTec", args);
        SpeechVoiceMultipleRewardLandingActivity landing = (SpeechVoiceMultipleRewardLandingActivity) AppStart.next((Activity) page.getContext());
        AppStart.settle(1500);
        assertEquals("趣步", landing.appNameText.getText().toString());
    }

    /** The signed-in user's H5 page, opened from the main screen. */
    private static ImeH5Activity openH5Page(String phone) throws Exception {
        AppStart.startBackend();
        AppStart.logIn(phone);
        Activity main = Robolectric.buildActivity(WSTMainActivity.class).setup().visible().get();
        ARouter.getInstance().navigation(H5Service.class).startH5(main, AppStart.backend.url() + "/h5/index.html");
        return (ImeH5Activity) AppStart.next(main);
    }

    /** The system installs the app. */
    private static void install(Application app, String packageName) {
        PackageInfo trialApp = new PackageInfo();
        trialApp.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(trialApp);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName)));
    }

    /** The page's script: melnonex.openVoice(callback, closeCallback, unit, firstReward, secondReward). */
    private static WebView openVoice(ImeH5Activity page) throws Exception {
        View view = page.findViewById(R.id.webView);
        WebView engine = view instanceof WebView ? (WebView) view : (WebView) ((ViewGroup) view).getChildAt(0);
        Object bridge = shadowOf(engine).getJavascriptInterface("melnonex");
        Method openVoice = bridge.getClass().getMethod("openVoice", String.class, String.class, String.class, String.class, String.class);
        openVoice.setAccessible(true);
        openVoice.invoke(bridge, "onVoiceReward", "onVoiceClose", "金币", "10", "20");
        AppStart.settle(1500);
        return engine;
    }
}
