package chicken.dandanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.igexin.sdk.PushManager;
import com.ixranix.GeTuiIntentService;
import com.ixranix.NotificationReceiver;
import com.zennerix.module_news.news.NewsDetailActivity;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import push.PushService;

/** The push token reaches the server with the signed-in user; a pushed video news item opens where such items show. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {
    /** Hands the push SDK's latest delivery to the app's push service, as the SDK does on a device. */
    private static void deliver(Application app) {
        List<Intent> started = shadowOf(app).getAllStartedServices();
        Robolectric.buildService(GeTuiIntentService.class, started.get(started.size() - 1)).create().startCommand(0, 1);
    }

    @Test
    public void clientIdIsUploadedAsThePushToken() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13800000030");
        Application app = ApplicationProvider.getApplicationContext();
        PushManager.getInstance().initialize(app);
        deliver(app);
        AppStart.settle(1000);
        assertTrue(AppStart.backend.calls.contains("POST /v1/egg-message/push/security/token"));
        // A failed upload would have dropped the token; an accepted one keeps it.
        assertEquals(PushManager.getInstance().getClientid(app), ARouter.getInstance().navigation(PushService.class).getToken());
    }

    @Test
    public void videoNewsPushOpensTheNewsDetail() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13800000031");
        Application app = ApplicationProvider.getApplicationContext();
        PushManager.getInstance().receivePayload(app, ("{\"msgId\":78,\"type\":9,\"title\":\"视频\",\"content\":\"周末去哪儿\","
                + "\"extend\":{\"newsId\":\"102\",\"type\":\"3\"}}").getBytes(StandardCharsets.UTF_8));
        deliver(app);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        new NotificationReceiver().onReceive(app, shadowOf(shown.contentIntent).getSavedIntent());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("102", opened.getStringExtra("newsId"));
        AppStart.settle(500);
        assertTrue(AppStart.backend.calls.contains("POST /v1/egg-message/push/security/checked"));
        assertFalse("the server's acknowledgement is read", ShadowToast.showedToast("未知错误，请稍后重试！"));
    }
}
