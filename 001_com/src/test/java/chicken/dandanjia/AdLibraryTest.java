package chicken.dandanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.test.core.app.ApplicationProvider;

import chicken.dandanjia.ui.common.ImeH5Activity;

import com.anythink.core.api.BaseAd;
import com.fenmetor.FenmeTorNativeAd;
import com.fenmetor.FenmeTorNativeAdapter;
import com.fenmetor.FenmeTorVideoAdapter;
import com.test.ad.demo.APIModuletopon_new;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.telrono.advlib.__remote__.framework.videoplayer.NewPlayerDeck;
import com.telrono.advlib.__remote__.framework.videoplayer.VideoPlayerView;
import com.telrono.advlib.__remote__.framework.DownloadManUtils.DownloadEntity;
import com.telrono.advlib.__remote__.framework.DownloadManUtils.db.DownloadDbHelper;
import com.telrono.advlib.__remote__.ui.elements.navibar.NaviBar;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.view.overrideview.DownloadBar2;
import com.telrono.advlib.__remote__.ui.elements.VideoEndView;
import com.telrono.advlib.__remote__.ui.elements.LoadErrorView;
import com.telrono.advlib.__remote__.ui.elements.LoadingView;
import com.telrono.advlib.__remote__.ui.incite.video.RewardCountdownView;
import com.telrono.advlib.ui.banner.ADBanner;
import com.telrono.advlib.ui.front.ADBrowser;
import com.telrono.advlib.ui.front.ADHistoryDialog;
import com.telrono.advlib.ui.front.InciteADActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The in-house ad library, started as the app's delegate starts it, answering from the ad server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdLibraryTest {

    @Before
    public void start() throws Exception {
        AppStart.startBackend();
        // The APICloud engine hands its application delegate the widget's settings, and the delegate starts the
        // ad networks and the in-house library.
        HostLauncher.startEngine(new JSONObject().put("topon_app_id", "a1").put("topon_app_key", "k1"));
    }

    /** The page calls showIconFloat: the library fetches the slot's banner, renders it from its JSON template into the icon frame and reports the show. */
    @Test
    public void h5IconFloatShowsBanner() throws Exception {
        ImeH5Activity h5 = openH5();
        ADBanner banner = showIcon(h5);
        assertTrue(texts(banner).containsAll(List.of("蛋蛋佳 会员月卡 限时五折", "广告")));
        // The template places the title by a RelativeLayout rule: at the banner's foot.
        assertEquals(banner.getHeight(), findText(banner, "蛋蛋佳 会员月卡 限时五折").getBottom());
        AppStart.shot("adlib-banner", banner);
        AppStart.settleUntil(() -> AppStart.backend.calls.contains("GET /adserver/report/show"), 15000);
        assertTrue(AppStart.backend.calls.contains("POST /adserver/ad/request"));
        assertTrue(AppStart.backend.calls.contains("GET /adserver/report/show"));
    }

    /** A tap on the banner (its template's click action) reports the click, tells the page, and opens the landing page in the library's ad browser. */
    @Test
    public void bannerClickOpensAdBrowser() throws Exception {
        ImeH5Activity h5 = openH5();
        AppStart.tap(showIcon(h5).getChildAt(0));
        Intent next = shadowOf(h5).getNextStartedActivity();
        assertEquals(ADBrowser.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getAction().endsWith("/h5/ad/adlib-banner-1"));
        ADBrowser browser = Robolectric.buildActivity(ADBrowser.class, next).setup().visible().get();
        assertEquals(next.getAction(), shadowOf(findWebView(browser)).getLastLoadedUrl());
        AppStart.shot("adlib-browser", browser.getWindow().getDecorView());
        assertEquals("javascript:onIconClick()", shadowOf(pageView(h5)).getLastLoadedUrl());
        AppStart.settleUntil(() -> AppStart.backend.calls.contains("GET /adserver/report/click"), 15000);
        assertTrue(AppStart.backend.calls.contains("GET /adserver/report/click"));
    }

    /** The ad browser's title bar: three long presses on the title arm 关闭 to copy the ad's debug info once; then it closes the browser. */
    @Test
    public void adBrowserTitleBarCopiesDebugInfoThenCloses() throws Exception {
        ImeH5Activity h5 = openH5();
        AppStart.tap(showIcon(h5).getChildAt(0));
        ADBrowser browser = (ADBrowser) AppStart.next(h5);
        ViewGroup decor = (ViewGroup) browser.getWindow().getDecorView();
        WebView page = findWebView(browser); // the device's web view reports the landing page's title
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "会员月卡");
        View title = find(decor, NaviBar.class).getChildAt(1);
        for (int i = 0; i < 3; i++) AppStart.longPress(title);
        View close = findText(decor, "关闭");
        AppStart.tap(close);
        assertFalse(browser.isFinishing());
        ClipboardManager clipboard = (ClipboardManager) browser.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("adsObject: {"));
        assertEquals("调试信息已复制到剪贴板", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        AppStart.tap(close);
        assertTrue(browser.isFinishing());
    }

    /** The TopOn adapter loads the library's reward video; the library's reward page counts the video down, then grants the reward. */
    @Test
    public void rewardVideoRewardsAfterCountdown() throws Exception {
        List<String> events = new ArrayList<>();
        ActivityController<InciteADActivity> page = openRewardPage("reward-slot-1", events);
        ViewGroup decor = (ViewGroup) page.get().getWindow().getDecorView();
        assertTrue(events.contains("onRewardedVideoAdPlayStart"));
        assertNotNull(find(decor, RewardCountdownView.class));
        AppStart.shot("adlib-reward", decor);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertFalse(events.contains("onReward"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(events.toString(), events.contains("onReward"));
        page.get().finish();
        page.pause().stop().destroy();
        assertTrue(events.contains("onRewardedVideoAdClosed"));
    }

    /** Back during the countdown asks first; giving up closes the page without the reward. */
    @Test
    public void rewardVideoGivenUpEarlyGivesNoReward() throws Exception {
        List<String> events = new ArrayList<>();
        ActivityController<InciteADActivity> page = openRewardPage("reward-slot-1", events);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        page.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(page.get().isFinishing());
        View giveUp = findText((ViewGroup) AppStart.latestDialog().getWindow().getDecorView(), "放弃奖励");
        AppStart.tap(giveUp);
        assertTrue(page.get().isFinishing());
        page.pause().stop().destroy();
        assertTrue(events.contains("onRewardedVideoAdClosed"));
        assertFalse(events.contains("onReward"));
    }

    /** The reward page plays the video in the library's player, which reports its start and, at its end, its completion to the ad server. */
    @Test
    public void rewardVideoReportsPlayback() throws Exception {
        ActivityController<InciteADActivity> page = openRewardPage("reward-slot-1", new ArrayList<>());
        VideoPlayerView video = find((ViewGroup) page.get().getWindow().getDecorView(), VideoPlayerView.class);
        assertTrue(video.isPlaying());
        // The device's media player draws the first frame, then plays on to the end of the 15 s video.
        Field info = android.widget.VideoView.class.getDeclaredField("mOnInfoListener");
        info.setAccessible(true);
        ((MediaPlayer.OnInfoListener) info.get(video)).onInfo(null, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        AppStart.settleUntil(() -> AppStart.backend.calls.contains("GET /adserver/report/start"), 15000);
        assertTrue(AppStart.backend.calls.contains("GET /adserver/report/start"));
        assertFalse(AppStart.backend.calls.contains("GET /adserver/report/complete"));
        video.seekTo(15000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppStart.settleUntil(() -> AppStart.backend.calls.contains("GET /adserver/report/complete"), 15000);
        assertTrue(AppStart.backend.calls.contains("GET /adserver/report/complete"));
        assertFalse(video.isPlaying());
    }

    /** A tap on an app ad's reward video downloads the app from the ad server, records it, and opens the system installer. */
    @Test
    public void rewardVideoTapDownloadsAndInstallsApp() throws Exception {
        ActivityController<InciteADActivity> page = openRewardPage("reward-slot-app3", new ArrayList<>());
        VideoView video = find((ViewGroup) page.get().getWindow().getDecorView(), VideoView.class);
        AppStart.tap(video);
        assertEquals("蛋蛋新闻开始下载", ShadowToast.getTextOfLatestToast());
        Intent install = nextStarted(page.get());
        assertEquals("application/vnd.android.package-archive", install.getType());
        DownloadEntity row = DownloadDbHelper.getInstance(page.get()).queryBetween(0, System.currentTimeMillis(), false).get(0);
        assertEquals("com.dandan.news", row.packageName);
        assertEquals(55981, row.status);
        assertEquals("com.dandan.news\n".length() * 4096, new File(row.storagePath, row.fileName).length());
        // Tapped again, the downloaded file goes to the installer at once, without a second download.
        ShadowToast.reset();
        AppStart.tap(video);
        assertEquals(install.getData(), shadowOf(page.get()).getNextStartedActivity().getData());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /** Leaving the ad browser with an app downloaded today and not installed: the library offers it once more, and installs it through its browser. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void leavingAdBrowserRecallsDownloadedApp() throws Exception {
        ActivityController<InciteADActivity> page = openRewardPage("reward-slot-app", new ArrayList<>());
        AppStart.tap(find((ViewGroup) page.get().getWindow().getDecorView(), VideoView.class));
        nextStarted(page.get());
        ImeH5Activity h5 = openH5();
        AppStart.tap(showIcon(h5).getChildAt(0));
        ADBrowser browser = Robolectric.buildActivity(ADBrowser.class, shadowOf(h5).getNextStartedActivity()).setup().get();
        browser.finish();
        Intent recall = shadowOf(browser).getNextStartedActivity();
        assertEquals(ADHistoryDialog.class.getName(), recall.getComponent().getClassName());
        ADHistoryDialog dialog = Robolectric.buildActivity(ADHistoryDialog.class, recall).setup().visible().get();
        ViewGroup decor = (ViewGroup) dialog.getWindow().getDecorView();
        AppStart.settle(500);
        assertTrue(texts(decor).contains("蛋蛋步行"));
        AppStart.shot("adlib-exit-recall", decor);
        AppStart.tap(findText(decor, "立即安装"));
        assertTrue(dialog.isFinishing());
        Intent install = shadowOf(dialog).getNextStartedActivity();
        assertEquals("pminstall", install.getStringExtra("cmd"));
        assertTrue(install.getStringExtra("package_path").endsWith(".apk"));
    }

    /** The finished reward video shows the end card; its download bar shows the download's progress and then installs the app. */
    @Test
    public void rewardEndCardDownloadBarDownloadsAndInstalls() throws Exception {
        ActivityController<InciteADActivity> page = openRewardPage("reward-slot-app2", new ArrayList<>());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        ViewGroup decor = (ViewGroup) page.get().getWindow().getDecorView();
        DownloadBar2 bar = find(find(decor, VideoEndView.class), DownloadBar2.class);
        List<Integer> states = new ArrayList<>();
        bar.setDownloadStatusListener((state, progress) -> states.add(state));
        AppStart.shot("adlib-endcard", decor);
        assertNotNull(findText(bar, "立即下载"));
        AppStart.tap(bar.getDownloadTrigger());
        Intent install = nextStarted(page.get());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(states.toString(), states.contains(64222));
        assertNotNull(findText(bar, "立即安装"));
    }

    /** The activity the page or the library started next, once the background work started one. */
    private static Intent nextStarted(Activity page) throws InterruptedException {
        Intent[] next = new Intent[1];
        AppStart.settleUntil(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null, 15000);
        return next[0];
    }

    /** A video that fails to play: the reward page shows the loading panel's error page, which goes back after 5 seconds. */
    @Test
    public void rewardVideoFailureShowsErrorPage() throws Exception {
        ActivityController<InciteADActivity> page = openRewardPage("reward-slot-1", new ArrayList<>());
        ViewGroup decor = (ViewGroup) page.get().getWindow().getDecorView();
        shadowOf(find(decor, VideoView.class)).getOnErrorListener().onError(null, 1, 0);
        assertNotNull(findText(decor, "抱歉，任务加载失败，请检查网络"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppStart.shot("adlib-reward-error", decor);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(page.get().isFinishing());
    }

    /** The landing page fails to load: the browser's landing page view shows its error view, and 重新加载 loads the page again. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void landingPageErrorOffersReload() throws Exception {
        ImeH5Activity h5 = openH5();
        AppStart.tap(showIcon(h5).getChildAt(0));
        Intent next = shadowOf(h5).getNextStartedActivity();
        ADBrowser browser = Robolectric.buildActivity(ADBrowser.class, next).setup().visible().get();
        WebView page = findWebView(browser);
        String landing = shadowOf(page).getLastLoadedUrl();
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "net::ERR_NAME_NOT_RESOLVED", landing);
        shadowOf(page).getWebViewClient().onPageFinished(page, landing);
        ViewGroup decor = (ViewGroup) browser.getWindow().getDecorView();
        LoadErrorView error = find(decor, LoadErrorView.class);
        LoadingView loading = find(decor, LoadingView.class);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, loading.getVisibility());
        AppStart.settle(300);
        AppStart.shot("adlib-landing-error", decor);
        AppStart.tap(findText(error, "重新加载"));
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(landing, shadowOf(page).getLastLoadedUrl());
    }

    /**
     * The TopOn native adapter loads a video ad: the feed ad's view holds the library's player deck over the ad's
     * preview, its title under it; a tap plays the video, whose start and end go to the ad server, and at its end the preview shows again.
     */
    @Test
    public void nativeVideoAdPlaysInLibraryPlayer() throws Exception {
        FenmeTorNativeAdapter adapter = new FenmeTorNativeAdapter();
        List<BaseAd> loaded = HostLauncher.load(adapter, Map.of("appId", "dandanjia", "adId", "video-slot-1"), new ArrayList<>());
        Activity feed = HostLauncher.show(adapter, loaded, new ArrayList<>());
        ViewGroup adView = (ViewGroup) ((FenmeTorNativeAd) loaded.get(0)).getAdMediaView();
        NewPlayerDeck deck = find(adView, NewPlayerDeck.class);
        VideoView video = find(deck, VideoView.class);
        ImageView preview = find(deck, ImageView.class);
        AppStart.settleUntil(() -> preview.getDrawable() != null, 15000);
        assertNotNull(preview.getDrawable());
        assertEquals(View.VISIBLE, preview.getVisibility());
        AppStart.shot("adlib-video-banner", feed.getWindow().getDecorView());
        // The ad's title shows under the video, which takes a 16:9 area, not the feed's whole height.
        View content = adView.findViewById(com.zennerix.module_ad.R.id.adContent), title = adView.findViewById(com.zennerix.module_ad.R.id.ad_title);
        assertTrue(content.getHeight() < feed.getWindow().getDecorView().getHeight() / 2);
        assertTrue(title.isShown() && title.getHeight() > 0 && title.getTop() >= content.getBottom());
        assertEquals("蛋蛋佳 看新闻领金币", ((TextView) title).getText().toString());
        View playArea = null;
        for (int i = 0; i < deck.getChildCount(); i++) if (deck.getChildAt(i).hasOnClickListeners()) playArea = deck.getChildAt(i);
        AppStart.tap(playArea);
        assertTrue(video.isPlaying());
        assertEquals(View.GONE, preview.getVisibility());
        AppStart.settleUntil(() -> AppStart.backend.calls.contains("GET /adserver/report/start"), 15000);
        assertTrue(AppStart.backend.calls.contains("GET /adserver/report/start"));
        // The device's media player plays on to the end of the 15 s video.
        video.seekTo(15000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        AppStart.settleUntil(() -> AppStart.backend.calls.contains("GET /adserver/report/complete"), 15000);
        assertTrue(AppStart.backend.calls.contains("GET /adserver/report/complete"));
        assertEquals(View.VISIBLE, preview.getVisibility());
    }

    /** The TopOn adapter loads the reward slot's ad and shows it: the library's reward page opens. */
    private ActivityController<InciteADActivity> openRewardPage(String slot, List<String> events) throws Exception {
        FenmeTorVideoAdapter adapter = new FenmeTorVideoAdapter();
        HostLauncher.load(adapter, Map.of("appId", "dandanjia", "adId", slot), events);
        assertTrue(adapter.isAdReady());
        Activity host = HostLauncher.show(adapter, List.of(), events);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals("incite_video_page", next.getStringExtra("award_type"));
        return Robolectric.buildActivity(InciteADActivity.class, next).setup().visible();
    }

    /** The APICloud page calls the module's telrono_icon_show: the icon goes into the page window, and a tap answers the page's callback. */
    @Test
    public void apiCloudModuleShowsIcon() throws Exception {
        UZWebView window = HostLauncher.openPage();
        UZModuleContext call = HostLauncher.call(new APIModuletopon_new(window), "telrono_icon_show", new JSONObject().put("msg", "icon-slot-2").put("w", 200).put("h", 200));
        AppStart.settle(1500);
        ADBanner icon = find(window, ADBanner.class);
        assertTrue(texts(icon).contains("签到领金币"));
        AppStart.tap(icon.getChildAt(0));
        assertEquals(1, call.getSuccesses().get(0).getInt("qu_meng_click"));
    }

    /** The page loads an interstitial that the SDK cannot fill: the page's callback hears the failure. */
    @Test
    public void apiCloudInterstitialLoadFailureAnswersThePage() throws Exception {
        APIModuletopon_new module = new APIModuletopon_new(HostLauncher.openPage());
        HostLauncher.call(module, "chaping1_init", new JSONObject().put("msg", ""));
        UZModuleContext call = HostLauncher.call(module, "chaping1_load", new JSONObject());
        AppStart.settle(300);
        assertEquals(0, call.getSuccesses().get(0).getInt("load"));
    }

    private static ImeH5Activity openH5() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ImeH5Activity.class)
                .putExtra(ImeH5Activity.URL, AppStart.backend.url() + "/h5/task").putExtra(ImeH5Activity.TITLE, "任务");
        return Robolectric.buildActivity(ImeH5Activity.class, intent).setup().visible().get();
    }

    /** What the page's script does: window.melnonex.showIconFloat(json). */
    private static ADBanner showIcon(ImeH5Activity h5) throws Exception {
        Object bridge = shadowOf(pageView(h5)).getJavascriptInterface("melnonex");
        Method show = bridge.getClass().getMethod("showIconFloat", String.class);
        show.setAccessible(true);
        show.invoke(bridge, "{\"id\":\"icon-slot-1\",\"descText\":\"领金币\",\"marginTop\":80,\"marginLeft\":10,"
                + "\"adClickMethod\":\"onIconClick\",\"adEventMethod\":\"onIconEvent\",\"adErrorMethod\":\"onIconError\"}");
        AppStart.settle(1500);
        ViewGroup icon = h5.findViewById(R.id.fl_icon);
        assertNotNull(icon.getChildAt(0));
        return (ADBanner) icon.getChildAt(0);
    }

    /** The system web view under the page's X5 view. */
    private static WebView pageView(ImeH5Activity h5) {
        return (WebView) ((com.tencent.smtt.sdk.WebView) h5.findViewById(R.id.webView)).getView();
    }

    private static WebView findWebView(Activity activity) {
        return find((ViewGroup) activity.getWindow().getDecorView(), WebView.class);
    }

    private static <T> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) return type.cast(child);
            if (child instanceof ViewGroup) {
                T found = find((ViewGroup) child, type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View findText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) return child;
            View found = child instanceof ViewGroup ? findText((ViewGroup) child, text) : null;
            if (found != null) return found;
        }
        return null;
    }

    private static List<String> texts(ViewGroup group) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) out.add(((TextView) child).getText().toString());
            if (child instanceof ViewGroup) out.addAll(texts((ViewGroup) child));
        }
        return out;
    }
}
