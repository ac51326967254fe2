/*
 * Runs a screen for setting or changing a password with a sent verification code. Edits to the
 * phone, new password and code fields each recompute whether submit is enabled. The type extra
 * read in initView decides at submit time whether the presenter's setPassword or changePassword is
 * called. Sending a code checks only that the phone is non-empty before calling the presenter. The
 * 60-second countdown starts only when sendCodeSuccess is called and is cancelled in onDestroy.
 */
package chicken.dandanjia.ui.login

import com.alibaba.android.arouter.facade.annotation.Route
import android.text.Editable
import android.text.TextUtils
import android.view.View
import chicken.dandanjia.R
import chicken.dandanjia.databinding.ActivitySettingPassBinding
import com.zennerix.framework.utils.ToastUtil
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import mvp.ActivityMvpBase
import tool.statusBarMode
import utils.CountDownCode
import utils.EditTextWatcher

@Route(path = "/pass/forget")
class ActivitySettingPass : ActivityMvpBase<SettingPassPresenter>() {
    override var layoutId: Int = R.layout.activity_setting_pass
    val binding by ActivityViewBinding(ActivitySettingPassBinding::class.java, this)
    /**
     * Assigned only when the intent carries PARAM_KEY, and read when submit is tapped.
     */
    lateinit var type: String
    override fun initView() {
        statusBarMode(true, R.color.c_f4f4f4)
        val widgets = arrayOf<View>(binding.ivBack, binding.tvSendCode, binding.tvSubmit)
        registerClicks(*widgets)

        binding.etPhone.addTextChangedListener(phoneTextWatcher)
        binding.etPass.addTextChangedListener(passTextWatcher)
        binding.etCodeContent.addTextChangedListener(codeTextWatcher)

        if (intent.hasExtra(PARAM_KEY)) {
            // The !! assumes an extra stored under this key is a non-null string.
            type = intent.getStringExtra(PARAM_KEY)!!
        }
    }


    // Submit is enabled for an 11-digit phone, a password of at least 6 chars and a non-empty code
    private fun submitBtnStatus() {
        // For example, an 11-digit phone, an 8-char password and a 4-char code enable submit,
        // while an empty code keeps it disabled whatever the other fields hold.
        val passNum = binding.etPass.text.toString().trim().length
        val phoneNum = binding.etPhone.text.toString().trim().length
        val codeNum = binding.etCodeContent.text.toString().trim().length
        binding.tvSubmit.isEnabled = phoneNum == 11
                && passNum >= 6
                && codeNum > 0
    }

    /**
     * Counts down 60 000 ms in 1 000 ms steps, showing whole seconds left and keeping the send
     * button disabled.
     */
    private val countDownTimer = object : CountDownCode(60_000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val second = millisUntilFinished / 1000
            binding.tvSendCode.text = "${second}s"
            binding.tvSendCode.isEnabled = false

            // For example, 59 600 ms left shows 59s, and once under 1 000 ms remain, integer
            // division gives 0, so the button gets its retry text and is re-enabled.
            if (second == 0L) {
                binding.tvSendCode.text = "重新获取"
                binding.tvSendCode.isEnabled = true
            }
        }

    }

    override fun clickView(view: View) {
        super.clickView(view)
        when (view) {
            binding.ivBack -> finish()
            binding.tvSendCode -> sendCode()
            binding.tvSubmit -> {
                val phone = binding.etPhone.text.toString().trim()
                val pass = binding.etPass.text.toString().trim()
                val code = binding.etCodeContent.text.toString().trim()


                // set_password is what the password login screen passes, and any other value calls
                // changePassword.
                if (type == "set_password") {
                    presenter.setPassword(phone, pass, code)
                } else {
                    presenter.changePassword(phone, pass, code)
                }
            }
        }
    }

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

    private val codeTextWatcher = object : EditTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            submitBtnStatus()
        }
    }

    private fun sendCode() {
        val phone = binding.etPhone.text.toString().trim()
        // Only emptiness is checked here, unlike the 11-digit rule for submit, and the countdown
        // waits for sendCodeSuccess.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号")
            return
        }
        presenter.sendCode(phone)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so onTick stops writing to this screen's views once it is destroyed.
        countDownTimer.cancel()
    }

    /**
     * Starts the countdown, which keeps the send button disabled from the first tick until under
     * one second remains.
     */
    fun sendCodeSuccess() {
        countDownTimer.start()
    }
}
