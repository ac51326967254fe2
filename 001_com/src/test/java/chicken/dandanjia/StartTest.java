package chicken.dandanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import chicken.dandanjia.ui.main.home.FragmentHome;

import com.google.android.material.tabs.TabLayout;

import chicken.dandanjia.ui.main.WSTMainActivity;
import chicken.dandanjia.ui.splash.SplashActivity;

import constant.SpecificConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherShowsPrivacyDialogThenMainScreenWithTabs() throws Exception {
        AppStart.startBackend();
        Activity splash = AppStart.launch();
        assertTrue(splash instanceof SplashActivity);
        AppStart.settle(500);

        Dialog privacy = AppStart.latestDialog();
        assertNotNull("privacy dialog", privacy);
        AppStart.tap(privacy.findViewById(R.id.tv_allow));
        AppStart.settle(1500);

        Activity main = AppStart.next(splash);
        assertTrue(main instanceof WSTMainActivity);
        View tabs = main.findViewById(R.id.bottom_rbtns);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertTrue("a tab's screen is shown", !((WSTMainActivity) main).getSupportFragmentManager().getFragments().isEmpty());
        AppStart.settle(1000);
        assertEquals("the page addresses come from the server's config", AppStart.backend.url() + "/h5/about-us", SpecificConfig.INSTANCE.getAboutUsUrl());
        assertEquals(false, SpecificConfig.INSTANCE.getAuditStatus());
    }

    private static long columnLoads() {
        synchronized (AppStart.backend.calls) {
            return AppStart.backend.calls.stream().filter(c -> c.endsWith("/getUserChannel")).count();
        }
    }

    // Job: a new, signed-out user's start ends on 首页 with the located city's news columns; a city picked later in
    // 我的 → 选择城市 loads 首页 again for it.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newUserSeesTheLocatedCitysColumnsThenThePickedCitys() throws Exception {
        AppStart.startBackend();
        WSTMainActivity main = (WSTMainActivity) AppStart.startToMain();
        FragmentHome home = (FragmentHome) main.getSupportFragmentManager().findFragmentByTag("home");
        TabLayout columns = main.findViewById(R.id.tl_home);
        AppStart.settleUntil(() -> columns.getTabCount() > 0, 5000);
        AppStart.shot("start-home", main.getWindow().getDecorView());
        assertEquals("杭州万事通", home.getBinding().titleView.tvAppName.getText().toString());
        assertTrue(columns.isShown());
        assertEquals("推荐", ((TextView) columns.getTabAt(0).getCustomView().findViewById(R.id.tv_tab_title)).getText().toString());

        long loads = columnLoads();
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(android.Manifest.permission.KILL_BACKGROUND_PROCESSES);
        AppStart.tap(main.findViewById(R.id.rbtn_my_account));
        AppStart.settle(500);
        AppStart.tap(main.findViewById(R.id.tv_my_account_select_city));
        AppStart.settle(1000);
        AppStart.tap(HomeNewsTest.find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "苏州市"));
        AppStart.settle(1000);
        AppStart.tap(main.findViewById(R.id.rbtn_news));
        AppStart.settle(500);
        AppStart.settleUntil(() -> columnLoads() > loads && columns.getTabCount() > 0, 5000);
        assertEquals("苏州万事通", home.getBinding().titleView.tvAppName.getText().toString());
        assertEquals(loads + 1, columnLoads());
        assertTrue(columns.isShown());
        AppStart.chooseCity("330100"); // the city stays in the JVM's cache, where the next tests expect the seed's city
    }
}
