package com.zennerix.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;

import cn.pedant.SweetAlert.OnSweetClickListener;
import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.pedant.SweetAlert.SweetAlertType;

/** The app's common prompts. */
public class DialogUtil {

    /** Button callbacks of the AlertDialog prompts; override what the prompt offers. */
    public abstract static class OnDialogButtonCLickListener {
        public void onButtonClick(AlertDialog dialog) {
        }

        public void onShare(AlertDialog dialog, SHARE_MEDIA media) {
        }
    }

    private static SweetAlertDialog sweet(Context context, String title, String content, String confirm, String cancel,
                                          OnSweetClickListener onConfirm, OnSweetClickListener onCancel) {
        return new SweetAlertDialog(context, SweetAlertType.NORMAL_TYPE).setTitleText(title).setContentText(content)
                .setConfirmText(confirm).setCancelText(cancel).showCancelButton(true)
                .setConfirmClickListener(onConfirm)
                .setCancelClickListener(onCancel != null ? onCancel : SweetAlertDialog::dismiss);
    }

    public static void showDialog(Activity activity, String cancel, String confirm, String content,
                                  OnSweetClickListener onConfirm, OnSweetClickListener onCancel) {
        sweet(activity, "提示", content, confirm, cancel, onConfirm, onCancel).show();
    }

    public static void showConfirmDialog(Context context, String title, String content, OnSweetClickListener onConfirm) {
        sweet(context, title, content, "确定", "取消", onConfirm, null).show();
    }

    /** Asks to turn on location; the caller shows it and handles "去开启". */
    public static SweetAlertDialog showCheakLocationDialog(Context context, OnSweetClickListener onOpen) {
        return sweet(context, "提示", "定位服务未开启，请先开启定位", "去开启", "取消", d -> {
            d.dismiss();
            onOpen.onClick(d);
        }, null);
    }

    /** Asks to turn on location and opens the location settings. */
    public static void showCheakLocationDialog(Context context, OnDialogButtonCLickListener listener) {
        new AlertDialog.Builder(context).setTitle("提示").setMessage("定位服务未开启，请先开启定位")
                .setNegativeButton("取消", null)
                .setPositiveButton("去开启", (d, w) -> {
                    context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    listener.onButtonClick((AlertDialog) d);
                }).show();
    }

    public static void paySendPostSuccessDialog(Activity activity, OnSweetClickListener onAddGrain) {
        sweet(activity, "发布成功", "给帖子加粮，让更多人看到它", "去加粮", "取消", d -> {
            d.dismiss();
            onAddGrain.onClick(d);
        }, null).show();
    }

    /** Published: the reward, sharing to four platforms and a button to turn on notifications. */
    public static void sendPostSuccessDialog(Activity activity, OnDialogButtonCLickListener listener, int goldNum) {
        LinearLayout shares = new LinearLayout(activity);
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("发布成功")
                .setMessage((goldNum > 0 ? "获得" + goldNum + "小红花。" : "") + "开启通知，第一时间收到回复；也可以分享给好友：")
                .setView(shares).setNegativeButton("关闭", null)
                .setPositiveButton("开启通知", (d, w) -> listener.onButtonClick((AlertDialog) d)).create();
        String[] names = {"微信", "朋友圈", "QQ", "QQ空间"};
        SHARE_MEDIA[] medias = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};
        for (int i = 0; i < names.length; i++) {
            TextView tv = new TextView(activity);
            tv.setText(names[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, 24, 0, 24);
            SHARE_MEDIA media = medias[i];
            tv.setOnClickListener(v -> listener.onShare(dialog, media));
            shares.addView(tv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        dialog.show();
    }

    public static AlertDialog showCopyrightDialog(Activity activity, String author) {
        return new AlertDialog.Builder(activity).setTitle("版权声明")
                .setMessage("本文由" + (author == null ? "作者" : author) + "发布，版权归原作者所有，未经许可不得转载。")
                .setPositiveButton("知道了", null).create();
    }

    public static AlertDialog showReceiveFinishDialog(Activity activity) {
        return new AlertDialog.Builder(activity).setTitle("来晚了").setMessage("粮食已经被领完了")
                .setPositiveButton("知道了", null).create();
    }
}
