package chicken.dandanjia;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import chicken.dandanjia.app.AppConfig;
import chicken.dandanjia.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The splash records where a launch came from (START_FROM) and which record it opens (RID). */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    private static void launch(String link) throws Exception {
        AppStart.startBackend();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        Robolectric.buildActivity(SplashActivity.class, intent).setup();
    }

    @Test
    public void sharedLinkOpensTheRecordItNames() throws Exception {
        launch("https://share.example/open?url=" + Uri.encode("https://web.example/post?postId=42"));
        assertEquals("WECHAT", AppConfig.START_FROM);
        assertEquals("42", AppConfig.RID);
        assertEquals("https://web.example/post?postId=42", Uri.decode(constant.AppConfig.deepLink));
    }

    @Test
    public void pushLinkKeepsWhatFollowsImpushAsDeepLink() throws Exception {
        launch("https://app.example/open?impush=chat/7");
        assertEquals("PUSH", AppConfig.START_FROM);
        assertEquals("", AppConfig.RID);
        assertEquals("chat/7", constant.AppConfig.deepLink);
    }
}
