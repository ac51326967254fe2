/*
 * Handles the network side of phone binding for BindingPhoneActivity and reports back through its
 * view. sendVCode first checks whether the number is taken and only then requests a code.
 * bindPhone submits the phone, code and device token, then stores the returned phone in
 * UserManage. Both run in async blocks, where an IllegalStateException shows its message as a
 * toast and other exceptions end silently.
 */
package chicken.dandanjia.ui.register

import com.melnonex.api.await
import com.melnonex.api.server.UserAccountApi9
import com.melnonex.api.server.paymentApi
import com.melnonex.framework.ext.Otherwise
import com.melnonex.framework.ext.WithData
import com.zennerix.framework.utils.ToastUtil
import kotlinx.coroutines.async
import mvp.PresenterBase
import pojo.request.ReqBindPhone
import user.UserManage

class BindingPhonePresenter : PresenterBase<BindingPhoneActivity?>() {

    fun sendVCode(phone: String) {
        async {
            try {
                //先验证手机号是否已被注册
                val checkResult = UserAccountApi9.checkPhone(phone, "1").await()
                // A true result stops here, before the view is notified or any code is requested.
                if (checkResult.result) {
                    ToastUtil.toast("获取失败，该手机号码已被绑定，换一个试试")
                    return@async Unit
                }
                // The view is told first, which starts its countdown, and then the code request is
                // issued.
                view?.onCodeSend()
                paymentApi.verifyCode(phone)
            } catch (e: Exception) {
                // Only IllegalStateException surfaces its message; any other exception yields
                // Otherwise without a toast.
                if (e is IllegalStateException) {
                    ToastUtil.toast(e.message)
                    WithData(Unit)
                } else {
                    Otherwise
                }
            }
        }
    }


    fun bindPhone(phone: String, verifyCode: String) {
        val aliyunDeviceToken = aliyunDeviceToken
        val req = ReqBindPhone()
        req.phone = phone
        req.deviceToken = aliyunDeviceToken
        req.code = verifyCode
        async {
            try {
                val result = UserAccountApi9.updateUserPhone("v1", req).await()
                ToastUtil.showToast("绑定成功")
                // The phone is stored only when the result is non-null, but bindPhoneSuccess runs
                // either way.
                result.result?.let {
                    UserManage.getInstance()
                        .setUserPhone(it)
                }
                view?.bindPhoneSuccess()
            } catch (e: Exception) {
                if (e is IllegalStateException) {
                    ToastUtil.toast(e.message)
                    WithData(Unit)
                } else {
                    Otherwise
                }
            }

        }
    }

    private val aliyunDeviceToken: String
        private get() {
            val deviceToken = StringBuffer()
            return deviceToken.toString()
        }
}
