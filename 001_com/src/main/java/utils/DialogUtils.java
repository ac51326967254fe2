package utils;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

public class DialogUtils {
    public interface OnConfirmListener {
        void onConfirm();
    }

    /** Small red flowers won in an activity: the reward and the new total; confirm goes on to use them. */
    public static void showSmallRedFlowerDialog(Activity activity, String reward, String total, String activityName, OnConfirmListener listener) {
        new AlertDialog.Builder(activity).setTitle(activityName)
                .setMessage("获得小红花 +" + reward + "\n累计小红花 " + total)
                .setNegativeButton("关闭", null)
                .setPositiveButton("去使用", (d, w) -> listener.onConfirm()).show();
    }
}
