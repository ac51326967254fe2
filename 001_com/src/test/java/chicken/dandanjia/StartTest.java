package chicken.dandanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import chicken.dandanjia.ui.main.WSTMainActivity;
import chicken.dandanjia.ui.splash.SplashActivity;

import constant.SpecificConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
