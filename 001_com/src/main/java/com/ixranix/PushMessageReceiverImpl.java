/*
 * Handles push SDK callbacks. A tapped notification's skip content is forwarded to PushService,
 * and a newly issued registration id is stored and uploaded through the same service only when it
 * differs from the saved token.
 */
package com.ixranix;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.utils.LogUtil;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import push.PushService;

   /*
    透传消息点击回调
    【角色】客户端app
    【说明】客户端收到透传消息的时候，在用户点击此消息之后会唤起app，并把透传消息通过onNotificationMessageClicked 方法回传给客户端。
    【功能】唤起app并且传递消息。*/


public class PushMessageReceiverImpl extends OpenClientPushMessageReceiver {
    public static final String TAG = PushMessageReceiverImpl.class.getSimpleName();


    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
        // The skip content is passed to PushService.handlePushInfo as a raw string, and the log
        // line is written after that hand-off.
        String customContent = message.getSkipContent();

        String content = "通知点击 " + "msgId " + message.getMsgId() + " ;customContent=" + customContent;

        ARouter.getInstance().navigation(PushService.class).handlePushInfo(context, customContent);

        LogUtil.d(TAG, content);
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        String content = "onReceiveRegId regId = " + regId;
        LogUtil.d(TAG, content);

        PushService pushService = ARouter.getInstance().navigation(PushService.class);

        // Upload happens only on change, so a registration id equal to the stored token triggers
        // no request.
        if (!regId.equals(pushService.getToken())) {
            pushService.setToken(regId);
            pushService.upLoadTokenAlias(context);

        }
    }



}
