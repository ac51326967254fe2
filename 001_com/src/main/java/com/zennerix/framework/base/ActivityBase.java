package com.zennerix.framework.base;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zennerix.base.view.CommentInputDialog;
import com.zennerix.framework.data.network.CommonCallBack;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.dialog.LoadingDialog;

import java.util.Map;

import net.BaseApiServer;
import net.NetManage;
import org.greenrobot.eventbus.EventBus;
import pojo.Events;
import pojo.login.WeChatAuthorParam;

/**
 * Base of the app's activities: a loading dialog, binding the user's WeChat account, and the comment dialog's picture
 * picker answer, which comes back to the activity the dialog shows over and goes on to the dialog as an event.
 */
public class ActivityBase extends AppCompatActivity {
    private LoadingDialog loadingDialog;

    public void showLoading() {
        if (isFinishing()) return;
        if (loadingDialog == null) loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    public void showLoading(String tip) {
        showLoading();
        if (loadingDialog != null) loadingDialog.title(tip);
    }

    public void getBP(String e, String ev) {
        tool.ToolBP.getBP(e, ev);
    }

    public void dismissLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CommentInputDialog.EDIT_CHOOSE_IMAGE && resultCode == RESULT_OK) {
            Events.SelectImgList pictures = new Events.SelectImgList();
            pictures.intent = data;
            EventBus.getDefault().post(pictures);
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        super.onDestroy();
    }

    /** Asks WeChat for the user's profile and binds it to the account on the backend. */
    public void bindWeChat(BindeWechatListener listener) {
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int i, Map<String, String> m) {
                String g = m.get("gender");
                WeChatAuthorParam param = new WeChatAuthorParam(m.get("name"), m.get("openid"), m.get("unionid"), m.get("city"),
                        m.get("country"), m.get("iconurl"), m.get("province"), "男".equals(g) ? 1 : "女".equals(g) ? 2 : 0,
                        m.get("language"), m.get("accessToken"), m.get("expiration"), m.get("refreshToken"));
                NetManage.getInstance().getApiServer(BaseApiServer.class).wechatAuthor(param).enqueue(new CommonCallBack<Boolean>() {
                    @Override
                    public void onSuccess(Boolean ok) {
                        if (Boolean.TRUE.equals(ok)) listener.onSuccess();
                        else listener.onFaile();
                    }

                    @Override
                    public void onApiError(CommonResult<Boolean> result) {
                        super.onApiError(result);
                        listener.onFaile();
                    }

                    @Override
                    public void onFailed(int code, Throwable throwable) {
                        super.onFailed(code, throwable);
                        listener.onFaile();
                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA media, int i, Throwable throwable) {
                listener.onFaile();
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int i) {
                listener.onFaile();
            }
        });
    }
}
