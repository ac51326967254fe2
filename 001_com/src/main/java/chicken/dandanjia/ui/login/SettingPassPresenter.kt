/*
 * Handles the password screens for a phone-number account: sending a verification code, setting a
 * first password and changing an existing one. Each method launches a coroutine, builds a request
 * object from its arguments, calls loginApi and reacts to the response's code or result. A
 * successful password set saves the returned session through UserManage, opens the main activity
 * route and posts a LoginSuccess event. Exceptions are caught and logged, so none of them leave
 * the coroutine.
 */
package chicken.dandanjia.ui.login

import com.melnonex.api.server.loginApi
import com.zennerix.framework.utils.LogUtil
import com.zennerix.framework.utils.ToastUtil
import kotlinx.coroutines.launch
import mvp.PresenterBase
import org.greenrobot.eventbus.EventBus
import pojo.Events
import pojo.login.SendCodeParam
import pojo.login.SetPasswordParam
import pojo.login.UserInfoBean
import tool.ToolNavigator
import user.UserManage
import user.data.UserInfo

class SettingPassPresenter : PresenterBase<ActivitySettingPass>() {

    fun sendCode(phone:String,type:String="6") {
        launch {
            try {
                var sendCodeParam = SendCodeParam(phone, type)
                var httpResponse = loginApi.sendCode(sendCodeParam)
                // Any other code, or an exception, gives no callback to the view; a toast tells the
                // user the send failed.
                if (httpResponse.code == 200)
                    // The view is read with a safe call, so if the view is null the success
                    // callback is skipped without error.
                    view?.sendCodeSuccess()
                else
                    ToastUtil.showToast("验证码发送失败")

            } catch (e: Exception) {
                LogUtil.i("Exception", e.message)
                ToastUtil.showToast("验证码发送失败")
            }
        }
    }

    fun setPassword(phone:String,pass:String,code:String) {
        launch {
            try {
                var setPasswordParam = SetPasswordParam(phone, pass, code)
                var httpResponse = loginApi.setPassword(setPasswordParam)

                val result = httpResponse.result

                // Only a 200 code with a non-null result logs the user in; any other code, a null
                // result or an exception ends with no toast and no view callback.
                if (httpResponse.code == 200 && result != null) {
                    val userinfo = UserInfo()
                    userinfo.id = result.userId
                    userinfo.nickname = result.nickName
                    userinfo.headImg = result.headImg
                    userinfo.token = result.accessToken
                    userinfo.phone = result.phone
                    userinfo.refreshToken = result.refreshToken
                    // The session is stored before the navigation and the LoginSuccess event, so
                    // it is already saved when both happen.
                    UserManage.getInstance().saveUserInfo(userinfo)

                    ToolNavigator.go("/app/WSTMainActivity")
                    EventBus.getDefault().post(Events.LoginSuccess())
                }
            } catch (e: Exception) {
                LogUtil.i("Exception", e.message)
            }
        }
    }

    fun changePassword(phone:String,pass:String,code:String) {
        launch {
            try {
                var setPasswordParam = SetPasswordParam(phone, pass, code)
                var httpResponse = loginApi.changePassword(setPasswordParam)

                // A null or false result leaves the screen open and shows a failure toast.
                val result = httpResponse.result

                if (result == true) {
                   ToastUtil.showToast("修改成功")
                    view?.finish()
                } else {
                    ToastUtil.showToast("修改失败")
                }
            } catch (e: Exception) {
                // Unlike a false result, an exception here shows no toast and only logs the
                // message.
                LogUtil.i("Exception", e.message)
            }
        }
    }


}
