package chicken.dandanjia;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.amap.api.location.AMapLocation;
import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;

import city.CityChangeManager;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.zennerix.framework.views.citypicker.model.City;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import location.LocationManage;

import pojo.login.UserInfoBean;

import user.UserManage;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubs.backend.BackendServer;

/**
 * Boots the program as a device would: the backend stand-in on this machine, the api.base.url setting pointed
 * at it, the launcher activity from the launcher intent, then the screens it opens.
 */
final class AppStart {
    static BackendServer backend;
    private static Application watched;
    private static final java.util.List<Activity> opened = new java.util.ArrayList<>();

    static BackendServer startBackend() throws Exception {
        // A device's run ends with its screens. Robolectric leaves a test's screens alive, still registered for the
        // app's events (a user or city change) and laid out again on each, more with every test: they are closed
        // when the next test's app starts.
        Application app = ApplicationProvider.getApplicationContext();
        if (app != watched) {
            for (Activity left : opened) {
                if (!left.isDestroyed()) {
                    try {
                        org.robolectric.android.controller.ActivityController.of(left).destroy();
                    } catch (RuntimeException ignored) {
                        // a screen of the last test's app may fail to close in this one; it is left
                    }
                }
                try { // its window goes, as on a device: its views stop turning banners and being laid out
                    if (left.getWindow().getDecorView().isAttachedToWindow()) left.getWindowManager().removeViewImmediate(left.getWindow().getDecorView());
                } catch (RuntimeException ignored) {
                    // a window already gone
                }
            }
            opened.clear();
            // A device's run starts with a bus that no screen hears: the last test's screens, left open, stop hearing the app's events.
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity activity, android.os.Bundle state) { opened.add(activity); }
                @Override public void onActivityStarted(Activity activity) { }
                @Override public void onActivityResumed(Activity activity) { }
                @Override public void onActivityPaused(Activity activity) { }
                @Override public void onActivityStopped(Activity activity) { }
                @Override public void onActivitySaveInstanceState(Activity activity, android.os.Bundle state) { }
                @Override public void onActivityDestroyed(Activity activity) { }
            });
            watched = app;
        }
        // The graphics runtime is loaded by the first bitmap; loaded first from an image loader's thread, it aborts.
        android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888);
        // The tests share one JVM for a long run: handles that the image loader leaves to the collector are not tracked,
        // as each tracked one keeps its stack and logs it when collected (hundreds of megabytes over a run).
        dalvik.system.CloseGuard.setEnabled(false);
        if (backend == null) backend = new BackendServer(0).start();
        // Set every time: the settings are the JVM's, and a test class with other graphics or screen runs in another
        // sandbox, with its own backend.
        System.setProperty("api.base.url", backend.url());
        System.setProperty("taobao.suggest.url", backend.url()); // the goods search's suggest server, stood in for here
        // Uploads go to the backend stand-in's OSS stand-in, by address so that the OSS client asks for /bucket/key.
        String oss = backend.url().replace("localhost", "127.0.0.1");
        System.setProperty("oss.endpoint", oss);
        System.setProperty("oss.pic.host", oss + "/" + com.melnonex.aliyunceng.OSSConfig.BUCKET + "/");
        // Android creates the manifest's content providers with the app; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(ChuckContentProvider.class, "chicken.dandanjia.chuck.provider");
        // Tests share one JVM, where ARouter keeps the first test's application; a device starts each run afresh.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, ApplicationProvider.getApplicationContext());
        // So do the app's settings, kept on the first test's application, and its tap guard, which keeps the last tap's
        // time while the clock starts afresh for each test.
        java.lang.reflect.Field settings = com.zennerix.framework.utils.SharedUtils.class.getDeclaredField("instance");
        settings.setAccessible(true);
        settings.set(null, null);
        java.lang.reflect.Field lastTap = utils.SingleClick.class.getDeclaredField("lastClick");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0);
        // And the file provider's roots, kept as the first test's folders while each test gets folders of its own.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        return backend;
    }

    static Activity launch() {
        return launch(null);
    }

    /** The launch from a link (as a browser or another app hands it in), or from the launcher when it is null. */
    static Activity launch(android.net.Uri link) {
        Application app = ApplicationProvider.getApplicationContext();
        // A user who is asked grants the phone and location permissions.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // The device's location fix, handed to the app the way its location listener does.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        fix.setAdCode("330100");
        fix.setCity("杭州市");
        LocationManage.getInstance().saveLocationData(fix);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (link != null) launcher.setAction(Intent.ACTION_VIEW).setData(link);
        return Robolectric.buildActivity(activityClass(launcher), launcher).setup().visible().get();
    }

    /** The program's start as a user goes through it: the launcher, the privacy dialog agreed to, the main screen. */
    static Activity startToMain() throws InterruptedException {
        return startToMain(null);
    }

    static Activity startToMain(android.net.Uri link) throws InterruptedException {
        Activity splash = launch(link);
        settle(500);
        Dialog privacy = latestDialog();
        if (privacy != null && privacy.findViewById(R.id.tv_allow) != null) tap(privacy.findViewById(R.id.tv_allow));
        settle(1500);
        return next(splash);
    }

    /** Lets the background requests answer and the main looper run what they post, for up to the given time. */
    static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** Settles until the work in flight is done, or the time is up (background work is slow on a loaded machine). */
    static void settleUntil(java.util.function.BooleanSupplier done, long maxMillis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + maxMillis; !done.getAsBoolean() && System.currentTimeMillis() < end; ) settle(100);
    }

    /**
     * A user's tap: it comes a while after the screen showed (the app drops taps within a second of boot), and lands
     * where a finger lands, at the centre of the view's part that is on screen. It fails when the view is not shown
     * or too small to touch; a view drawn over it takes the touch.
     */
    static void tap(android.view.View view) {
        touch(view, 0);
    }

    /** A finger held on the view for longer than the long-press time, then lifted. */
    static void longPress(android.view.View view) {
        touch(view, android.view.ViewConfiguration.getLongPressTimeout() + 100);
    }

    private static void touch(android.view.View view, long holdMillis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        android.graphics.Rect seen = new android.graphics.Rect();
        int least = Math.round(12 * view.getResources().getDisplayMetrics().density);
        if (!view.isShown() || !view.getGlobalVisibleRect(seen) || seen.width() < least || seen.height() < least) {
            throw new AssertionError("no finger can tap " + view + ": " + (view.isShown() ? "on screen " + seen : "not shown"));
        }
        android.view.View root = view.getRootView();
        android.graphics.Rect rootSeen = new android.graphics.Rect();
        root.getGlobalVisibleRect(rootSeen);
        float x = seen.exactCenterX() - rootSeen.left, y = seen.exactCenterY() - rootSeen.top;
        long down = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(holdMillis, 50)));
        long up = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, up, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a list acts on a row's tap a moment after
    }

    /** Signs in with an SMS code as the code-login screen does, and keeps the user as its presenter does. */
    static void logIn(String phone) throws Exception {
        post("/v1/egg-message/sms/vcode", "{\"phone\":\"" + phone + "\"}");
        String body = post("/v1/egg-user/login/smsLogin",
                "{\"phone\":\"" + phone + "\",\"smsCode\":\"" + backend.smsCodes.get(phone) + "\"}");
        UserManage.getInstance().saveUserInfo(new Gson().fromJson(
                JsonParser.parseString(body).getAsJsonObject().get("result"), UserInfoBean.class));
    }

    /** The user picks a city in the city picker. */
    static void chooseCity(String code) throws InterruptedException {
        City city = new City();
        city.setCode(code);
        CityChangeManager.setUpLocationData(city, true);
        settle(1000);
    }

    private static String post(String path, String json) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(backend.url() + path))
                .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(json)).build(),
                HttpResponse.BodyHandlers.ofString()).body();
    }

    /** Saves a picture of the screen to target/screens/<name>.png, to be looked at once. */
    static void shot(String name, android.view.View root) throws java.io.IOException {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        new java.io.File("target/screens").mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The activity that the given one started last, created and shown; null when it started none. */
    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : Robolectric.buildActivity(activityClass(intent), intent).setup().visible().get();
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
