package chicken.dandanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.ad.AdAnalysisService;
import com.zennerix.ad.AdDialogWIth2Btn;
import arouterservice.AdService;
import common.config.CustomConfig;
import pojo.AdvertDTO;
import user.UserManage;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's ad service: a shown or clicked ad is reported to the backend, and its ad dialogs show. */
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

    /** The VIP ad dialog of the special area tells the user the count of free activations left, as last fetched. */
    @Test
    public void vipAdDialogShowsTheUsersLeftCount() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13800000051");
        UserManage.getInstance().setLeftOpenNum("3");
        CustomConfig.getInstance().setIsSpecialArea(true);
        try {
            Activity page = Robolectric.buildActivity(Activity.class).setup().visible().get();
            AdvertDTO ad = new AdvertDTO();
            ad.setImgUrl(AppStart.backend.url() + "/h5/img/vip-ad.png");
            ARouter.getInstance().navigation(AdService.class).showAdDialog4Vip(page, Collections.singletonList(ad), new AdService.AdActionListener() { });
            AppStart.settleUntil(() -> AppStart.latestDialog() instanceof AdDialogWIth2Btn, 5000);
            assertEquals("您现在获得 3 次免费帮助亲友激活万事通VIP的特权",
                    ((TextView) AppStart.latestDialog().findViewById(R.id.tv_content)).getText().toString());
        } finally {
            CustomConfig.getInstance().setIsSpecialArea(false);
        }
    }
}
