/*
 * Runs the screen where the user links a phone number. The user enters a phone number and a
 * verification code, can request the code, and submits both to the presenter. Two text watchers
 * re-run submitBtnStatus on every edit to switch the submit button on or off. A 60-second
 * countdown starts only when sendCodeSuccess is called, and it locks the send-code button while it
 * runs. onBindPhoneSuccess opens the main screen, posts a login-success event and closes this
 * activity.
 */
package chicken.dandanjia.ui.login

import com.alibaba.android.arouter.facade.annotation.Route
import android.text.Editable
import android.text.TextUtils
import android.view.View
import chicken.dandanjia.R
import chicken.dandanjia.databinding.ActivityBindPhoneBinding
import com.zennerix.framework.utils.ToastUtil
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import mvp.ActivityMvpBase
import org.greenrobot.eventbus.EventBus
import pojo.Events
import tool.statusBarMode
import tool.ToolNavigator
import utils.CountDownCode
import utils.EditTextWatcher

/**
 * ARouter registers the activity under this path, so other screens open it by this string.
 */
@Route(path = "/bind/phone")
class ActivityBindPhone : ActivityMvpBase<BindPhonePresenter>() {

    val binding by ActivityViewBinding(ActivityBindPhoneBinding::class.java, this)

    override var layoutId: Int = R.layout.activity_bind_phone

    override fun initView() {
        statusBarMode(false)
        // Only views registered here reach the when branches in clickView below.
        registerClicks(binding.tvSubmit, binding.tvSendCode)
        binding.etPhone.addTextChangedListener(phoneTextWatcher)
        binding.etCodeContent.addTextChangedListener(codeTextWatcher)
    }

    override fun clickView(view: View?) {
        super.clickView(view)
        when (view) {
            binding.tvSendCode -> sendCode()
            binding.tvSubmit -> {
                val code = binding.etCodeContent.text.toString().trim()
                val phone = binding.etPhone.text.toString().trim()
                // Nothing is validated here; this relies on submitBtnStatus having enabled
                // tvSubmit for an 11-character phone and a non-empty code.
                presenter.bindPhone(code, phone)
            }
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


    //倒数计时
    private val countDownTimer = object : CountDownCode(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates: 1500 ms left shows "1s", and 999 ms gives 0, which takes
            // the branch below that restores the label and re-enables the button.
            binding.tvSendCode.text = "${millisUntilFinished / 1000}s"
            binding.tvSendCode.isEnabled = false
            if (millisUntilFinished / 1000 == 0L) {
                binding.tvSendCode.text = "重新获取"
                binding.tvSendCode.isEnabled = true
            }
        }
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

    /**
     * 提交按钮状态
     */
    private fun submitBtnStatus() {
        val codeContentLength = binding.etCodeContent.text.toString().trim().length
        val phoneLength = binding.etPhone.text.toString().trim().length
        // Lengths are counted after trimming, so the phone needs exactly 11 characters (10 or 12
        // keep the button off); digits are not checked.
        binding.tvSubmit.isEnabled = phoneLength == 11 && codeContentLength > 0
    }

    fun onBindPhoneSuccess() {
        ToolNavigator.go("/app/WSTMainActivity")
        EventBus.getDefault().post(Events.LoginSuccess())
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops later ticks from writing to the views after the activity is gone.
        countDownTimer.cancel()
    }

    fun sendCodeSuccess() {
        // The countdown starts only here, not in sendCode, so the send button stays usable until
        // this is called.
        countDownTimer.start()
    }

}
