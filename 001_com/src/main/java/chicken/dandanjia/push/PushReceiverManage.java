/*
 * Handles incoming push payloads and the device push token behind an ARouter service.
 * handlePushInfo lazily creates a Gson, parses the payload into GeTuiPushInfo and hands it to
 * showNotification. showNotification wraps the push data in a broadcast PendingIntent for
 * NotificationReceiver. The token lives in a field backed by SharedUtils under PUSH_TOKEN:
 * getCurrentToken refreshes it from the push SDK, and upLoadTokenAlias sends it to the server once
 * a user id exists. Private helpers post dialogs and EventBus events through a main-looper
 * Handler.
 */
package chicken.dandanjia.push;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import business.BusinessUser;

import chicken.dandanjia.R;
import chicken.dandanjia.utils.BitmapUtils;
import chicken.dandanjia.utils.CustomDialogUtils;

import cn.pedant.SweetAlert.OnSweetClickListener;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.common.Status;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.ActivityManager;
import com.zennerix.framework.utils.DialogUtil;
import com.zennerix.framework.utils.LogUtil;
import com.zennerix.framework.utils.NotificationUtils;
import com.zennerix.framework.utils.SharedUtils;
import com.zennerix.framework.utils.ToastUtil;
import com.google.gson.Gson;
import com.net.PushApiServer;
import com.ixranix.GetuiJumpUtils;
import com.ixranix.NotificationReceiver;
import com.utils.PushManage;

import io.rong.push.platform.hms.common.ThreadUtil;

import java.util.HashMap;

import net.CommonHttpResponse;
import net.NetManage;

import org.greenrobot.eventbus.EventBus;

import pojo.Events;

import push.GeTuiPushInfo;
import push.PushService;

import user.UserManage;

/**
 * Description: 推送处理类
 */
@Route(path = "/arouterservice/PushService")
public class PushReceiverManage implements PushService {
    /**
     * SharedUtils key under which the last non-empty push token is persisted.
     */
    public static final String PUSH_TOKEN = "push_token";
    /**
     * In-memory token cache, filled lazily from SharedUtils by getToken or directly by setToken.
     */
    private String token;
    private Gson gson;

    @Override
    public void init(Context context) {
    }

    /**
     * Parses the JSON payload into GeTuiPushInfo and passes it to showNotification; no
     * type-specific routing happens on this path.
     */
    @Override
    public void handlePushInfo(Context context, String pushContent) {
        if (gson == null) {
            gson = new Gson();
        }
        GeTuiPushInfo pushInfo = gson.fromJson(pushContent, GeTuiPushInfo.class);
        pushInfo.getType();
        showNotification(context, pushInfo);
    }

