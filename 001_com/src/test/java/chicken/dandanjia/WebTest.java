package chicken.dandanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.core.app.ApplicationProvider;

import chicken.dandanjia.service.DownLoadService;
import chicken.dandanjia.ui.common.ImeH5Activity;
import chicken.dandanjia.ui.common.TaoBaoActivity;
import chicken.dandanjia.ui.main.WSTMainActivity;
import chicken.dandanjia.ui.qrcode.QRCodeScannerActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zennerix.framework.cache.CacheManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import h5.H5Service;

import location.LocationManage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** In-app web pages and the commands their scripts send to the app (tt:// links), as a page of the H5 base opens them. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {
    private Activity main;

    @Before
    public void openMain() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13800000010");
        main = Robolectric.buildActivity(WSTMainActivity.class).setup().visible().get();
    }

    /** A page of the stand-in's h5 base, opened through the app's H5 provider. */
    private ImeH5Activity openPage(String path) {
        ARouter.getInstance().navigation(H5Service.class).startH5(main, AppStart.backend.url() + "/h5/" + path);
        return (ImeH5Activity) AppStart.next(main);
    }

    /** The web engine inside the page's X5 WebView. */
    private static WebView engine(Activity page, int id) {
        View view = page.findViewById(id);
        return view instanceof WebView ? (WebView) view : (WebView) ((ViewGroup) view).getChildAt(0);
    }

    /** The page's script asks the app for something by loading a tt:// link; the app answers with a javascript: url. */
    private static String call(Activity page, String link) throws Exception {
        WebView engine = engine(page, R.id.webView);
        shadowOf(engine).getWebViewClient().shouldOverrideUrlLoading(engine, link);
        AppStart.settle(1000);
        return shadowOf(engine).getLastLoadedUrl();
    }

    /** The page's script calls a method of the app's bridge, as its javascript does. */
    private static String bridge(Activity page, String method, Object... args) throws Exception {
        Object bridge = shadowOf(engine(page, R.id.webView)).getJavascriptInterface("melnonex");
        for (java.lang.reflect.Method m : bridge.getClass().getMethods()) if (m.getName().equals(method) && m.getParameterCount() == args.length) {
            m.setAccessible(true);
            m.invoke(bridge, args);
        }
        AppStart.settle(1500);
        return shadowOf(engine(page, R.id.webView)).getLastLoadedUrl();
    }

    static void screenshot(String name, View root) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void pageShowsBelowItsTitleBar() throws Exception {
        ImeH5Activity page = openPage("index.html");
        AppStart.settle(500);
        int[] bar = new int[2], content = new int[2];
        View titleBar = page.findViewById(R.id.titlebar), webView = page.findViewById(R.id.webView);
        titleBar.getLocationInWindow(bar);
        webView.getLocationInWindow(content);
        assertTrue(titleBar.isShown() && page.findViewById(R.id.iv_back).isShown());
        assertTrue("the page starts below the title bar", content[1] >= bar[1] + titleBar.getHeight());
        assertTrue("the page has room", webView.isShown() && webView.getHeight() > page.getWindow().getDecorView().getHeight() / 2);
        assertEquals(AppStart.backend.url() + "/h5/index.html", shadowOf(engine(page, R.id.webView)).getLastLoadedUrl());
        screenshot("web-page", page.getWindow().getDecorView());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void rightButtonSitsAtTheRightOfTheTitleBar() throws Exception {
        ImeH5Activity page = openPage("index.html?moreBtnType=3&btnTitle=" + Uri.encode("规则"));
        AppStart.settle(500);
        screenshot("web-right-button", page.getWindow().getDecorView());
        TextView right = page.findViewById(R.id.tv_right);
        assertTrue(HomeNewsTest.onScreen(right) && "规则".contentEquals(right.getText()));
        assertEquals(page.findViewById(R.id.titlebar).getWidth(), right.getRight());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pageAdsFillAndAnswerThePage() throws Exception {
        Activity home = AppStart.startToMain(); // the splash starts the ad SDKs and preloads the interstitial and the feed ad
        ARouter.getInstance().navigation(H5Service.class).startH5(home, AppStart.backend.url() + "/h5/index.html");
        ImeH5Activity page = (ImeH5Activity) AppStart.next(home);
        assertEquals("javascript:onInsertClose()", bridge(page, "showInsertScreen", "p1", "onInsertClose"));
        assertEquals("javascript:onRewardClose()", bridge(page, "showRewardVideo",
                "{\"closeMethod\":\"onRewardClose\",\"ads\":[{\"id\":\"r1\",\"platformName\":\"TOPON\",\"startRange\":1,\"endRange\":100}]}"));
        assertEquals("javascript:onBxmClose()", bridge(page, "showBxmRewardVideo", "{\"id\":\"b1\",\"closeMethod\":\"onBxmClose\"}"));
        assertEquals("javascript:onJsonClose()", bridge(page, "showInsertScreenJson", "{\"id\":\"p2\",\"closeMethod\":\"onJsonClose\",\"errorMethod\":\"onInsertError\"}"));
        String error = bridge(page, "showInsertScreenJson", "{\"id\":\"\",\"closeMethod\":\"onInsertClose\",\"errorMethod\":\"onInsertError\"}");
        assertTrue(error, error.startsWith("javascript:onInsertError('code:[ 4001 ]"));
        assertEquals("javascript:onFeedExposed()", bridge(page, "showNativeFeed", "f1", 120, 300, "onFeedClose", "onFeedExposed"));
        screenshot("web-page-feed-ad", page.getWindow().getDecorView());
        assertTrue(HomeNewsTest.onScreen(HomeNewsTest.find(page.findViewById(R.id.fl_feed), "广告")));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareWechatForCashSharesThePostAndShowsItsReward() throws Exception {
        ImeH5Activity page = openPage("index.html");
        call(page, "tt://shareWechat?shareType=link&shareGoal=shareCash&rid=201&title=" + Uri.encode("周末去哪儿玩")
                + "&webUrl=" + Uri.encode(AppStart.backend.url() + "/h5/post/201"));
        View board = AppStart.latestDialog().getWindow().getDecorView();
        screenshot("web-share", board);
        AppStart.tap(HomeNewsTest.row(HomeNewsTest.find(board, "微信")));
        AppStart.settle(1500);
        Toast reward = ShadowToast.getLatestToast();
        assertEquals("转发奖励 +10小红花", ((TextView) reward.getView()).getText().toString());
    }

    @Test
    public void getTokenRenewsTheUsersToken() throws Exception {
        String old = CacheManager.getString("accessToken");
        String answer = call(openPage("index.html"), "tt://getToken?callback=onToken");
        String renewed = CacheManager.getString("accessToken");
        assertNotEquals(old, renewed);
        assertEquals("javascript:onToken('" + renewed + "')", answer);
    }

    @Test
    public void callLinkServiceShowsTheCustomerService() throws Exception {
        call(openPage("vip.html"), "tt://callLinkService");
        assertNotNull(HomeNewsTest.find(AppStart.latestDialog().getWindow().getDecorView(), "蛋蛋客服小佳"));
    }

    @Test
    public void getLocationAnswersTheLastFix() throws Exception {
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        LocationManage.getInstance().saveLocationData(fix);
        String answer = call(openPage("index.html"), "tt://getLocation?callback=onLocation");
        assertTrue(answer, answer.contains("\"lat\":\"30.27\"") && answer.contains("\"lng\":\"120.15\""));
    }

    @Test
    public void getDeviceInfoAnswersTheDevice() throws Exception {
        String answer = call(openPage("index.html"), "tt://getDeviceInfo?callback=onDevice");
        assertTrue(answer, answer.contains("\"model\":\"" + Build.MODEL + "\"") && answer.contains("\"ua\":"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void machineCodeFromTheAlbumOpensTheGiftPage() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ImeH5Activity page = openPage("index.html");
        call(page, "tt://openQrCode");
        Intent scan = shadowOf(page).getNextStartedActivityForResult().intent;
        assertNotNull("the manifest maps the scan action to the scanner", app.getPackageManager().resolveActivity(scan, 0));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity scanner = Robolectric.buildActivity(QRCodeScannerActivity.class, scan.setClass(app, QRCodeScannerActivity.class)).setup().visible().get();
        screenshot("qrcode-scanner", scanner.getWindow().getDecorView());
        // The user picks a photo of the machine's code from the album.
        BitMatrix code = new QRCodeWriter().encode("https://egg.example/machine?code=EGG-M-0001", BarcodeFormat.QR_CODE, 300, 300);
        Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) photo.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
        // The photo is in the device's album (its media store), in the Pictures folder.
        ContentValues saved = new ContentValues();
        saved.put(MediaStore.Images.Media.DISPLAY_NAME, "machine.png");
        saved.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        try (OutputStream out = app.getContentResolver().openOutputStream(app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppStart.tap(scanner.findViewById(R.id.iv_album));
        Intent pick = shadowOf(scanner).getNextStartedActivity();
        Activity folders = Robolectric.buildActivity(AppStart.activityClass(pick), pick).setup().visible().get();
        AppStart.settle(1500);
        screenshot("pick-picture-folder", folders.getWindow().getDecorView());
        AppStart.tap(HomeNewsTest.row(HomeNewsTest.find(folders.findViewById(R.id.recyclerView), "Pictures(1)")));
        Intent open = shadowOf(folders).getNextStartedActivity();
        Activity pictures = Robolectric.buildActivity(AppStart.activityClass(open), open).setup().visible().get();
        AppStart.settle(1500);
        screenshot("pick-picture", pictures.getWindow().getDecorView());
        AppStart.tap(((ViewGroup) pictures.findViewById(R.id.recyclerView)).getChildAt(0));
        assertTrue("the picked picture ends the picker", pictures.isFinishing());
        shadowOf(folders).receiveResult(open, shadowOf(pictures).getResultCode(), shadowOf(pictures).getResultIntent());
        assertTrue(folders.isFinishing());
        shadowOf(scanner).receiveResult(pick, shadowOf(folders).getResultCode(), shadowOf(folders).getResultIntent());
        AppStart.settle(2000);
        Intent gift = shadowOf(scanner).getNextStartedActivity();
        assertEquals(ImeH5Activity.class.getName(), gift.getComponent().getClassName());
        assertTrue(gift.getStringExtra("url"), gift.getStringExtra("url").contains("gift/get?state=1&isLogin=1"));
    }

    @Test
    public void uploadImgSendsThePickedPictureAndAnswersItsAddress() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        File picture = new File(app.getCacheDir(), "receipt.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ImeH5Activity page = openPage("feedback.html");
        call(page, "tt://uploadImg?maxSize=3&videoEnable=false");
        // The user picks the picture in the album.
        Intent album = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("RESULT", new ArrayList<>(List.of(picture.getPath())))
                .putStringArrayListExtra("TYPE", new ArrayList<>(List.of("IMAGE"))).putStringArrayListExtra("DURATION", new ArrayList<>(List.of("0"))));
        String answer = "";
        for (int i = 0; i < 40 && !answer.startsWith("javascript:onImgUploadSuccess"); i++) {
            AppStart.settle(500);
            answer = shadowOf(engine(page, R.id.webView)).getLastLoadedUrl();
        }
        Matcher address = Pattern.compile("\"(http[^\"]+)\"").matcher(answer);
        assertTrue(answer, answer.startsWith("javascript:onImgUploadSuccess([") && address.find());
        assertEquals(picture.length(), AppStart.backend.files.get(new URL(address.group(1).replace("\\u003d", "=")).getPath()).length);
    }

    /**
     * Android keeps legacy external storage for an app that targets SDK 28 or lower, and there DownloadManager makes any
     * public folder; Robolectric's request decides by the device's SDK alone, so here it decides by the app's target.
     */
    @Implements(DownloadManager.Request.class)
    public static class ShadowTargetSdkRequest extends ShadowDownloadManager.ShadowRequest {
        @RealObject
        private DownloadManager.Request real;

        @Implementation
        @Override
        protected DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath) throws Exception {
            if (RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
                return super.setDestinationInExternalPublicDir(dirType, subPath);
            }
            File dir = Environment.getExternalStoragePublicDirectory(dirType);
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IllegalStateException("Unable to create directory: " + dir);
            return real.setDestinationUri(Uri.fromFile(new File(dir, subPath)));
        }
    }

    @Test
    @Config(shadows = ShadowTargetSdkRequest.class)
    public void downloadApkIsHandedToTheDownloadManager() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        call(openPage("upgrade.html"), "tt://downloadApk?downloadUrl=" + Uri.encode(AppStart.backend.url() + "/apk/egg-2.4.0.apk")
                + "&apkName=egg-2.4.0.apk&appName=" + Uri.encode("蛋蛋佳"));
        Intent start = null;
        for (Intent started : shadowOf(app).getAllStartedServices()) if (started.getComponent().getClassName().equals(DownLoadService.class.getName())) start = started;
        Robolectric.buildService(DownLoadService.class, start).create().startCommand(0, 1);
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        assertEquals(AppStart.backend.url() + "/apk/egg-2.4.0.apk", shadowOf(request).getUri().toString());
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/bxm/apk/egg-2.4.0.apk"));
    }

    @Test
    public void taobaoPageLoadsItsUrl() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        String url = AppStart.backend.url() + "/h5/coupon?goodsId=5001";
        ARouter.getInstance().navigation(H5Service.class).startH5(main, "egg://function/openApp?url=" + Uri.encode(url));
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(TaoBaoActivity.class.getName(), open.getComponent().getClassName());
        Activity taobao = Robolectric.buildActivity(TaoBaoActivity.class, open).setup().visible().get();
        assertEquals(url, shadowOf(engine(taobao, R.id.webview)).getLastLoadedUrl());
        screenshot("taobao-page", taobao.getWindow().getDecorView());
    }

    // A page's commands without their optional parts still do their part: a share without its goal and type, an sms
    // link whose body has no '=', and a location request when the permission was granted before.
    @Test
    public void pageCommandsWithoutTheirOptionalPartsStillRun() throws Exception {
        ImeH5Activity page = openPage("index.html");
        call(page, "tt://shareWechat?title=" + Uri.encode("周末去哪儿玩"));
        call(page, "sms:10086?body");
        Intent sms = shadowOf(page).getNextStartedActivity();
        while (sms != null && !Intent.ACTION_SENDTO.equals(sms.getAction())) sms = shadowOf(page).getNextStartedActivity();
        assertNotNull(sms);
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        String answer = call(page, "tt://locationAuth");
        assertTrue(answer, answer.startsWith("javascript:onNativeLocation("));
    }

    // Job: the page asks the user to invite a friend to send grain; the bridge calls from its own thread, as on a device.
    @Test
    public void askSendGrainFromTheBridgeThreadShowsItsDialog() throws Exception {
        ImeH5Activity page = openPage("index.html");
        Object bridge = shadowOf(engine(page, R.id.webView)).getJavascriptInterface("melnonex");
        java.lang.reflect.Method ask = bridge.getClass().getMethod("askSendGrain", String.class);
        ask.setAccessible(true);
        Throwable[] thrown = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                ask.invoke(bridge, "{\"userId\":\"9101\",\"nickname\":\"城东小蛋\"}");
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        thread.start();
        thread.join();
        AppStart.settle(1000);
        assertEquals(null, thrown[0]);
        assertTrue(AppStart.latestDialog().isShowing());
        assertNotNull(HomeNewsTest.find(AppStart.latestDialog().getWindow().getDecorView(), "邀请 城东小蛋 给你送粮？"));
    }
}
