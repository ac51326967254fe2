/*
 * Runs the login flow for LoginActivity: it turns third-party authorization data into a login
 * request, sends it to the account service, stores the returned user, and then resolves the
 * service city before the view either finishes login or asks for a phone binding. toLogin sends
 * the request in a coroutine. On success it saves the user, requests the global config and calls
 * switchServerCity, which hands the user back to the view through onSuccessSwitchCity or
 * checkBindPone. checkBindPone then either completes login through dealLogin or opens the binding
 * screen. The user field is shared state, and dealLogin does nothing until toLogin has set it.
 */
package chicken.dandanjia.ui.login

import android.os.Build
import android.text.TextUtils

import chicken.dandanjia.app.WSTApplication
import chicken.dandanjia.data.pojo.LoginReq

import com.alibaba.android.arouter.launcher.ARouter
import com.melnonex.api.await
import com.melnonex.api.server.commonApi1
import com.melnonex.api.server.userAccountApi9
import com.zennerix.framework.cache.CacheManager
import com.zennerix.framework.data.network.CommonCallBack
import com.zennerix.framework.utils.LogUtil
import com.zennerix.framework.utils.SharedUtils
import com.zennerix.framework.utils.ToastUtil
import com.zennerix.framework.utils.ToolJson
import com.google.gson.Gson
import com.utils.PushManage

import constant.AppConfig

import kotlinx.coroutines.async

import location.LocationManage
import location.data.ToggleCityBean

import mvp.PresenterBase

import net.BaseApiServer
import net.NetManage

import pojo.DynamicConfigBean
import pojo.LoginBean
import pojo.WeChatUserInfo

import push.PushService

import user.UserManage
import user.data.UserInfo

class LoginPresenter : PresenterBase<LoginActivity>() {


    /**
     * Set only by toLogin when the response carries a user; read by dealLogin and
     * switchServerCity.
     */
    var user: UserInfo? = null

    /**
     * Builds a login request from the WeChat authorization data map,
     * falling back to reading the map keys directly if parsing fails.
     */
    fun wechatInfoTologin(data: Map<String, String>): LoginReq {
        val loginReq = LoginReq()
        val map = ToolJson.mapToJson(data)
        LogUtil.d(map)
        // If Gson throws while parsing the JSON, the catch block fills the same fields straight
        // from the map keys, so both paths build a type 3 request.
        try {
            val weChatUserInfo =
                Gson().fromJson<WeChatUserInfo>(map, WeChatUserInfo::class.java)
            loginReq.loginName = weChatUserInfo.uid
            loginReq.nickname = weChatUserInfo.name
            loginReq.headImg = weChatUserInfo.profile_image_url
            loginReq.type = 3
            loginReq.openId = weChatUserInfo.openid
            loginReq.gender = weChatUserInfo.gender
            loginReq.operatingSystem = Build.VERSION.SDK_INT.toString() + ""
        } catch (e: Exception) {
            loginReq.loginName = data["uid"]
            loginReq.nickname = data["name"]
            loginReq.headImg = data["profile_image_url"]
            loginReq.type = 3
            loginReq.openId = data["openid"]
            loginReq.gender = data["gender"]
            loginReq.operatingSystem = Build.VERSION.SDK_INT.toString() + ""
        }
        // The request is cached so that dealLogin can tell this path was taken. In this class only
        // this method puts the entry, and dealLogin removes it.
        CacheManager.putObject("0x0018", loginReq)
        return loginReq
    }

