/*
 * Drives an account-choosing screen: it loads pages of virtual admin accounts into the view and
 * logs in as a chosen one. A login runs as a chain. requestAccountLogin stores the returned admin
 * id, user and token. It then calls switchServerCity, which either asks the server to switch city
 * or falls through to checkBindPone. When the user has a phone, checkBindPone runs dealLogin,
 * which resets cached flags and re-registers push, and then closes the login on the view. State
 * passes between steps through the UserManage, CacheManager and SharedUtils singletons. Each
 * request dismisses the loading dialog whether it succeeds or fails.
 */
package chicken.dandanjia.ui.account

import android.text.TextUtils

import chicken.dandanjia.app.WSTApplication

import com.alibaba.android.arouter.launcher.ARouter
import com.melnonex.api.await
import com.melnonex.api.server.getCommonApi1
import com.melnonex.api.server.getUserAccountApi9
import com.zennerix.module_mine.pojo.AdminVirtual
import com.zennerix.base.dialog.LoadingDialog
import com.zennerix.framework.cache.CacheManager
import com.zennerix.framework.data.network.CommonCallBack
import com.zennerix.framework.data.pojo.CommonResult
import com.zennerix.framework.utils.LogUtil
import com.zennerix.framework.utils.SharedUtils
import com.google.gson.Gson
import com.utils.PushManage

import java.util.HashMap

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import location.LocationManage
import location.data.ToggleCityBean

import mvp.PresenterBase

import net.BaseApiServer
import net.NetManage

import pojo.DynamicConfigBean
import pojo.LoginBean

import push.PushService

import user.UserManage
import user.data.UserInfo

class AccountChoosePresent : PresenterBase<AccountChooseFragment>() {
    /**
     * The first page is flagged by passing pageNum == 1 to showAccountList. Later pages pass
     * false.
     */
    fun requestAccountList(pageNum: Int, pageSize: Int = 10, userId: String, virtualAdminId: String) {
        LogUtil.d("===============requestAccountList$pageNum")
        async {
            val result : CommonResult<MutableList<AdminVirtual>>?
            try {
                result = getUserAccountApi9().getAdminVirtualList(pageNum, pageSize, userId, virtualAdminId).await()
                LogUtil.d("===============requestAccountList:${Gson().toJson(result)}")
                // A reply without a list shows an empty page, so its refresh or load-more ends.
                val list = result?.result ?: mutableListOf()
                if (list.size >= 0) {
                    view?.showAccountList(list, pageNum == 1)
                }
                LoadingDialog.dismissDialog()
            } catch (e: Exception) {
                LoadingDialog.dismissDialog()
                // Both refresh and load-more are stopped because either one may have started this
                // request.
                view?.binding?.refreshLayout?.run { finishRefresh(); finishLoadMore() }
                // A failed load-more gives its page back, so the next one asks for it again.
                if (pageNum > 1) view?.pageNum = pageNum - 1
                e.printStackTrace()
                view?.showToast("搜索失败!\n${e.message}")
            }
        }
    }

    fun requestAccountLogin(param: HashMap<String, String>) {
        launch {
            val result : CommonResult<LoginBean>?
            try {
                result = getUserAccountApi9().virtualToLogin(param).await()
                LoadingDialog.dismissDialog()
                // Without a result or a user, the login stops here with nothing saved. The loading
                // dialog was already dismissed above.
                val bean = result?.result ?: return@launch
                val userInfo: UserInfo = bean.user ?: return@launch
                // The admin id, user, token under "Token" and auth code are all stored before the
                // city switch, so later steps see the new login.
                UserManage.getInstance().virtualAdminId = bean.virtualAdminId
                requestGlobalConfig()
                UserManage.getInstance().saveUserInfo(userInfo)
                CacheManager.putString("Token", userInfo.token)
                UserManage.getInstance().combineAuthCode = userInfo.combineAuthCode
                switchServerCity(userInfo)
            } catch (e: Exception) {
                LoadingDialog.dismissDialog()
                e.printStackTrace()
                view?.showToast("登录失败!\n${e.message}")
            }
        }
    }

    private fun requestGlobalConfig() {
        // The config is fetched asynchronously and only a successful reply writes "global_config".
        // No failure handler is given.
        NetManage.getInstance().getApiServer(BaseApiServer::class.java).obtainConfig().enqueue(object : CommonCallBack<DynamicConfigBean>() {
            override fun onSuccess(data: DynamicConfigBean?) {
                CacheManager.getInStance().put("global_config", data)
            }
        })

    }

    fun switchServerCity(user: UserInfo) {
        // The switch is only tried when a location area code is known. Otherwise the flow goes
        // straight to the phone check.
        if (!TextUtils.isEmpty(LocationManage.getInstance().aMapACode)) {
            async {
                try {
                    val toggleCityBeanCommonResult: CommonResult<ToggleCityBean> = getCommonApi1().switchCity(LocationManage.getInstance().aMapLat,
                            LocationManage.getInstance().aMapLng,
                            LocationManage.getInstance().aMapACode, LocationManage.getInstance().selectCityCode).await()
                    // A reply without a result and a thrown exception both fall back to
                    // checkBindPone, so login still completes without a city switch. On success
                    // the view gets both the city and the user instead.
                    val result: ToggleCityBean = toggleCityBeanCommonResult.result ?: run { checkBindPone(user); return@async }
                    view?.onSuccessSwitchCity(result, user)
                } catch (e: Exception) {
                    checkBindPone(user)
                }
            }
        } else {
            checkBindPone(user)
        }
    }

    fun checkBindPone(user: UserInfo) {
        view?.dismissLoading()
        // When the phone is empty, loading is dismissed but the user is not saved again and login
        // is not finished.
        if (!TextUtils.isEmpty(user.phone)) {
            UserManage.getInstance().saveUserInfo(user)
            UserManage.getInstance().combineAuthCode = user.combineAuthCode
            dealLogin(user)
            view?.finishLogin()
        }
    }

    fun dealLogin(user: UserInfo) {
        // If the cached "0x0018" object exists, it is removed together with three bubble-related
        // shared preference keys.
        if (CacheManager.getObject("0x0018") != null) {
            CacheManager.getInStance().remove("0x0018")
            SharedUtils.getInstance().remove("time_bubble_dismiss")
            SharedUtils.getInstance().remove("key_clicked_bubble_cancle")
            SharedUtils.getInstance().remove("key_natives_bubble_cancle")
        }
        // Push is resumed only when it is currently stopped.
        if (PushManage.getInstance().pushInterface.isPushStoped(WSTApplication.getContext())) {
            PushManage.getInstance().pushInterface.resumeJPush(WSTApplication.getContext())
        }
        //上传推送token
        var pushService = ARouter.getInstance().navigation(PushService::class.java)
        pushService.upLoadTokenAlias(WSTApplication.getContext())
        requestGlobalConfig()
    }

}
