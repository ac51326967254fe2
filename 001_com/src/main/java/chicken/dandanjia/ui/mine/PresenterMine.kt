/*
 * Presenter for the mine screen that sends network requests for user info, notice read state, the
 * mall link, VIP share text, the auth code, the poster background and QR codes, and passes each
 * result to the attached MineFragment. Some calls use Retrofit enqueue callbacks and others run in
 * coroutines started by PresenterBase through launch or async. Results go through the nullable
 * view, so they are dropped if no view is attached. The only shared state written here is the
 * combined auth code kept in UserManage.
 */
package chicken.dandanjia.ui.mine

import chicken.dandanjia.ui.main.MineFragment

import com.alibaba.android.arouter.launcher.ARouter
import com.melnonex.api.await
import com.melnonex.api.apiserver.CommonApi1Server
import com.melnonex.api.pojo.LocationRelation
import com.melnonex.api.server.CommonApi1
import com.melnonex.api.server.GroupInfoApi
import com.melnonex.api.server.ImApi7
import com.melnonex.api.server.retrofit
import com.melnonex.framework.ext.toast
import com.zennerix.framework.data.network.CommonCallBack
import com.zennerix.framework.data.pojo.CommonResult
import com.zennerix.framework.utils.LogUtil
import com.zennerix.framework.utils.ToastUtil
import com.zennerix.module_ad.net.AdApiServer
import com.zennerix.module_im.type.PermissionType
import com.zennerix.module_im.util.ImSecurityUtil
import com.zennerix.module_mine.net.MineApiServer
import com.example.module_notice.net.NoticeApiServer

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import location.LocationManage

import mvp.PresenterBase

import net.CommonHttpResponse

import org.greenrobot.eventbus.EventBus

import pojo.Events
import pojo.login.MsgReadParam
import pojo.login.PosterBgParam

import retrofit2.Call
import retrofit2.await

import user.UserManage
import user.data.UserAuthCode
import user.data.UserBaseInfo

class PresenterMine : PresenterBase<MineFragment>() {
    private val api: MineApiServer = retrofit.create(MineApiServer::class.java)
    private val adApi: AdApiServer = retrofit.create(AdApiServer::class.java)
    private val noticeApi: NoticeApiServer =
        retrofit.create(NoticeApiServer::class.java)
    private val commonApi: CommonApi1Server = retrofit.create(CommonApi1Server::class.java)

    fun getUserInfo() {
        querryUserBaseInfo()
    }

    /**
     * 获取用户基本信息
     */
    fun querryUserBaseInfo() {
        try {
            // The try only catches exceptions thrown while building or enqueueing the call, and
            // only an IllegalStateException is shown as a toast; request failures come through the
            // callback instead.
            api.getUserInfo("1", UserManage.getInstance().userId).enqueue(object :
                CommonHttpResponse<UserBaseInfo>() {
                override fun onSuccessed(response: CommonResult<UserBaseInfo>?) {
                    val userBaseInfo = response?.result
                    // The view is updated only when a success carries a non-null result.
                    if (userBaseInfo != null && userBaseInfo is UserBaseInfo) {
                        view?.updateUserView(
                            userBaseInfo
                        )
                    }
                }
            })
        } catch (e: Exception) {
            if (e is IllegalStateException) {
                ToastUtil.toast(e.message)
            }
        }
    }

    fun updateMsg() {
        // Any HTTP response, including an error status, posts CheckUnReadMsg on the default
        // EventBus; a network failure posts nothing.
        noticeApi.msgReadOrDelete(MsgReadParam("ADD_FUNS"))
            .enqueue(object : retrofit2.Callback<CommonResult<*>> {
                override fun onFailure(call: retrofit2.Call<CommonResult<*>>, t: Throwable) {

                }

                override fun onResponse(
                    call: retrofit2.Call<CommonResult<*>>,
                    response: retrofit2.Response<CommonResult<*>>
                ) {
                    EventBus.getDefault().post(Events.CheckUnReadMsg())

                }

            })
    }

    fun getMallUrl() {
        // The string from the response, which may be null, is handed to the view unchecked.
        api.getShoppingUrl("0").enqueue(object : CommonCallBack<String>() {
            override fun onSuccess(data: String?) {
                view?.processJumpTpMall(data)
            }
        })
    }

    fun getVipShareMsg() {
        // The request uses the city code currently selected in LocationManage. The success path
        // does not call dismissLoading, but the API error path calls it after the default
        // handling.
        commonApi.areaSpeech(LocationManage.getInstance().selectCityCode, "12").enqueue(object :
            CommonHttpResponse<LocationRelation>() {
            override fun onSuccessed(response: CommonResult<LocationRelation>?) {
                view?.processVipShare(response?.result)
            }

            override fun onApiError(result: CommonResult<LocationRelation>?) {
                super.onApiError(result)
                view?.dismissLoading()

            }

        })
    }

    fun getUserAuth() {
        launch {
            try {
                // A typed call picks retrofit's non-null await for this Java-declared Call.
                val call: Call<CommonResult<UserAuthCode>> = ImApi7.getUserAuth(UserManage.getInstance().userId)
                // The await suspends this coroutine, and any failure, such as an HTTP error, lands
                // in the catch below.
                val result = call.await()
                result.result?.let {
                    // The code is stored before the permission check, so it is cached even when no
                    // navigation follows.
                    UserManage.getInstance().combineAuthCode = it.combineAuthCode
                    val b =
                        ImSecurityUtil.hasPermission(
                            PermissionType.VIRTUAL_MANAGE,
                            it.combineAuthCode
                        )
                    // The app opens the account management route only when the code grants
                    // VIRTUAL_MANAGE; a null result does nothing.
                    if (b) {
                        ARouter.getInstance().build("/account/accountManage").navigation()
                    }
                }
            } catch (e: Exception) {
                // If the exception has no message, the toast shows the text "null".
                view?.apply { toast(e.message.toString()) }
            }
        }
    }

    /**
     * 获取海报背景
     */
    fun getPosterBg() {
        launch {
            try {
                var result = GroupInfoApi.getPosterBg(PosterBgParam(1))
                // Only code 200 opens the dialog; other codes are ignored, and exceptions are only
                // logged.
                if (result.code == 200) {
                    view?.showInviteDialog(result.result)
                }
            } catch (e: Exception) {
                LogUtil.i("Exception", e.message)
            }
        }
    }

    fun getQRCode(codeType: Int) {
        // The Deferred from async is discarded, so errors are handled only by the inner catch, and
        // the caller's codeType is passed back to the dialog with the result.
        async {
            try {
                val result = CommonApi1.getConfigQRcode(codeType).await()
                result.result?.let { view?.showQRCodeDialog(codeType, it) }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }
}
