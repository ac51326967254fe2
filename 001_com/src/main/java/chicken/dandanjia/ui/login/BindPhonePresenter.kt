/*
 * Sends SMS codes and binds a phone number to the WeChat account held in WechatInfo, for
 * ActivityBindPhone. Each request runs in a coroutine from launch. bindPhone reads its WeChat
 * fields from WechatInfo, so those must be filled before it is called. A successful bind saves the
 * returned UserInfoBean through UserManage and then notifies the view.
 */
package chicken.dandanjia.ui.login

import com.melnonex.api.server.getLoginApi

import com.zennerix.framework.utils.LogUtil
import com.zennerix.framework.utils.ToastUtil

import kotlinx.coroutines.launch

import mvp.PresenterBase

import pojo.login.BindPhoneParam
import pojo.login.SendCodeParam
import pojo.login.UserInfoBean
import pojo.login.WechatInfo

import user.UserManage

class BindPhonePresenter : PresenterBase<ActivityBindPhone>() {
    fun sendCode(phone: String, type: String = "2") {
        launch {
            val param = SendCodeParam(phone, type)
            try {
                var response = getLoginApi().sendCode(param)
                // Only code 200 counts as sent. Any other code, and any exception, shows the same
                // failure toast.
                if (response.code == 200) {
                    view?.sendCodeSuccess()
                } else {
                    ToastUtil.showToast("验证码发送失败")
                }
            } catch (e: Exception) {
                LogUtil.i("Exception", e.message)
                ToastUtil.showToast("验证码发送失败")
            }

        }
    }

    fun bindPhone(code: String, phone: String) {
        launch {
            val param = BindPhoneParam(
                smsCode = code,
                phone = phone,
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
                var response = getLoginApi().bindPhone(param)
                var result: UserInfoBean? = response.result
                // A null result is ignored without telling the view. Exceptions below are only
                // logged, so the user sees nothing on failure.
                if (result != null) {
                    UserManage.getInstance().saveUserInfo(result)
                    view?.onBindPhoneSuccess()
                }
            } catch (e: Exception) {
                LogUtil.i("Exception", e.message)
            }

        }
    }

    /**
     * Maps the Chinese gender words for male and female to 1 and 2. Any other text, including an
     * empty string, becomes 0.
     */
    private fun genderFormat(gender: String): Int {
        return when (gender) {
            "男" -> 1
            "女" -> 2
            else -> 0
        }
    }
}
