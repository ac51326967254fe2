package chicken.dandanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import chicken.dandanjia.app.AppConfig;
import chicken.dandanjia.ui.splash.SplashActivity;

import com.zennerix.module_community.postdetail.PostDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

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

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    // Job: an app link (enjoysixdan://open?url=...) opens, after the start, the page that its url= names.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void appLinkOpensThePageItsUrlNames() throws Exception {
        AppStart.startBackend();
        android.app.Activity main = AppStart.startToMain(Uri.parse("enjoysixdan://open?url=" + Uri.encode("egg://community/postDetail?postId=202")));
        android.app.Activity post = AppStart.next(main);
        assertTrue(post instanceof PostDetailActivity);
        AppStart.settle(2000);
        AppStart.shot("deeplink-post", post.getWindow().getDecorView());
        assertTrue(shows(post.getWindow().getDecorView(), "片儿川很正宗"));
    }
}
