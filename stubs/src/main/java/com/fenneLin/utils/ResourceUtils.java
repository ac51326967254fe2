// Stand-in for the novel SDK's resource helper: a compiled id, or else the id found by name.
package com.fenneLin.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.fenneLin.views.YmConfig;

public class ResourceUtils {
    public static int getResourceId(int id, String name, String type) {
        if (id != 0 || YmConfig.getContext() == null) return id;
        return YmConfig.getContext().getResources().getIdentifier(name, type, YmConfig.getContext().getPackageName());
    }

    /** style 0: transparent bar with dark icons; otherwise light icons. */
    public static void setStatusBarStyle(Activity activity, int style) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        View decor = activity.getWindow().getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decor.setSystemUiVisibility(style == 0 ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
    }
}
