/*
 * Wraps JVerificationInterface for one-tap phone login. init starts the SDK and, on code 8000,
 * chains getToken and then preLogin to prepare the authorization page ahead of time. loginAuth
 * picks the UI config by tag and tracks the agreement checkbox per page in shared flags. On code
 * 6000 it sends the token to the server, and a code 200 reply saves the user, resets the flag,
 * navigates home and posts a LoginSuccess event. The three optional callbacks are stored fields
 * set through chained setters, so they must be registered before loginAuth's result arrives.
 */
package jpush.login

import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.LoginSettings
import cn.jiguang.verifysdk.api.VerifyListener
import com.zennerix.framework.data.pojo.CommonResult
import com.zennerix.framework.utils.ContextHolder
import com.zennerix.framework.utils.LogUtil
import net.BaseApiServer
import net.CommonHttpResponse
import net.NetManage
import org.greenrobot.eventbus.EventBus
import pojo.Events
import pojo.login.OperatorTokenParam
import pojo.login.UserInfoBean
import tool.ToolNavigator
import user.UserManage
import user.data.UserInfo

const val TAG = "JpushLogin"

object JpushLogin {

    /**
     * Both flags start false and are written only by the auth page event listener, and the
     * login-page flag is also reset after a successful server login.
     */
    var checkBoxSelected: Boolean //登录页面选中按钮状态
    var checkBoxSelectedBindPhone: Boolean //绑定手机页面选中按钮状态

    init {
        checkBoxSelected = false
        checkBoxSelectedBindPhone = false
    }

    fun init() {
        JVerificationInterface.setDebugMode(true)
        // 5000 is passed as the SDK timeout; only a callback code of 8000 continues to token
        // prefetch, and any other code is just logged.
        JVerificationInterface.init(ContextHolder.getContext(), 5000) { code, msg ->
            LogUtil.i(TAG, "code = $code msg = $msg")
            if (code === 8000) {
                //预获取token
                getToken()
            }
        }
    }

    //获取认证token
    private fun getToken() {
        // Only code 2000 triggers preLogin, so preLogin runs after a successful token fetch rather
        // than in parallel with it.
        JVerificationInterface.getToken(ContextHolder.getContext(), 5000) { code, content, operator ->
            if (code === 2000) {
                preLogin()
                LogUtil.i(TAG, "token=$content, operator=$operator")
            }
        }
    }

    private fun preLogin() {
        JVerificationInterface.preLogin(ContextHolder.getContext(), 5000) { code, msg ->
            LogUtil.i(TAG, "[$code]message=$msg")
        }
    }

    /**
     * tag == 0 登录页面一键登录
     * tag == 1 绑定手机页面一键登录
     */
    fun loginAuth(tag: Int) {
        // Any tag other than 0 is treated as the bind-phone page; for example, tag 2 uses
        // initBindUI and the bind flag.
        if (tag == 0) {
            //初始化UI
            LoginUIConfig.initLoginUI()
        } else {
            LoginUIConfig.initBindUI()
        }
        val settings = LoginSettings()
        settings.isAutoFinish = true //设置登录完成后是否自动关闭授权页
        settings.timeout =
            15 * 1000 // 拉起授权页超时时间，毫秒
        // cmd 6 and 7 set and clear the flag for the page chosen by tag; all other events are only
        // logged.
        settings.setAuthPageEventListener(object : AuthPageEventListener() {
            override fun onEvent(cmd: Int, msg: String) {
                LogUtil.i(TAG, "$cmd---$msg")
                //勾选协议状态回调
                if (cmd === 6)  {
                    if (tag == 0) {
                        checkBoxSelected = true
                    } else {
                        checkBoxSelectedBindPhone = true
                    }
                } else if (cmd === 7) {
                    if (tag == 0) {
                        checkBoxSelected = false
                    } else {
                        checkBoxSelectedBindPhone = false
                    }
                }
            }
        })

        JVerificationInterface.loginAuth(
            ContextHolder.getContext(),
            settings,
            VerifyListener { code, content, operator ->
                LogUtil.i(TAG, "code=$code, token=$content ,operator=$operator")
                // On 6000 the onLoginSuccess callback runs before the server call, so it receives
                // the token but not the server result.
                when (code) {
                    6000 -> {
                        //登录成功
                        onLoginSuccess?.invoke(content!!)
                        if (tag == 0) {
                            login(content)
                        } else {
                            bindPhone(content)
                        }
                    }
                    // 6002 closes the auth page explicitly and then reports through onCancelLogin.
                    6002 -> {
                        JVerificationInterface.dismissLoginAuthActivity()
                        onCancelLogin?.invoke(content!!)
                    }
                    else -> {
                        //调起短信登陆页面
                        ToolNavigator.go("/login/LoginCode")
                        // Every code other than 6000 and 6002 falls here, opening the code login
                        // route before passing the content to onCallBackError.
                        onCallBackError?.invoke(content!!)
                    }
                }
            })
    }

    private fun login(token: String) {
        NetManage.getInstance().getApiServer(BaseApiServer::class.java)
            .oneKeyLogin(OperatorTokenParam(token))
            .enqueue(object : CommonHttpResponse<UserInfoBean>() {
                override fun onSuccessed(result: CommonResult<UserInfoBean>?) {
                    val data = result?.result
                    // Only a code of 200 proceeds; a 200 with a null result still resets the flag,
                    // navigates home and posts LoginSuccess, just without saving user info.
                    if (result?.code == 200) {
                        if (result.result != null) {
                            val userInfo = UserInfo()
                            userInfo.setId(data?.userId)
                            userInfo.setNickname(data?.nickName)
                            userInfo.setHeadImg(data?.headImg)
                            userInfo.setPhone(data?.phone)
                            userInfo.setToken(data?.accessToken)
                            userInfo.setPhone(data?.phone)
                            userInfo.setRefreshToken(data?.refreshToken)
                            //保存用户信息
                            UserManage.getInstance().saveUserInfo(userInfo)
                        }
                        checkBoxSelected = false
                        //路由跳转到首页
                        ToolNavigator.go("/app/WSTMainActivity")
                        //告诉首页登录成功
                        EventBus.getDefault().post(Events.LoginSuccess())
                    }
                }
            })
    }


    /**
     * Callbacks stay set across calls until replaced, since loginAuth never clears them.
     */
    private var onLoginSuccess: ((String) -> Unit?)? = null

    /**
     * Returns the object itself so the three setters can be chained before loginAuth.
     */
    fun onLoginSuccess(group: (String) -> Unit?): JpushLogin {
        onLoginSuccess = group
        return this
    }

    private var onCancelLogin: ((String) -> Unit?)? = null

    fun onCancelLogin(group: (String) -> Unit?): JpushLogin {
        onCancelLogin = group
        return this
    }

    private var onCallBackError: ((String) -> Unit?)? = null

    fun onCallBackError(group: (String) -> Unit?): JpushLogin {
        onCallBackError = group
        return this
    }

    private fun bindPhone(token: String) {}
}
