package chicken.dandanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import androidx.test.core.app.ApplicationProvider;

import chicken.dandanjia.ui.main.WSTMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The main screen opens the tab that its extras name, and keeps a tab's screen when the user comes back to it. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private static Intent open(String extra, String value) {
        return new Intent(ApplicationProvider.getApplicationContext(), WSTMainActivity.class).putExtra(extra, value);
    }

    @Test
    public void tabNameAndIndexSelectTheTab() throws Exception {
        AppStart.startBackend();
        ActivityController<WSTMainActivity> controller =
                Robolectric.buildActivity(WSTMainActivity.class, open("tabName", "vip")).setup();
        WSTMainActivity main = controller.get();
        assertTrue(((RadioButton) main.findViewById(R.id.rbtn_vip)).isChecked());
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("vip"));

        controller.newIntent(open("index", "5"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the sixth visible tab", ((RadioButton) main.findViewById(R.id.rbtn_message)).isChecked());
        Object message = main.getSupportFragmentManager().findFragmentByTag("message");
        assertNotNull(message);

        controller.newIntent(open("tabName", "vip"));
        shadowOf(Looper.getMainLooper()).idle();
        controller.newIntent(open("tabName", "message"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(message, main.getSupportFragmentManager().findFragmentByTag("message"));

        controller.newIntent(open("tabName", "mine")); // the older mine page: its button is hidden, its name still opens it
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("mine").isVisible());
    }
}
