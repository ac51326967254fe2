package tool;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.utils.ActivityManager;

import java.util.Map;

import h5.H5Service;

/** Opens screens by their ARouter paths. */
public class ToolNavigator {
    public static void go(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    /** Each entry becomes a String extra of the target. */
    public static void goParams(String path, Map<String, String> params) {
        with(path, params).navigation();
    }

    public static void goParamsAnim(String path, int enterAnim, int exitAnim, Map<String, String> params) {
        with(path, params).withTransition(enterAnim, exitAnim).navigation(ActivityManager.peek());
    }

    public static void goH5(Context context, String url) {
        ARouter.getInstance().navigation(H5Service.class).startH5(context, url);
    }

    private static Postcard with(String path, Map<String, String> params) {
        Postcard postcard = ARouter.getInstance().build(path);
        if (params != null) for (Map.Entry<String, String> e : params.entrySet()) postcard.withString(e.getKey(), e.getValue());
        return postcard;
    }
}
