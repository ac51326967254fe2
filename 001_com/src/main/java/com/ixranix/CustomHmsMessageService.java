/*
 * Receives HMS push callbacks and hands them to the app's PushService, which is looked up through
 * ARouter each time it is needed. Data messages are forwarded for handling and notification
 * messages are only logged. A refreshed token is stored and uploaded only when it differs from the
 * one PushService holds.
 */
package com.ixranix;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.utils.LogUtil;
import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import push.PushService;

public class CustomHmsMessageService extends HmsMessageService {
    // 继承HmsMessageService后，SDK会在有推送消息时回调相关接口。

    private static final String TAG = "CustomHmsMessageService";
    /** 收到透传消息的回调。 */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        Log.i(TAG, "onMessageReceived is called");
        // 获取消息内容
        if (message.getData().length() > 0) {
            LogUtil.d("HuaweiPushRevicer", "onPushMsg==>" + message.getData());
            ARouter.getInstance().navigation(PushService.class).handlePushInfo(this, message.getData());
        }

        // 判断消息是否为通知消息
        if (message.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + message.getNotification().getBody());
        }
    }

    private void startNewJobProcess() {
        Log.d(TAG, "Start new job processing.");
    }

    private void processNow() {
        Log.d(TAG, "Processing now.");
    }

    /** Token刷新时，应用获取最新的token。 */
    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);
        if (!TextUtils.isEmpty(token)) {
            sendRegTokenToServer(token);
        }
    }

    private void sendRegTokenToServer(String token) {
        PushService pushService = ARouter.getInstance().navigation(PushService.class);
        // An unchanged token triggers no store and no upload; a new value is saved before
        // upLoadTokenAlias is called.
        if (!token.equals(pushService.getToken())) {
            pushService.setToken(token);
            pushService.upLoadTokenAlias(this);
        }
    }

    @Override
    public void onMessageSent(String msgId) {
        super.onMessageSent(msgId);
    }

}
