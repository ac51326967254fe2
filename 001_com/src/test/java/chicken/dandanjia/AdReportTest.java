package chicken.dandanjia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.ad.AdAnalysisService;
import arouterservice.AdService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A shown or clicked ad is reported to the backend through the app's report service. */
@RunWith(RobolectricTestRunner.class)
public class AdReportTest {
    @Test
    public void adClickAndShowReachTheBackend() throws Exception {
        AppStart.startBackend();
        Application app = ApplicationProvider.getApplicationContext();
        AdService ads = ARouter.getInstance().navigation(AdService.class);
        ads.clickId(app, "701");
        ads.showId(app, "701");
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) // the system runs each queued report
            Robolectric.buildIntentService(AdAnalysisService.class, intent).handleIntent();
        AppStart.settle(1000);
        assertTrue(AppStart.backend.calls.contains("POST /api/advert/click.json"));
        assertTrue(AppStart.backend.calls.contains("POST /api/advert/show.json"));
    }
}
