/*
 * Logs a user in either with an account name and password or with WeChat profile data; on success
 * it saves the returned user info, opens the main screen and posts a login-success event. The
 * WeChat path first copies the profile map into the shared WechatInfo object, and the later
 * one-key phone binding reads those same fields again. A WeChat login answered with code 400 and
 * bizCode 100105 asks JpushLogin for a token and sends it with the stored profile. If that
 * authorization fails, the user is sent to the manual phone-binding screen. Each request runs in a
 * coroutine started with launch, and exceptions are only logged.
 */
package chicken.dandanjia.ui.login

import android.text.TextUtils
import com.melnonex.api.server.loginApi
import com.zennerix.framework.utils.LogUtil
import com.zennerix.framework.utils.ToastUtil
import jpush.login.JpushLogin
import kotlinx.coroutines.launch
import mvp.PresenterBase
import org.greenrobot.eventbus.EventBus
import pojo.Events
import pojo.login.AccountLoginParam
import pojo.login.OneKeyBindParam
import pojo.login.UserInfoBean
import pojo.login.WeChatLoginParam
import pojo.login.WechatInfo
import tool.ToolNavigator
import user.UserManage

class PasswordLoginPresenter : PresenterBase<ActivityPasswordLogin>() {

    fun passwordLogin(userName: String, password: String) {
        launch {
            val param = AccountLoginParam(
                userName = userName,
                password = password
            )
            try {
                val baseResp = loginApi.accountLogin(param)
                val userInfo = baseResp.result
                // A 200 response with a null result does nothing here; navigation and the event
                // happen only when user info is present.
                if (baseResp.code == 200) {
                    if (userInfo != null) {
                        UserManage.getInstance().saveUserInfo(userInfo)
                        ToolNavigator.go("/app/WSTMainActivity")
                        EventBus.getDefault().post(Events.LoginSuccess())
                    }
                } else {
                    // Non-200 responses show the server's errorMsg as a toast.
                    ToastUtil.showToast(baseResp.errorMsg)
                }
            } catch (e: Exception) {
                // Network or parsing failures are only logged, so the screen stays as it is with
                // no message to the user.
                LogUtil.i("Exception", e.message)
            }
        }
    }

    /**
     * A null map, or missing keys, leaves every field empty except gender, which becomes "0" and
     * is mapped to sex 0 by genderFormat.
     */
    fun loginWechat(data: Map<String, String>?) {
        // These values are written to WechatInfo before the coroutine starts, so oneKeyBindPhone,
        // called later from the JPush callback, sends the same profile.
        WechatInfo.country = data?.get("country") ?: ""
        WechatInfo.unionid = data?.get("unionid") ?: ""
        WechatInfo.gender = data?.get("gender") ?: "0"
        WechatInfo.city = data?.get("city") ?: ""
        WechatInfo.openid = data?.get("openid") ?: ""
        WechatInfo.province = data?.get("province") ?: ""
        WechatInfo.name = data?.get("name") ?: ""
        WechatInfo.iconurl = data?.get("iconurl") ?: ""
        WechatInfo.accessToken = data?.get("accessToken") ?: ""
        launch {
            val param = WeChatLoginParam(
                nickName = WechatInfo.name,
                openId = WechatInfo.openid,
                unionId = WechatInfo.unionid,
                city = WechatInfo.city,
                country = WechatInfo.country,
                headImageUrl = WechatInfo.iconurl,
                province = WechatInfo.province,
                sex = genderFormat(WechatInfo.gender),
                accessToken = WechatInfo.accessToken
            )
            try {
                val baseResp = loginApi.login(param)
                val userInfo = baseResp.result
                if (baseResp.code == 200) {
                    if (userInfo != null) {
                        UserManage.getInstance().saveUserInfo(userInfo)
                    }
                    // Unlike passwordLogin, this navigates and posts the event even when the
                    // result is null.
                    ToolNavigator.go("/app/WSTMainActivity")
                    EventBus.getDefault().post(Events.LoginSuccess())
                } else {
                    // bizCode 100105 continues with the one-key phone binding flow
                    if (baseResp.code == 400) {
                        // Any other 400 bizCode, and any code other than 200 or 400, is ignored
                        // without a message.
                        if (!TextUtils.isEmpty(baseResp.bizCode) && baseResp.bizCode == "100105"){
                            jpushBindPhone()
                        }
                    }
                }
            } catch (e: Exception) {
                LogUtil.i("Exception", e.message)
            }
        }
    }

    private fun jpushBindPhone() {
        // Both callbacks are registered before loginAuth(1) starts authorization; the success
        // token goes to oneKeyBindPhone and any error falls back to the manual binding route.
        JpushLogin.onLoginSuccess { token ->
            oneKeyBindPhone(token)
        }.onCallBackError {
            ToolNavigator.go("/bind/phone")
        }.loginAuth(1)
    }
    private fun oneKeyBindPhone(token: String) {
        // The request is built from whatever WechatInfo holds when the token arrives, not from a
        // copy taken at login time.
        val param = OneKeyBindParam(
            nickName = WechatInfo.name,
            openId = WechatInfo.openid,
            unionId = WechatInfo.unionid,
            city = WechatInfo.city,
            country = WechatInfo.country,
            headImageUrl = WechatInfo.iconurl,
            province = WechatInfo.province,
            token = token,
            sex = genderFormat(WechatInfo.gender),
            accessToken = WechatInfo.accessToken
        )
        launch {
            try {
                val baseResp = loginApi.oneKeyBindPhone(param)
                val userInfo = baseResp.result
                // A non-200 bind response is dropped silently, so the user stays on the current
                // screen.
                if (baseResp.code == 200) {
                    var userInfo : UserInfoBean? = baseResp.result
                    if (userInfo != null) {
                        UserManage.getInstance().saveUserInfo(userInfo)
                    }
                    ToolNavigator.go("/app/WSTMainActivity")
                    EventBus.getDefault().post(Events.LoginSuccess())
                }
            } catch (e: Exception) {
                LogUtil.i("Exception", e.message)
            }
        }
    }

    // Maps the gender text to 1 (male), 2 (female), 0 otherwise
    private fun genderFormat(gender: String): Int {
        // For example, "女" gives 2, while the "0" default and any unrecognised text give 0.
        return when (gender) {
            "男" -> {
                1
            }
            "女" -> {
                2
            }
            else -> {
                0
            }
        }
    }
}
