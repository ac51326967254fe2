/*
 * Runs the login screen's server calls: sending an SMS code, logging in with a code, and logging
 * in with WeChat profile data. When the server says a WeChat account needs a phone, it falls back
 * to a one-key phone bind. Each request runs inside launch and catches its own exceptions. A login
 * that succeeds saves the user, navigates to the main route and posts a LoginSuccess event.
 * loginWechat stores the profile in the shared WechatInfo object, and the bind path later reads it
 * back, so WechatInfo must be filled before jpushBindPhone or oneKeyBindPhone runs.
 */
package chicken.dandanjia.ui.login

import android.text.TextUtils

import com.melnonex.api.server.getLoginApi
import com.zennerix.framework.utils.LogUtil
import com.zennerix.framework.utils.ToastUtil

import kotlinx.coroutines.launch

import mvp.PresenterBase

import org.greenrobot.eventbus.EventBus

import pojo.Events
import pojo.login.CodeLoginParam
import pojo.login.OneKeyBindParam
import pojo.login.SendCodeParam
import pojo.login.WeChatLoginParam
import pojo.login.WechatInfo

import tool.ToolNavigator

import user.UserManage

import jpush.login.JpushLogin

class LoginCodePresenter : PresenterBase<ActivityLoginCode>() {

    //发送验证码
    fun sendCode(phone: String, type: String = "1") {
        // The type defaults to "1". A 200 code calls sendCodeSuccess only if a view is still
        // attached; any other code shows the failure toast.
        launch {
            val codeParam = SendCodeParam(phone, type)
            try {
                //请求服务器
                val result = getLoginApi().sendCode(codeParam)

                if (result.code == 200) {
                    view?.sendCodeSuccess()
                } else {
                    ToastUtil.showToast("验证码发送失败")
                }
            } catch (e: Exception) {
                // Network or parse failures are logged and a toast tells the user the send failed;
                // sendCodeSuccess is the only signal of success.
                LogUtil.i("Exception", e.message)
                ToastUtil.showToast("验证码发送失败")
            }
        }
    }

    //验证码登录
    fun codeLogin(code: String, phone: String) {
        launch {
            val loginParam = CodeLoginParam(code, phone)
            try {
                val result = getLoginApi().codeLogin(loginParam)
                val user = result.result
                // Both a 200 code and a non-null user are needed. Otherwise nothing happens and
                // the user sees no message, because exceptions here are only logged.
                if (result.code == 200 && user != null) {
                    UserManage.getInstance().saveUserInfo(user)
                    ToolNavigator.go("/app/WSTMainActivity")
                    EventBus.getDefault().post(Events.LoginSuccess())
                }
            } catch (e: Exception) {
                LogUtil.i("Exception", e.message)
            }
        }
    }

    //微信登录
    fun loginWechat(data: Map<String, String>?) {
        // Missing map entries become empty strings, and gender becomes "0", which genderFormat
        // maps to 0.
        WechatInfo.let {
            it.country = data?.get("country") ?: ""
            it.unionid = data?.get("unionid") ?: ""
            it.gender = data?.get("gender") ?: "0"
            it.city = data?.get("city") ?: ""
            it.openid = data?.get("openid") ?: ""
            it.province = data?.get("province") ?: ""
            it.name = data?.get("name") ?: ""
            it.iconurl = data?.get("iconurl") ?: ""
            it.accessToken = data?.get("accessToken") ?: ""
        }
        launch {
            val loginParam = WeChatLoginParam(
                WechatInfo.name,
                WechatInfo.openid,
                WechatInfo.unionid,
                WechatInfo.city,
                WechatInfo.country,
                WechatInfo.iconurl,
                WechatInfo.province,
                genderFormat(WechatInfo.gender),
                WechatInfo.accessToken
            )
            try {
                val result = getLoginApi().login(loginParam)
                val user = result.result
                // Unlike codeLogin, a 200 code with a null user still navigates and posts
                // LoginSuccess without saving anyone. A 400 code with bizCode "100105" starts the
                // phone bind, and all other codes are silently ignored.
                if (result.code == 200) {
                    if (user != null)
                        UserManage.getInstance().saveUserInfo(user)
                    ToolNavigator.go("/app/WSTMainActivity")
                    //登录成功
                    EventBus.getDefault().post(Events.LoginSuccess())

                } else if (result.code == 400 && !TextUtils.isEmpty(result.bizCode) && result.bizCode
                        .equals("100105")
                ) {
                    //1.去绑定手机号
                    jpushBindPhone()
                }

            } catch (e: Exception) {
                LogUtil.i("Exception", e.message)
            }
        }
    }

    //拉去极光登录，一键绑定手机号
    private fun jpushBindPhone() {
        // On success the returned token is passed to oneKeyBindPhone; on any error the user is
        // sent to the manual phone-bind route instead.
        JpushLogin.onLoginSuccess {
            oneKeyBindPhone(it)
        }.onCallBackError {
            //跳转绑定页，输入手机号
            ToolNavigator.go("/bind/phone")
        }.loginAuth(1)
    }

    //一键绑定手机号码
    private fun oneKeyBindPhone(token: String) {
        // Built from the shared WechatInfo filled by loginWechat plus the one-key token, so
        // calling this without that earlier step sends empty or stale profile data.
        val param = OneKeyBindParam(
            WechatInfo.name,
            WechatInfo.openid,
            WechatInfo.unionid,
            WechatInfo.city,
            WechatInfo.country,
            WechatInfo.iconurl,
            WechatInfo.province,
            token,
            genderFormat(WechatInfo.gender),
            WechatInfo.accessToken
        )

        launch {
            try {
                val result = getLoginApi().oneKeyBindPhone(param)
                val user = result.result
                // As in loginWechat, a 200 code navigates and posts LoginSuccess even when no user
                // is returned to save.
                if (result.code == 200) {
                    if (user != null)
                        UserManage.getInstance().saveUserInfo(user)
                    ToolNavigator.go("/app/WSTMainActivity")
                    //登录成功
                    EventBus.getDefault().post(Events.LoginSuccess())

                }
            } catch (e: Exception) {
                LogUtil.i("Exception", e.message)
            }
        }
    }

    /**
     * Example: "男" maps to 1 and "女" maps to 2; anything else, including the default "0", maps to
     * 0.
     */
    private fun genderFormat(gender: String): Int {
        when (gender) {
            "男" -> return 1
            "女" -> return 2
            else -> return 0
        }
    }

}
