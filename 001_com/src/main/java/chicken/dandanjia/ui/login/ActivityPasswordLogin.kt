/*
 * Runs a phone-and-password login screen that also offers third-party login through the Umeng
 * share API. initView wires the clicks, text watchers and checkbox listener, then builds the
 * agreement links and sets up the share API, which loginWechat, onActivityResult and onDestroy
 * rely on afterwards. Every edit or checkbox change recomputes whether the login button is
 * enabled. A login tap hands the trimmed phone and password to the presenter. A third-party login
 * requires the agreement checkbox and passes the authorization data map to the presenter from
 * umAuthListener.
 */
package chicken.dandanjia.ui.login

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.text.Editable
import android.view.View
import android.widget.CompoundButton
import chicken.dandanjia.R
import chicken.dandanjia.databinding.ActivityPasswordLoginBinding
import com.melnonex.framework.ext.colorInt
import com.zennerix.framework.utils.LogUtil
import com.zennerix.framework.utils.ToastUtil
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import constant.SpecificConfig
import mvp.ActivityMvpBase
import tool.statusBarMode
import tool.SpanTools
import tool.ToolNavigator
import utils.EditTextWatcher

@Route(path = "/pass/login")
class ActivityPasswordLogin : ActivityMvpBase<PasswordLoginPresenter>() {

    override var layoutId: Int = R.layout.activity_password_login
    val binding by ActivityViewBinding(ActivityPasswordLoginBinding::class.java, this)


    override fun initView() {
        statusBarMode(true, R.color.c_f4f4f4)
        val widgets =
            arrayOf<View>(binding.ivBack, binding.tvMsgLogin, binding.tvForgetSettingPass, binding.tvLogin, binding.tvWechatLogin, binding.tvAgree)
        // The array is spread into varargs, and clickView below dispatches on these same views.
        registerClicks(*widgets)

        binding.etPhone.addTextChangedListener(phoneTextWatcher)
        binding.etPass.addTextChangedListener(passTextWatcher)
        binding.checkBox.setOnCheckedChangeListener(checkBoxListener)

        initSpan()
        // Must run inside initView, before any click can reach loginWechat, because it initialises
        // the lateinit config and umShareAPI fields.
        initUmApi()
    }

    private fun initUmApi() {
        // Asks for authorization before user info is fetched, installs this config on the share
        // API, then keeps that same instance for later calls.
        config = UMShareConfig()
        config.isNeedAuthOnGetUserInfo(true)
        config.setSinaAuthType(1)
        UMShareAPI.get(this).setShareConfig(config)
        umShareAPI = UMShareAPI.get(this)
    }

    override fun clickView(view: View) {
        super.clickView(view)
        when (view) {
            binding.ivBack -> finish()
            binding.tvMsgLogin -> ToolNavigator.go("/login/LoginCode")
            // Opens the forget screen with PARAM_KEY set to set_password, which
            // ActivitySettingPass reads to choose setPassword over changePassword.
            binding.tvForgetSettingPass -> ToolNavigator.goParams("/pass/forget", hashMapOf( PARAM_KEY to "set_password"))
            binding.tvWechatLogin ->loginWechat()
            binding.tvLogin ->{
                // Both fields are trimmed the same way submitBtnStatus measures them, so the
                // presenter gets the values that enabled the button.
                val phone = binding.etPhone.text.toString().trim()
                val pass = binding.etPass.text.toString().trim()
                presenter.passwordLogin(phone,pass)
            }

            binding.tvAgree ->{
                // Toggling the box fires checkBoxListener, so the login button state is refreshed
                // too.
                binding.checkBox.isChecked = !binding.checkBox.isChecked
            }
        }
    }

    private fun loginWechat() {
        // The agreement is checked again here because this button's enabled state is not managed
        // by submitBtnStatus.
        if(!binding.checkBox.isChecked){
            ToastUtil.showToast("请先同意用户协议")
            return
        }

        if (umShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            // The result arrives later, in umAuthListener.
            umShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener)
        } else {
            ToastUtil.showToast("请安装微信应用后再试")
        }
    }

    private val umAuthListener = object : UMAuthListener {
        override fun onStart(platform: SHARE_MEDIA) {
            LogUtil.i("ActivityLoginCode", "action")

        }

        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>?) {
            // Only the keys are logged; the values carry the WeChat tokens
            data?.forEach { (t, _) ->
                LogUtil.i("wechat_map", t)
            }

            // data may be null and is passed through unchanged.
            presenter.loginWechat(data)
        }

        // Errors and cancellations only log the action code; nothing is shown and the presenter is
        // not called.
        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            LogUtil.i("ActivityLoginCode", action)
        }

        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            LogUtil.i("ActivityLoginCode", action)
        }
    }

    /**
     * Both are set in initUmApi, so any use before initView throws.
     */
    private lateinit var config: UMShareConfig
    private lateinit var umShareAPI: UMShareAPI
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to the share API so the authorization started by
        // getPlatformInfo can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        UMShareAPI.get(this).release()

    }


    // Login is enabled for an 11-digit phone, a password of at least 6 chars and an accepted agreement
    private fun submitBtnStatus() {
        // For example, phone 12345678901 (11 chars) and password abc123 (6 chars) enable the
        // button only while the box is checked, while a 12-digit phone or a 5-char password
        // disables it.
        val passNum = binding.etPass.text.toString().trim().length
        val phoneNum = binding.etPhone.text.toString().trim().length

        binding.tvLogin.isEnabled = phoneNum == 11
                && passNum >= 6
                && binding.checkBox.isChecked
    }

    private fun initSpan() {
        // Order matters: the span callback's index picks from this list, so index 0 opens the
        // first highlighted title and index 1 the second.
        val protocol = arrayListOf(SpecificConfig.userAgreementUrl, SpecificConfig.privacyAgreementUrl)
        val spanTools = SpanTools().onClickSpan {
            ToolNavigator.goH5(this,protocol[it])
        }

        spanTools.spanClick(
            "我已阅读并同意蛋蛋佳《用户协议》及《隐私保护申明》"
            , arrayListOf("《用户协议》", "《隐私保护申明》")
            , R.color.c_1677ff.colorInt(this)
            , binding.tvAgree
        )


    }


    /**
     * Both watchers and the checkbox listener only recompute the button state and ignore the
     * changed value itself.
     */
    private val phoneTextWatcher = object : EditTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            submitBtnStatus()
        }
    }

    private val passTextWatcher = object : EditTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            submitBtnStatus()
        }
    }

    private val checkBoxListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        submitBtnStatus()
    }

}