    /**
     * Posts to the main looper so the dialog is built on the UI thread, on the top activity from
     * ActivityManager. The confirm button dismisses the dialog, then opens the message tab of the
     * main activity when logged in, or the login screen otherwise.
     */
    private void showLookMessageDialog(Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ActivityManager.peek() != null)
                    DialogUtil.showDialog(ActivityManager.peek(), "关闭", "立即查看", "你有新的消息!",
                            new OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    if (BusinessUser.isLogin()) {
                                        ARouter.getInstance().build("/app/WSTMainActivity").withString("tabName", "message").navigation();
                                    } else {
                                        ARouter.getInstance().build("/login/LoginActivity").navigation();
                                    }
                                }
                            }, null);
            }
        });

    }

    /**
     * Posts a RefreshVipInfo event from the main thread, so subscribers on the posting thread run
     * on the UI thread; failures are only logged.
     */
    private void notifyRefreshVipInfo() {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                EventBus.getDefault().post(new Events.RefreshVipInfo());
            } catch (Exception e) {
                LogUtil.d(e.getMessage());
            }
        });
    }

    /**
     * Only type 15 is handled, through the red-packet pull-new dialog; any other type does
     * nothing.
     */
    private void showNotifyMessage(Context context, GeTuiPushInfo pushInfo) {
        // 红包拉新推送
        if (pushInfo.getType() == 15) {
            handleJumpRedPackPullNew(context, pushInfo.getExtend());
        }
    }

    /**
     * Reads name, reward and total gold from the extend map, which must be non-null; keys missing
     * from it pass on as null.
     */
    private void handleJumpRedPackPullNew(Context context, HashMap<String, String> extend) {
        String activityName = extend.get("activityName");
        String activityReward = extend.get("activityReward");
        String totalGold = extend.get("totalGold");
        //前台 并且处于自己的界面
        if (GetuiJumpUtils.isAppAlive(context) && !GetuiJumpUtils.isApplicationInBackground(context)) {
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    EventBus.getDefault().post(new Events.RefreshMineWebView());
                    // Refreshes the mine web view first, then shows the dialog on the top
                    // activity; any failure becomes a toast plus a log line.
                    CustomDialogUtils.showSmallRedFlowerDialog(
                            ActivityManager.peek(),
                            activityReward,
                            totalGold,
                            activityName);
                } catch (Exception e) {
                    ToastUtil.showToast("弹出拉新弹框失败!" + e.getMessage());
                    LogUtil.d(e.getMessage());
                }
            });

        }
    }

    /**
     * Packs type, message id, extend map and protocol into a bundle for NotificationReceiver, so a
     * tap is routed there.
     */
    public void showNotification(Context context, GeTuiPushInfo pushInfo) {
        String title = pushInfo.getTitle();
        String text = pushInfo.getContent();
        Intent intentNotification = new Intent(context, NotificationReceiver.class);
        Bundle bundle = new Bundle();
        bundle.putInt("push_type", pushInfo.getType());
        bundle.putString("MsgId", String.valueOf(pushInfo.getMsgId()));
        bundle.putSerializable("push_extend", pushInfo.getExtend());
        bundle.putString("push_protcol", pushInfo.getProtocol());
        String notifyText = getNotifyText(context, pushInfo.getExtend());
        intentNotification.putExtras(bundle);
        // Each notification gets a request code from NotificationUtils.getRandomReqCode(). Android
        // reuses one PendingIntent for a matching request code and Intent, and FLAG_UPDATE_CURRENT
        // would overwrite its extras, so differing codes keep each notification's own bundle.
        final PendingIntent pending = PendingIntent
                .getBroadcast(context, NotificationUtils.getRandomReqCode(),
                        intentNotification, PendingIntent.FLAG_UPDATE_CURRENT);

        // When extend has a notifyImageUrl, the bitmap is downloaded on ThreadUtil's worker, so
        // the caller's thread is not blocked, and the notification is posted from that worker.
        // Otherwise it is posted at once with no image.
        if (pushInfo.getExtend() != null && pushInfo.getExtend().containsKey("notifyImageUrl")) {
            ThreadUtil.INST.excute(() -> {
                Bitmap notifyBitmap = BitmapUtils.downloadUrlBitmap(pushInfo.getExtend().get("notifyImageUrl"));
                NotificationUtils.showIntentNotification(context,
                        title,
                        text,
                        pending,
                        R.drawable.push_small,
                        R.drawable.push,
                        pushInfo.getSound(),
                        notifyBitmap,
                        notifyText);
            });

        } else {
            NotificationUtils.showIntentNotification(context, title, text, pending,
                    R.drawable.push_small, R.drawable.push, pushInfo.getSound(),
                    null,
                    notifyText);
        }
    }

    /**
     * Returns the notifyText from extend, or null when the map or the key is absent.
     */
    private String getNotifyText(Context context, HashMap<String, String> pushInfo) {
        if (pushInfo == null) {
            return null;
        }
        return pushInfo.containsKey("notifyText") ? pushInfo.get("notifyText") : null;
    }

    /**
     * Loads the persisted token when the field is empty; returns an empty string if none was ever
     * saved.
     */
    @Override
    public String getToken() {
        if (TextUtils.isEmpty(token)) {
            token = (String) SharedUtils.getInstance().getValue(PUSH_TOKEN, "");
        }
        return token;
    }

    /**
     * Uploads the current token with the push platform name. It returns early if the token or the
     * logged-in user id is empty.
     */
    @Override
    public void upLoadTokenAlias(Context context) {
        String token = getCurrentToken(context);
        if (TextUtils.isEmpty(token)) {
            return;
        }
        String userId = UserManage.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("pushPlatform", PushManage.getInstance().getPushPlatform());
        map.put("token", token);
        NetManage.getInstance().getApiServer(PushApiServer.class).upLoadPushInfo(map).enqueue(new CommonHttpResponse<Void>() {

            @Override
            public void onSuccessed(CommonResult<Void> data) {

            }

            // On upload failure, calls the push SDK's setAlias with the cached token and the user
            // id.
            @Override
            public void onFailed(Status status, String msg) {
                PushManage.getInstance().getPushInterface().setAlias(context, PushReceiverManage.this.getToken(), userId);
                PushReceiverManage.this.setToken("");
            }
        });
    }

    /**
     * Prefers the token the push SDK reports now and persists it through setToken; when the SDK
     * has none, falls back to the cached or stored token.
     */
    public String getCurrentToken(Context context) {
        String token = PushManage.getInstance().getPushInterface().getToken(context);
        if (TextUtils.isEmpty(token)) {
            return getToken();
        } else {
            setToken(token);
            return token;
        }
    }

    /**
     * Empty tokens are ignored, so this method never clears the field or the stored value.
     */
    @Override
    public void setToken(String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        this.token = token;
        SharedUtils.getInstance().saveValue(PUSH_TOKEN, token);
    }

}