    fun toLogin(loginReq: LoginReq) {
        view?.showLoading()

        // Any exception ends in loginFailed; an IllegalStateException also shows its message as a
        // toast first.
        async {
            try {
                val loginBean = userAccountApi9.login(
                        loginReq.loginName,
                        UserManage.getInstance().userId,
                        loginReq.type,
                        loginReq.code,
                        loginReq.password,
                        loginReq.isResetPwd,
                        loginReq.headImg,
                        loginReq.nickname,
                        Build.MODEL,
                        LocationManage.getInstance().aMapCityName,
                        UserManage.getInstance().getDeviceId(),
                        loginReq.operatingSystem,
                        loginReq.openId,
                        loginReq.gender).await().result

                // A null result or a response without a user counts as a failed login.
                if (loginBean?.user != null) {
                    user = loginBean.user
                    //保存用户信息
                    requestGlobalConfig()
                    UserManage.getInstance().saveUserInfo(user)
                    UserManage.getInstance().setCombineAuthCode(user!!.combineAuthCode)
                    SharedUtils.getInstance().saveValue("talentLevel", user!!.talentLevel)
                    // switchServerCity passes the user field on to the view, so this call has to
                    // come after the assignment above.
                    switchServerCity()
                } else {
                    view?.loginFailed()
                }
            } catch (e: Exception) {
                if (e is IllegalStateException) {
                    ToastUtil.toast(e.message)
                }
                view?.loginFailed()
            }
        }
    }


    fun checkBindPone(info: UserInfo) {
        // Hides the loading indicator that toLogin showed, whichever branch runs next.
        view?.dismissLoading()
        // Without a phone the user binds one first; the binding screen's result finishes the login
        // in LoginActivity.onActivityResult.
        if (!TextUtils.isEmpty(info.phone)) {
            UserManage.getInstance().saveUserInfo(info)
            UserManage.getInstance().setCombineAuthCode(info.combineAuthCode)
            dealLogin()
            view?.finishLogin()
        } else {
            ARouter.getInstance().build("/login/activty/forgetorbindingactivity")
                .withInt(AppConfig.KEY_REGISTER_FORM_KEY, AppConfig.FROMWAY_LOGIN)
                .navigation(view, AppConfig.FROMWAY_LOGIN)
        }
    }

    //做登录后操作
    fun dealLogin() {
        // Returns early unless a successful toLogin has already stored a user.
        if (user == null) {
            return
        }
        // The entry exists only after wechatInfoTologin. On that path the bubble-related
        // preference keys are reset and the cached request is dropped, so this runs only once per
        // such login.
        if (CacheManager.getObject("0x0018") != null) {
            CacheManager.getInStance().remove("0x0018")
            SharedUtils.getInstance().remove("time_bubble_dismiss")
            SharedUtils.getInstance().remove("key_clicked_bubble_cancle")
            SharedUtils.getInstance().remove("key_natives_bubble_cancle")
        }
        // Push is resumed only if it was stopped; the token alias is uploaded either way through
        // the PushService resolved by ARouter.
        if (PushManage.getInstance().pushInterface.isPushStoped(WSTApplication.getContext())) {
            PushManage.getInstance().pushInterface.resumeJPush(WSTApplication.getContext())
        }
        ARouter.getInstance().navigation(PushService::class.java).upLoadTokenAlias(WSTApplication.getContext())
        requestGlobalConfig()
    }


    private fun requestGlobalConfig() {
        // Only onSuccess is overridden, so the cache entry "global_config" is written only when
        // the call succeeds, and nothing waits for the result.
        NetManage.getInstance().getApiServer(BaseApiServer::class.java)
                .obtainConfig().enqueue(object : CommonCallBack<DynamicConfigBean>() {
                    override fun onSuccess(data: DynamicConfigBean) {
                        CacheManager.getInStance().put("global_config", data)
                    }
                })
    }

    /**
     * Ends in onSuccessSwitchCity or checkBindPone; a null result from a successful call goes to
     * checkBindPone.
     */
    fun switchServerCity() {
        // With no area code from location, no switch request is sent and the view goes straight to
        // checkBindPone.
        if (!TextUtils.isEmpty(LocationManage.getInstance().getaMapACode())) {
            async<Unit> {
                try {
                    val result = commonApi1.switchCity(LocationManage.getInstance().aMapLat,
                            LocationManage.getInstance().aMapLng,
                            LocationManage.getInstance().getaMapACode(),
                            LocationManage.getInstance().selectCityCode)
                            .await().result
                    if (result != null) {
                        view?.onSuccessSwitchCity(result, user)
                    } else {
                        view?.checkBindPone(user)
                    }
                } catch (e: Exception) {
                    // A failed switch call is handled like a null result, so the login still goes
                    // on to the phone check.
                    view?.checkBindPone(user)
                }
            }
        } else {
            view?.checkBindPone(user)
        }

    }

}
