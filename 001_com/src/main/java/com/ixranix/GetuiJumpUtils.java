/*
 * Static helpers: three open news pages through ARouter routes with the news id as the only extra,
 * and two scan the running process list to tell whether the app's main process exists or is in the
 * foreground.
 */
package com.ixranix;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class GetuiJumpUtils {

    /**
     * 跳转视频
     */
    public static void jumpVideoPage(Context context, String newsId, String url) {
        // Video pages share the news detail route with jumpNewsPage, so both build the same
        // request. FLAG_ACTIVITY_NEW_TASK lets the page start outside an Activity context, and
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing instance of the target in
        // its task.
        ARouter.getInstance().build("/news/newsDetail")
                .withString("newsId", newsId)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation();
    }


    /**
     * 跳转原生新闻
     */
    public static void jumpNewsPage(Context context, String newsId, String url) {
        ARouter.getInstance().build("/news/newsDetail")
                .withString("newsId", newsId)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation();
    }

    /**
     * 跳转图集
     */
    public static void jumpGalleryPage(Context context, String newsId, String url) {
        // Galleries use their own route but the same newsId extra and flags as the detail pages.
        ARouter.getInstance().build("/news/newsList/gallery")
                .withString("newsId", newsId)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation();
    }

    /**
     * 进程是否存活
     */
    public static boolean isAppAlive(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
        // Matches only a process whose name equals the package name exactly, so a secondary
        // process named with a colon suffix does not count.
        for (int i = 0; i < procInfos.size(); i++) {
            //验证主进程是否存活
            if (procInfos.get(i).processName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 应用是否在后台
     */
    public static boolean isApplicationInBackground(final Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the main process importance is inspected; an empty or null list is treated as foreground.
        List<ActivityManager.RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();
        if (procInfos != null) {
            for (ActivityManager.RunningAppProcessInfo info : procInfos) {
                if (context.getPackageName().equals(info.processName)) {
                    // Any importance other than IMPORTANCE_FOREGROUND counts as background, so a
                    // main process at IMPORTANCE_VISIBLE returns true.
                    return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }
}
