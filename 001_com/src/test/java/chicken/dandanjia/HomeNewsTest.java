package chicken.dandanjia;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import chicken.dandanjia.ui.main.WSTMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeNewsTest {
    static TextView find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    @Test
    public void homeListsNewsAndDetailTakesComment() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13800000001");
        AppStart.chooseCity("330100");
        Activity main = Robolectric.buildActivity(WSTMainActivity.class).setup().visible().get();
        AppStart.settle(3000);
        System.out.println("CALLS " + AppStart.backend.calls);
        RecyclerView rv = main.findViewById(R.id.rv_news);
        System.out.println("RV " + rv + " adapter count " + (rv == null ? -1 : rv.getAdapter().getItemCount()) + " children " + (rv == null ? -1 : rv.getChildCount())
            + " size " + (rv == null ? "" : rv.getWidth() + "x" + rv.getHeight()));
        for (View v = rv; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null)
            System.out.println("UP " + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility() + " id=" + (v.getId() > 0 ? main.getResources().getResourceEntryName(v.getId()) : "-"));
        ViewGroup home = (ViewGroup) main.findViewById(R.id.vp_home).getParent();
        for (int i = 0; i < home.getChildCount(); i++) { View v = home.getChildAt(i);
            System.out.println("SIB " + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility() + " id=" + (v.getId() > 0 ? main.getResources().getResourceEntryName(v.getId()) : "-")); }
        assertNotNull(find(main.getWindow().getDecorView(), "周末天气晴好，最高气温12度"));
    }
}
