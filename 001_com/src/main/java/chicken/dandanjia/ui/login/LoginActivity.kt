/*
 * Runs a login screen whose only sign-in path is WeChat. Tapping the WeChat row asks the Umeng SDK
 * for the user's WeChat profile while a "logging in" dialog shows and authHandle holds a 10-second
 * timeout. The profile map then goes to the presenter, which builds and sends the login request.
 * loginFailed, finishLogin, onSuccessSwitchCity and checkBindPone are public for callers outside
 * this class; onSuccessSwitchCity picks the city and then hands off to checkBindPone. Two intent
 * extras decide whether the user may leave and whether leaving without success signs them out,
 * which the overridden finish checks on every exit.
 */
package chicken.dandanjia.ui.login

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import buryingpoint.BuryingPointManager

import business.BusinessUser

import chicken.dandanjia.R
import chicken.dandanjia.app.WSTApplication
import chicken.dandanjia.net.ApiServer

import city.CityChangeManager

import cn.pedant.SweetAlert.OnSweetClickListener
import cn.pedant.SweetAlert.SweetAlertDialog
import cn.pedant.SweetAlert.SweetAlertType

import com.alibaba.android.arouter.launcher.ARouter
import com.zennerix.framework.cache.CacheManager
import com.zennerix.framework.data.network.NullCallBack
import com.zennerix.framework.utils.StatusBarUtil
import com.zennerix.framework.utils.ToastUtil
import com.zennerix.framework.views.citypicker.adapter.OnHomeTownChangeListener
import com.zennerix.framework.views.citypicker.model.City
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA

import config.H5JointSuffixUrl

import constant.AppConfig
import constant.RouteConstant

import h5.H5Service

import kotlinx.android.synthetic.main.activity_login.*

import location.LocationManage
import location.data.ToggleCityBean

import mvp.ActivityMvpBase

import net.NetManage

import org.greenrobot.eventbus.EventBus

import pojo.Events

import tool.ToolDialog

import user.UserManage
import user.data.UserInfo

/**
 * @Description: 登录
 */
@Route(path = "/login/LoginActivity")
class LoginActivity : ActivityMvpBase<LoginPresenter>() {

    /**
     * Set from the "blockBack" extra; when true, back is disabled and the timeout ends the screen
     * with SilenceLogin instead of a toast.
     */
    private var blockBack = false

    private var shareConfig: UMShareConfig? = null

    /**
     * Set from the "0x00023" extra; if absent it stays false, and finish never signs the user out.
     */
    private var isForceLogin: Boolean = false
    /**
     * Set only by finishLogin before it calls finish, so the sign-out check in finish is skipped
     * after a successful login.
     */
    private var loginSuccess: Boolean = false
    private var umShareAPI: UMShareAPI? = null
    override var layoutId = R.layout.activity_login
    private var loginDialog: AlertDialog? = null

