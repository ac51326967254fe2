/*
 * Runs a login screen that uses a phone number and verification code. It also offers a switch to
 * password login and WeChat login through the UMeng SDK. The phone and code watchers and the
 * agreement checkbox all feed submitBtnStatus, which enables login only for an 11-character phone,
 * a non-empty code and a ticked box. initView must run before loginWechat because it assigns the
 * lateinit UMeng fields. The WeChat result comes back through onActivityResult into
 * umAuthListener, which hands the auth map to the presenter. onDestroy releases the SDK and stops
 * the 60-second countdown.
 */
package chicken.dandanjia.ui.login

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import chicken.dandanjia.R
import chicken.dandanjia.databinding.ActivityLoginCodeBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.melnonex.framework.ext.colorInt
import com.zennerix.framework.utils.LogUtil
import com.zennerix.framework.utils.ToastUtil
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import constant.SpecificConfig
import h5.H5Service
import mvp.ActivityMvpBase
import tool.SpanTools
import tool.statusBarMode
import tool.ToolNavigator
import utils.CountDownCode
import utils.EditTextWatcher

@Route(path = "/login/LoginCode")
class ActivityLoginCode : ActivityMvpBase<LoginCodePresenter>() {

    val binding by ActivityViewBinding(ActivityLoginCodeBinding::class.java, this)

    override var layoutId: Int = R.layout.activity_login_code

    override fun initView() {
        statusBarMode(true, R.color.c_f4f4f4, 0)
        registerClicks(
            binding.ivBack,
            binding.tvPasswordLogin,
            binding.tvWechatLogin,
            binding.tvSendCode,
            binding.tvLogin,
            binding.tvAgree
        )
        binding.etPhone.addTextChangedListener(phoneTextWatcher)
        binding.etCodeContent.addTextChangedListener(codeTextWatcher)
        binding.checkBox.setOnCheckedChangeListener(checkBoxListener)
        initSpan()
        // This assigns config and umShareAPI, which loginWechat reads; reaching loginWechat before
        // this runs would throw on the uninitialized lateinit field.
        initUmApi()
    }

    private fun initUmApi() {
        config = UMShareConfig()
        config.isNeedAuthOnGetUserInfo(true)//每次获取用户信息时需要重新授权
        config.setSinaAuthType(1)
        // 配置分享参数
        UMShareAPI.get(this).setShareConfig(config)
        umShareAPI = UMShareAPI.get(this)
    }

    override fun clickView(view: View?) {
        super.clickView(view)
        when (view) {
            binding.ivBack -> finish()
            binding.tvSendCode -> sendCode()
            binding.tvPasswordLogin -> ToolNavigator.go("/pass/login")
            binding.tvWechatLogin -> loginWechat()
            binding.tvLogin -> loginCode()
            // Toggling the box fires checkBoxListener, so tapping the agreement text also
            // re-evaluates the login button.
            binding.tvAgree -> binding.checkBox.isChecked = !binding.checkBox.isChecked
        }
    }

    private fun sendCode() {
        val phone = binding.etPhone.text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号")
            return
        }
        presenter.sendCode(phone)
    }

    private fun loginCode() {
        val code = binding.etCodeContent.text.toString().trim()
        val phone = binding.etPhone.text.toString().trim()
        // Not validated here; this relies on submitBtnStatus, which keeps tvLogin disabled for a
        // short phone, an empty code or an unticked box.
        presenter.codeLogin(code, phone)
    }

    private lateinit var config: UMShareConfig
    private lateinit var umShareAPI: UMShareAPI
    private fun loginWechat() {
        // The WeChat entry is not tied to tvLogin's enabled state, so the agreement check is
        // repeated here.
        if (!binding.checkBox.isChecked) {
            ToastUtil.showToast("请先同意用户协议")
            return
        }
        if (umShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            // The outcome arrives later in umAuthListener, not as a return value.
            umShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener)
        } else {
            ToastUtil.showToast("请安装微信应用后再试")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is forwarded so the SDK can deliver the WeChat authorization started in
        // loginWechat to umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    private val umAuthListener = object : UMAuthListener {
        override fun onStart(platform: SHARE_MEDIA) {
            LogUtil.i(TAG, "action")
        }

        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>?) {
            // only the keys are logged, the values hold the auth tokens
            data?.forEach {
                LogUtil.i("wechat_map", it.key)
            }
            // data may be null and is passed on unchanged.
            presenter.loginWechat(data)
        }

        override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable) {
            // Errors and cancels are only logged with the action code; the user gets no toast.
            LogUtil.i(TAG, action)
        }

        override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
            LogUtil.i(TAG, action)
        }
    }

    private fun initSpan() {
        // pathList and arrayList are parallel: the span index picks the URL, so tapping 《隐私保护申明》
        // (index 1) opens privacyAgreementUrl. Reordering one list alone opens the wrong page.
        val pathList = arrayListOf(SpecificConfig.userAgreementUrl, SpecificConfig.privacyAgreementUrl)
        val arrayList = arrayListOf("《用户协议》", "《隐私保护申明》")
        SpanTools().onClickSpan {
            ARouter.getInstance().navigation(H5Service::class.java).startH5(this, pathList[it])
        }.spanClick("我已阅读并同意蛋蛋佳《用户协议》及《隐私保护申明》", arrayList, R.color.c_1677ff.colorInt(this), binding.tvAgree)
    }

    //手机号输入框文字变化监听
    private val phoneTextWatcher = object : EditTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            submitBtnStatus()
        }
    }

    //验证码输入框文字变化监听
    private val codeTextWatcher = object : EditTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            submitBtnStatus()
        }
    }

    //checkBox
    private val checkBoxListener = CompoundButton.OnCheckedChangeListener { _, _ ->
        submitBtnStatus()
    }

    private fun submitBtnStatus() {
        val codeContentLength = binding.etCodeContent.text.toString().trim().length
        val phoneLength = binding.etPhone.text.toString().trim().length
        // Unlike the bind screen, the box must also be ticked, so unticking it disables login even
        // with valid input.
        binding.tvLogin.isEnabled = phoneLength == 11 && codeContentLength > 0 && binding.checkBox.isChecked
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases the SDK instance set up in initUmApi together with the timer.
        UMShareAPI.get(this).release()
        countDownTimer.cancel()
    }

    fun sendCodeSuccess() {
        // The countdown starts only here, not in sendCode.
        countDownTimer.start()
    }

    //倒数计时
    private val countDownTimer = object : CountDownCode(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            binding.tvSendCode.text = "${millisUntilFinished / 1000}s"
            binding.tvSendCode.isEnabled = false
            // Integer division: 999 ms left gives 0, which restores "重新获取" and re-enables sending.
            if (millisUntilFinished / 1000 == 0L) {
                binding.tvSendCode.text = "重新获取"
                binding.tvSendCode.isEnabled = true
            }
        }
    }

}
