package chicken.dandanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.igexin.sdk.PushManager;
import com.ixranix.GeTuiIntentService;
import com.ixranix.NotificationReceiver;
import com.zennerix.module_community.postdetail.PostDetailActivity;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A pushed post reaches the user as a notification; tapping it opens the post and tells the server it was read. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @Test
    public void tappingAPostNotificationOpensThePost() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13800000004");
        Application app = ApplicationProvider.getApplicationContext();
        PushManager.getInstance().receivePayload(app, ("{\"msgId\":77,\"type\":8,\"title\":\"新帖\",\"content\":\"有人发了新帖\","
                + "\"extend\":{\"postId\":\"p1\"}}").getBytes(StandardCharsets.UTF_8));
        java.util.List<Intent> started = shadowOf(app).getAllStartedServices();
        Intent delivered = started.get(started.size() - 1);
        Robolectric.buildService(GeTuiIntentService.class, delivered).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("新帖", shadowOf(shown).getContentTitle().toString());

        new NotificationReceiver().onReceive(app, shadowOf(shown.contentIntent).getSavedIntent());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("p1", opened.getStringExtra("postId"));
        AppStart.settle(500);
        assertTrue(AppStart.backend.calls.contains("POST /v1/egg-message/push/security/checked"));
    }
}
