/*
 * Starts a WeChat authorization through the Umeng share SDK as soon as the screen opens, then
 * passes the returned user-info map to the presenter's loginWechat. initUmApi runs from initView
 * and again from onNewIntent, so each new intent restarts the authorization. The listener either
 * forwards the data or closes the activity. Activity results are passed on to UMShareAPI, and the
 * SDK is released in onDestroy.
 */
package chicken.dandanjia.ui.login

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build

import chicken.dandanjia.R

import cn.jiguang.verifysdk.api.JVerificationInterface

import com.zennerix.framework.utils.LogUtil
import com.zennerix.framework.utils.ToastUtil
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA

import mvp.ActivityMvpBase

@Route(path = "/wechat/login")
class ActivityWechatLogin : ActivityMvpBase<WechatPresenter>() {
    override var layoutId = R.layout.activity_wechat_login
    private lateinit var umShareAPI: UMShareAPI
    private lateinit var config: UMShareConfig

    override fun initView() {
        initUmApi()
        // Portrait is locked on every version except Android 8.0 (API 26).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        initUmApi()
    }

    private fun initUmApi() {
        config = UMShareConfig()
        // Asks the SDK to authorize again whenever user info is requested.
        config.isNeedAuthOnGetUserInfo(true)
        config.setSinaAuthType(1)
        UMShareAPI.get(this).setShareConfig(config)
        umShareAPI = UMShareAPI.get(this)
        // Without WeChat installed the listener is never called, so the screen just shows a toast
        // and closes without reaching the presenter.
        if (umShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            umShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener)
        } else {
            ToastUtil.showToast("请安装微信应用后再试")
            finish()
        }
    }


    /**
     * As a property, this is created when the activity is built, before initView calls initUmApi,
     * so the listener already exists when it is passed in.
     */
    private val umAuthListener = object : UMAuthListener {
        override fun onStart(platform: SHARE_MEDIA?) {
            LogUtil.i("ActivityLoginCode", "action")
        }

        override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
            if (data != null) {
                data.entries.forEach {
                    LogUtil.i("wechat_map", it.key+"  "+it.value)
                }
            }
            // The login page is dismissed before the presenter is called. A null map is still
            // passed on to loginWechat.
            JVerificationInterface.dismissLoginAuthActivity()
            getPresenter().loginWechat(data)
        }

        // Errors and cancellation both just close the screen.
        override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
            LogUtil.i("ActivityLoginCode", action)
            finish()
        }

        override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
            LogUtil.i("ActivityLoginCode", action)
            finish()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        UMShareAPI.get(this).release()
    }
}
