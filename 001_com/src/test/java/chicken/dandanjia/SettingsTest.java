package chicken.dandanjia;

import static chicken.dandanjia.HomeNewsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import business.BusinessUser;
import chicken.dandanjia.ui.main.WSTMainActivity;
import chicken.dandanjia.ui.settings.SettingsActivity;
import com.zennerix.framework.cache.CacheManager;
import location.LocationManage;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The settings screen, opened from 我的. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /** The user scrolls the screen until the view shows. */
    private static View scrolledTo(View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        return view;
    }

    private SettingsActivity open() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13500000001");
        AppStart.chooseCity("330100");
        Intent tab = new Intent(app, WSTMainActivity.class).putExtra("tabName", "my_account");
        Activity main = Robolectric.buildActivity(WSTMainActivity.class, tab).setup().visible().get();
        AppStart.settle(2000);
        AppStart.tap(scrolledTo(main.findViewById(R.id.tv_setting)));
        Intent intent = shadowOf(app).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().visible().get();
        AppStart.settle(1500);
        return settings;
    }

    private static void confirm() throws Exception {
        AppStart.tap(find(AppStart.latestDialog().getWindow().getDecorView(), "确定"));
        AppStart.settle(1500);
    }

    // Job: settings opens from 我的 with the app's version, checked against the stand-in's version (older: no badge), and the city.
    @Test
    public void settingsShowsVersionAndCity() throws Exception {
        SettingsActivity settings = open();
        AppStart.shot("settings", settings.getWindow().getDecorView());
        assertTrue(AppStart.backend.calls.contains("GET /v1/base/appVersion/getAppChnlVersionInfo"));
        assertEquals(View.GONE, settings.findViewById(R.id.tv_find_newVersion).getVisibility());
        assertEquals("杭州", ((TextView) settings.findViewById(R.id.tv_setting_city_name)).getText().toString().replace("市", ""));
    }

    // Job: the city picked in settings is the app's city; a dismissed picker changes nothing.
    @Test
    public void cityPickedInSettingsIsTheAppsCity() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.KILL_BACKGROUND_PROCESSES);
        SettingsActivity settings = open();
        AppStart.tap(settings.findViewById(R.id.tv_setting_city));
        AppStart.settle(500);
        AppStart.latestDialog().cancel();
        AppStart.settle(500);
        assertEquals("330100", LocationManage.getInstance().getSelectCityCode());
        AppStart.tap(settings.findViewById(R.id.tv_setting_city));
        AppStart.settle(500);
        AppStart.tap(find(AppStart.latestDialog().getWindow().getDecorView(), "苏州市"));
        AppStart.settle(1000);
        assertEquals("苏州市", ((TextView) settings.findViewById(R.id.tv_setting_city_name)).getText().toString());
        assertEquals("苏州市", LocationManage.getInstance().getSelectCityName());
    }

    // Job: clearing the cache, once confirmed, says so.
    @Test
    public void clearingTheCacheIsConfirmed() throws Exception {
        SettingsActivity settings = open();
        AppStart.tap(settings.findViewById(R.id.tv_clear_cache));
        confirm();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
    }

    // Job: logging out, once confirmed, ends the session at the backend, forgets the user and reloads the app.
    @Test
    public void logOutForgetsTheUserAndReloads() throws Exception {
        SettingsActivity settings = open();
        String token = CacheManager.getString("accessToken");
        AppStart.tap(scrolledTo(settings.findViewById(R.id.btn_sign_out)));
        confirm();
        assertTrue(AppStart.backend.calls.contains("POST /v1/egg-user/login/security/exitLogin"));
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertFalse(BusinessUser.isLogin());
        assertTrue(settings.isFinishing());
        HttpResponse<String> withOldToken = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(AppStart.backend.url() + "/v1/api/area/list"))
                .header("accessToken", token).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals("the session is over", 401, withOldToken.statusCode());
    }
}
