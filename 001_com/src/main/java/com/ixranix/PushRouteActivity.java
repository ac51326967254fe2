/*
 * Acts as a short-lived trampoline activity for notification taps. It reads push JSON either from
 * the message= part of the launch URI or from a message extra, and parses it into GeTuiPushInfo
 * with Gson. It then rebroadcasts type, message id, extend map and protocol to
 * NotificationReceiver under the keys that receiver reads. The activity finishes once a non-null
 * intent is handled, and with no intent it routes to the splash screen instead. A helper also
 * shows a red-packet dialog when the app is in the foreground; the dialog's callback requests a
 * shopping URL and opens it through ShoppingUrlCallBack.
 */
package com.ixranix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.data.network.CommonCallBack;
import com.zennerix.framework.utils.ActivityManager;
import com.zennerix.framework.utils.LogUtil;
import com.zennerix.framework.utils.ToastUtil;
import com.google.gson.Gson;
import com.net.PushApiServer;

import java.util.HashMap;

import h5.H5Service;

import net.NetManage;

import org.greenrobot.eventbus.EventBus;

import pojo.Events;

import push.GeTuiPushInfo;

import tool.MainHandler;

import utils.DialogUtils;

/**
 * 点击通知栏后的中转页面，把推送数据转发给 NotificationReceiver
 */

public class PushRouteActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window is made non-touchable and set to watch outside touches before super.onCreate,
        // so this transient page takes no input while it forwards the push.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                String action = data.toString();

                LogUtil.d("PushRouteActivity", "uri==>" + data.toString());

                if (action.contains("message=")) {
                    String substring = action.substring(action.indexOf("message=") + 8, action.length());
                    LogUtil.d("PushRouteActivity", "PushRouteActivity==>" + substring);
                    GeTuiPushInfo pushInfo = new Gson().fromJson(substring, GeTuiPushInfo.class);
                    // The extras mirror the keys NotificationReceiver reads: push_type, MsgId,
                    // push_extend and push_protcol.
                    Intent jintent = new Intent(PushRouteActivity.this, NotificationReceiver.class);
                    jintent.putExtra("push_type", pushInfo.getType());//推送类型

                    jintent.putExtra("MsgId", String.valueOf(pushInfo.getMsgId()));

                    jintent.putExtra("push_extend", pushInfo.getExtend());//内带数据集合

                    jintent.putExtra("push_protcol", pushInfo.getProtocol());//跳转协议
                    sendBroadcast(jintent);
                    finish();
                }
            } else {
                // Without URI data, the same payload is read from the message extra and forwarded
                // the same way. An empty or missing extra forwards nothing.
                String message = getIntent().getStringExtra("message");
                if (!TextUtils.isEmpty(message)) {
                    LogUtil.d("PushRouteActivity", "message==>" + message);
                    GeTuiPushInfo pushInfo = new Gson().fromJson(message, GeTuiPushInfo.class);
                    Intent jintent = new Intent(PushRouteActivity.this, NotificationReceiver.class);
                    jintent.putExtra("push_type", pushInfo.getType());//推送类型

                    jintent.putExtra("MsgId", String.valueOf(pushInfo.getMsgId()));

                    jintent.putExtra("push_extend", pushInfo.getExtend());//内带数据集合

                    jintent.putExtra("push_protcol", pushInfo.getProtocol());//跳转协议
                    sendBroadcast(jintent);
                    finish();
                }
            }
            // Reached for every non-null intent, so the activity finishes even when no payload was
            // found.
            finish();
        } else {
            ARouter.getInstance().build("/app/splash").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).withString("from", "PUSH").navigation();

        }
    }

    /**
     * 处理拉新红包推送数据
     */
    private void handleJumpRedPackPullNew(Context context, HashMap<String, String> extendData) {

        String activityName = extendData.get("activityName");
        String activityReward = extendData.get("activityReward");
        String totalGold = extendData.get("totalGold");

        // The dialog appears only when the app is alive and in the foreground. It is posted to the
        // main handler and anchored to the top activity from ActivityManager.peek().
        if (GetuiJumpUtils.isAppAlive(context) && !GetuiJumpUtils.isApplicationInBackground(context)) {

            MainHandler.getInstance().post(() -> {
                try {
                    EventBus.getDefault().post(new Events.RefreshMineWebView());
                    DialogUtils.showSmallRedFlowerDialog(ActivityManager.peek(), activityReward, totalGold, activityName,
                            () -> NetManage.getInstance().getApiServer(PushApiServer.class).getShoppingUrl("0")
                                    .enqueue(new ShoppingUrlCallBack(this, context)));
                } catch (Exception e) {
                    // Any exception while refreshing or showing the dialog is reported as a toast
                    // with its message and logged, not rethrown.
                    ToastUtil.showToast("弹出拉新弹框失败!" + e.getMessage());
                    LogUtil.d(e.getMessage());
                }
            });
        }
    }

    /**
     * Holds the activity and context as explicit fields of a static nested class. onSuccess opens
     * the returned URL through H5Service using the stored context.
     */
    static class ShoppingUrlCallBack extends CommonCallBack<String> {
        final PushRouteActivity activity;
        final Context context;

        ShoppingUrlCallBack(PushRouteActivity activity, Context context) {
            this.activity = activity;
            this.context = context;
        }

        @Override
        public void onSuccess(String url) {
            ARouter.getInstance().navigation(H5Service.class).startH5(this.context, url);
        }
    }
}
