package tool;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import utils.ScreenUtils;

public class ToolStatusBar {
    /** Gives the placeholder view the height of the status bar. */
    public static void initStatusBar(View statusBar, Activity activity) {
        ViewGroup.LayoutParams lp = statusBar.getLayoutParams();
        lp.height = ScreenUtils.getStatusBarHeight(activity);
        statusBar.setLayoutParams(lp);
    }
}