    /**
     * The what == 1 message is the authorization timeout. It is posted in onStart and removed by
     * every auth callback, onPause and onDestroy, so it fires only if the screen stays in the
     * foreground for the full 10 s.
     */
    private val authHandle = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                if (blockBack) {
                    EventBus.getDefault().post(Events.SilenceLogin())
                    finish()
                } else {
                    ToastUtil.showToast("授权超时")
                    loginDialog?.dismiss()
                }
            }
        }
    }

    /**
     * Missing extras leave blockBack and isForceLogin at false.
     */
    override fun initConfig() {
        shareConfig = UMShareConfig()
        shareConfig?.isNeedAuthOnGetUserInfo(true)
        shareConfig?.setSinaAuthType(1)
        umShareAPI = UMShareAPI.get(WSTApplication.getContext())
        UMShareAPI.get(this).setShareConfig(shareConfig)

        val intent = intent
        if (intent != null && intent.hasExtra("0x00023")) {
            isForceLogin = intent.getBooleanExtra("0x00023", false)
        }
        if (intent != null && intent.hasExtra("blockBack")) {
            blockBack = intent.getBooleanExtra("blockBack", false)
        }
    }

    override fun initView() {
        /*状态栏互补*/
        StatusBarUtil.darkMode(this)
        StatusBarUtil.setMargin(this, titlebar)
    }

    override fun initEvent() {
        super.initEvent()

        // These views are routed to clickView by the base class.
        registerClicks(layoutWeChat, tv_service_agreement, tv_private)

        // Hiding the arrow is backed up by the blockBack check in its listener below.
        if (blockBack) {
            ll_back.visibility = View.GONE
        }

        ll_back.setOnClickListener {
            if (!blockBack) {
                finish()
            }
        }

    }

    override fun clickView(view: View?) {
        super.clickView(view)
        when (view?.id) {

            R.id.layoutWeChat -> {
                // umShareAPI is assigned in initConfig, so these calls depend on initConfig having
                // run before any click.
                if (umShareAPI!!.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    umShareAPI!!.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener)
                } else {
                    ToastUtil.showToast("请安装微信应用后再试")
                }
            }
            // Both links open H5 pages through the H5Service that ARouter resolves.
            R.id.tv_service_agreement -> {
                ARouter.getInstance()
                    .navigation(H5Service::class.java)
                    .startH5(this, H5JointSuffixUrl.H5_USER_SERVICE, "用户服务协议", null);
            }

            R.id.tv_private -> {
                ARouter.getInstance()
                    .navigation(H5Service::class.java)
                    .startH5(this, H5JointSuffixUrl.H5_USER_PRIVACY);
            }
        }
    }

    var umAuthListener: UMAuthListener = object : UMAuthListener {
        override fun onStart(share_media: SHARE_MEDIA) {
            // The dialog is kept in loginDialog so the callbacks and the timeout can dismiss it.
            loginDialog = ToolDialog.showLoginTipsDialog(this@LoginActivity, getString(R.string.logging_in))

            // Example: if WeChat opens, this screen pauses and onPause removes the message; the
            // timeout only fires if the screen stays visible for 10000 ms.
            authHandle.sendEmptyMessageDelayed(1, 10000)
        }

        // The timeout is cancelled first so it cannot finish the screen or toast while the login
        // request is running.
        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
            if (authHandle != null) {
                if (authHandle.hasMessages(1)) {
                    authHandle.removeMessages(1)
                }
            }
            loginDialog?.dismiss()
            // The presenter turns the WeChat profile map into a request, then sends it.
            val loginReq = presenter.wechatInfoTologin(data)
            presenter.toLogin(loginReq)
        }

        // Errors only close the dialog; the user stays on the screen and can retry.
        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            if (authHandle != null) {
                if (authHandle.hasMessages(1)) {
                    authHandle.removeMessages(1)
                }
            }
            loginDialog?.dismiss()
        }

        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            if (authHandle != null) {
                if (authHandle.hasMessages(1)) {
                    authHandle.removeMessages(1)
                }
            }
            loginDialog?.dismiss()
            ToastUtil.showToast("取消操作")
        }

    }

    /**
     * Goes through the overridden finish, so a forced-login user who is still signed in is signed
     * out.
     */
    fun loginFailed() {
        EventBus.getDefault().post(Events.SilenceLogin())
        finish()
    }

    /**
     * loginSuccess must be set before finish, or the override would sign out the user who just
     * logged in.
     */
    fun finishLogin() {
        loginSuccess = true
        EventBus.getDefault().post(Events.LoginSuccess())
        EventBus.getDefault().post(Events.RefreshMineWebView())
        EventBus.getDefault().post(Events.RefreshNews())
        EventBus.getDefault().post(Events.RefreshLogin(true))
        finish()
    }


    /**
     * For FROMWAY_LOGIN, RESULT_OK completes the login through the presenter. Any other result
     * sends a logout for the current user id and clears the cached "user_info", and the logout
     * response goes to NullCallBack. Every result is then forwarded to UMShareAPI so the SDK
     * receives its own results.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AppConfig.FROMWAY_LOGIN && resultCode == Activity.RESULT_OK) {
            presenter.dealLogin()
            finishLogin()
        }

        if (requestCode == AppConfig.FROMWAY_LOGIN && resultCode != Activity.RESULT_OK) {
            var map = HashMap<String, String>()
            map["userId"] = UserManage.getInstance().getUserId()
            NetManage.getInstance().getApiServer(ApiServer::class.java).logout(map).enqueue(NullCallBack())
            CacheManager.remove("user_info")

        }
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onPause() {
        super.onPause()
        if (authHandle != null) {
            if (authHandle.hasMessages(1)) {
                authHandle.removeMessages(1)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released on destroy. The timeout is removed afterwards so a pending message cannot
        // finish a destroyed screen.
        UMShareAPI.get(this).release();
        if (authHandle != null) {
            if (authHandle.hasMessages(1)) {
                authHandle.removeMessages(1)
            }
        }
    }


    /**
     * super is not called; finish is called directly so the overridden checks run.
     */
    override fun onBackPressed() {
        if (blockBack) {
            return
        }
        finish()
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Example: the extra "0x00023" is true, BusinessUser reports a logged-in user, and the user
     * leaves without finishLogin, so signOut runs. Once finishLogin sets loginSuccess, this step
     * is skipped.
     */
    override fun finish() {
        if (!loginSuccess && isForceLogin && BusinessUser.isUserLogin()) {
            BusinessUser.signOut(this)
        }
        super.finish()
        // No enter animation; the closing screen plays activity_close.
        overridePendingTransition(0, R.anim.activity_close)
    }

    override fun isOpenClipboard(): Boolean {
        return false
    }


    /**
     * switchType 0 lets the user pick a home town. 1 applies the city in bean silently. 2 asks
     * first, and only Confirm applies the city, but both buttons continue to checkBindPone. Any
     * other value does nothing, so checkBindPone is not reached.
     */
    fun onSuccessSwitchCity(bean: ToggleCityBean, user: UserInfo?) {
        when (bean.switchType) {
            0 -> {
                showCityDialog(user)
            }
            1 -> {
                CityChangeManager.setUpLocationData(City().apply { code = bean.areaInfo.code }, false)
                checkBindPone(user)

            }
            2 -> {
                val pDialog = SweetAlertDialog(this, SweetAlertType.NORMAL_TYPE)
                    .setTitleText("温馨提示")
                    .setContentText("当前位置已经切换到${bean.areaInfo.name}")
                    .setConfirmText("切换")
                    .setCancelText("取消")
                    .setConfirmClickListener(object : OnSweetClickListener {
                        override fun onClick(sweetAlertDialog: SweetAlertDialog) {
                            CityChangeManager.setUpLocationData(City().apply { code = bean.areaInfo.code }, false)
                            checkBindPone(user)
                            sweetAlertDialog.dismiss()


                        }
                    })
                    .setCancelClickListener(object : OnSweetClickListener {
                        override fun onClick(sweetAlertDialog: SweetAlertDialog) {
                            sweetAlertDialog.dismiss()
                            checkBindPone(user)
                        }
                    })
                // Not cancelable, so the flow leaves only through one of the two buttons, and both
                // call checkBindPone.
                pDialog.setCancelable(false)
                pDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                pDialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Skips showing the dialog while the activity is finishing.
                if (!isFinishing) {
                    pDialog.show()
                }
            }
            else -> {
            }
        }
    }

    private fun showCityDialog(user: UserInfo?) {
        CityChangeManager.getCityList(this, supportFragmentManager, false,
            RouteConstant.LOCATION_HOME_TOWN, LocationManage.getInstance().getaMapLat(),
            LocationManage.getInstance().getaMapLng(),
            object : OnHomeTownChangeListener {
                // A null pick returns without checkBindPone, so the flow stops there.
                override fun onPick(city: City?) {
                    if (city == null) {
                        return
                    }
                    CityChangeManager.setUpLocationData(city, false)
                    checkBindPone(user)
                }
            })
    }

    fun checkBindPone(info: UserInfo?) {
        // The tracking point is recorded even when info is null; the presenter is called only for
        // non-null info.
        BuryingPointManager.getInstance().getBasePoint().setE("1006").setEv("NORMAL").setRid(chicken.dandanjia.app.AppConfig.RID).pointHand()
        info?.let { presenter.checkBindPone(it) }
    }
}
