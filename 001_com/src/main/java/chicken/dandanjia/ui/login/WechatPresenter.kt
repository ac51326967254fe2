/*
 * Turns a WeChat profile map into a server login. loginWechat copies the map into the shared
 * WechatInfo object and calls the login API in a coroutine. On code 200 the returned user is
 * saved, the main screen is opened and a LoginSuccess event is posted. On code 400 with bizCode
 * "100105", JpushLogin one-key auth starts, and its token goes to oneKeyBindPhone, which finishes
 * the login the same way. oneKeyBindPhone reads WechatInfo, so loginWechat must fill it first.
 */
package chicken.dandanjia.ui.login

import android.text.TextUtils

import com.melnonex.api.server.getLoginApi
import com.zennerix.framework.utils.LogUtil

import kotlinx.coroutines.launch

import jpush.login.JpushLogin

import mvp.PresenterBase

import org.greenrobot.eventbus.EventBus

import pojo.Events
import pojo.login.OneKeyBindParam
import pojo.login.UserInfoBean
import pojo.login.WeChatLoginParam
import pojo.login.WechatInfo

import tool.ToolNavigator

import user.UserManage

class WechatPresenter :PresenterBase<ActivityWechatLogin>() {

    fun loginWechat(data: Map<String, String>?) {
        // A null map or a missing key gives an empty string. Gender instead defaults to "0", which
        // genderFormat turns into 0.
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
                val api = getLoginApi()
                val result = api.login(param)
                if (result.code == 200) {
                    //登录成功
                    val userInfo = result.result
                    userInfo?.apply {
                        UserManage.getInstance().saveUserInfo(userInfo)
                    }
                    ToolNavigator.go("/app/WSTMainActivity")
                    EventBus.getDefault().post(Events.LoginSuccess())
                } else if (result.code == 400) {
                    // bizCode 100105 starts the one-key phone binding
                    if (!TextUtils.isEmpty(result.bizCode) && result.bizCode == "100105") {
                        jpushBindPhone()
                    }
                    // The view is finished on every 400 response, whether or not binding was
                    // started. Binding then goes on only through the JpushLogin callbacks.
                    view?.finish()
                }
                // Reset for any response code, but skipped when the call throws.
                JpushLogin.checkBoxSelected = false
            } catch (e: Exception) {
                // Network or parsing failures are only logged, with no navigation and no event.
                LogUtil.i("Exception", e.message)
            }

        }
    }


    private fun jpushBindPhone(){
        JpushLogin
                .onLoginSuccess { token -> oneKeyBindPhone(token) }
                .onCallBackError { ToolNavigator.go("/bind/phone") }
                .loginAuth(1)
    }

    private fun oneKeyBindPhone(token:String){
        // Takes the same WechatInfo fields as the login param, plus the JpushLogin token placed
        // just before gender.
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
                val api = getLoginApi()
                val result = api.oneKeyBindPhone(param)
                // Non-200 results are ignored here and nothing is shown to the user.
                if (result.code == 200) {
                    //登录成功
                    val userInfo = result.result
                    userInfo?.apply {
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

    /**
     * Only the exact strings "男" and "女" map to 1 and 2. For example, "0" or "1" both yield 0.
     */
    private fun genderFormat(gender: String):Int {
        return when (gender) {
            "男" -> 1
            "女" -> 2
            else -> 0

        }
    }




}
