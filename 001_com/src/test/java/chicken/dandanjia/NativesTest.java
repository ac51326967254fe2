package chicken.dandanjia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import chicken.dandanjia.ui.main.WSTMainActivity;
import com.amap.api.location.AMapLocation;
import location.LocationManage;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The 同城 tab lists the people of the user's city with their notes; a note written shows there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class NativesTest {
    private WSTMainActivity main;

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view.isShown();
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    @Before
    public void logIn() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13800000015");
        AppStart.chooseCity("330100");
        AMapLocation fix = new AMapLocation("gps"); // the device's location fix, handed over as its listener does
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        fix.setAdCode("330100");
        fix.setCity("杭州市");
        LocationManage.getInstance().saveLocationData(fix);
    }

    private View nativesTab() throws Exception {
        main = Robolectric.buildActivity(WSTMainActivity.class).setup().visible().get();
        AppStart.tap(main.findViewById(chicken.dandanjia.R.id.rbtn_natives));
        AppStart.settle(3000);
        return main.getWindow().getDecorView();
    }

    @Test
    public void nativesTabListsThePeopleOfTheCity() throws Exception {
        View tab = nativesTab();
        assertTrue(shows(tab, "西湖边的阿明"));
        assertTrue(shows(tab, "有没有一起周末去灵隐寺的朋友")); // a neighbour's note
        assertFalse(shows(tab, "苏州的阿青"));
    }

    @Test
    public void theFilterListsThePeopleItChose() throws Exception {
        nativesTab();
        View tab = main.getSupportFragmentManager().findFragmentByTag("native").getView();
        AppStart.tap(tab.findViewById(com.melnonex.module_natives.R.id.iv_native_filter));
        AppStart.settle(1000);
        android.app.Dialog filter = AppStart.latestDialog();
        filter.findViewById(com.melnonex.module_natives.R.id.radio_natives_filter_woman).performClick();
        AppStart.tap(filter.findViewById(com.melnonex.module_natives.R.id.tv_sure));
        AppStart.settle(1500);
        assertTrue(shows(tab, "小雨"));
        assertFalse(shows(tab, "西湖边的阿明"));
    }

    @Test
    public void aNoteWrittenShowsInTheNativesList() throws Exception {
        ARouter.getInstance().build("/native/tapeChatEdit").navigation();
        Activity edit = AppStart.next(Robolectric.buildActivity(Activity.class).get());
        AppStart.settle(1000);
        ((EditText) edit.findViewById(com.melnonex.module_natives.R.id.et_login_profile)).setText("今晚河坊街有人一起吃夜宵吗");
        AppStart.tap(edit.findViewById(com.melnonex.module_natives.R.id.tv_title_right));
        AppStart.settle(1500);
        assertTrue(edit.isFinishing());
        assertTrue(shows(nativesTab(), "今晚河坊街有人一起吃夜宵吗"));
    }
}
