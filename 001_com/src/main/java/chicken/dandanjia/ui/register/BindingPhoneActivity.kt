/*
 * Runs the screen where a user binds a phone number by entering it plus a verification code, with
 * network work delegated to BindingPhonePresenter. Tapping get-code calls presenter.sendVCode,
 * which calls back onCodeSend to start a 60-second countdown. Tapping the bind button calls
 * presenter.bindPhone, which calls back bindPhoneSuccess. That method navigates according to
 * fromWay, read from the intent in initConfig. Two ObservableBooleans, recomputed by the text
 * watcher after every edit of either field, drive the enabled state of both buttons through
 * callbacks registered in initEvent.
 */
package chicken.dandanjia.ui.register

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import chicken.dandanjia.R
import com.alibaba.android.arouter.launcher.ARouter
import com.zennerix.framework.common.OnViewClickListener
import com.zennerix.framework.utils.KeyboardUtils
import com.zennerix.framework.utils.StatusBarUtil
import com.zennerix.framework.utils.ToastUtil
import constant.AppConfig
import kotlinx.android.synthetic.main.activity_register.*
import mvp.ActivityMvpBase
import org.greenrobot.eventbus.EventBus
import pojo.Events
import utils.CustomTimeCount

/**
 * Registered with ARouter so other screens can open this one by this path string.
 */
@Route(path = "/login/activty/forgetorbindingactivity")
class BindingPhoneActivity : ActivityMvpBase<BindingPhonePresenter>() {
    override var layoutId: Int = R.layout.activity_register
    /**
     * Created in initView and cancelled in onDestroy, so the countdown lives only as long as the
     * screen.
     */
    private var timeCount: CustomTimeCount? = null
    /**
     * Written by the text watcher and observed in initEvent, where it sets the bind button's
     * clickable and enabled state.
     */
    private val mBtnIsEnable = ObservableBoolean()
    /**
     * Shared with CustomTimeCount and observed in initEvent to enable or disable tv_getCode.
     */
    private val mIsGetCode = ObservableBoolean()
    /**
     * Caller-chosen entry point code, defaulting to 0 when the extra is absent; bindPhoneSuccess
     * branches on it.
     */
    private var fromWay = 0

    override fun initConfig() {
        if (intent == null) {
            finish()
            return
        }
        fromWay = intent.getIntExtra(AppConfig.KEY_REGISTER_FORM_KEY, 0)
    }

    override fun initView() {
        StatusBarUtil.setMargin(this, titlebar)
        StatusBarUtil.darkMode(this, Color.WHITE, 1.0f)

        // 60,000 ms in total with 1,000 ms ticks gives a 60-tick countdown shown on tv_getCode.
        timeCount = CustomTimeCount(
            60 * 1000L,
            1000,
            tv_getCode,
            mIsGetCode
        )
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun initEvent() {
        super.initEvent()
        et_phone.addTextChangedListener(textWatcher)
        et_verify_code.addTextChangedListener(textWatcher)

        tv_getCode.setOnClickListener(object : OnViewClickListener() {
            override fun onViewClick(v: View?) {
                // The phone text is passed unchecked; length gating happens only through
                // mIsGetCode in the text watcher.
                presenter.sendVCode(et_phone.text.toString())
            }
        })
        btn_login.setOnClickListener(object : OnViewClickListener() {
            override fun onViewClick(v: View?) {
                val phone = et_phone.text.toString()
                val vericode = et_verify_code.text.toString()
                // Only the code's emptiness is checked here; phone length is gated through
                // mBtnIsEnable.
                if (TextUtils.isEmpty(vericode)) {
                    ToastUtil.showToast("请输入验证码")
                    return
                }
                KeyboardUtils.hideSoftInput(this@BindingPhoneActivity)
                presenter.bindPhone(phone, vericode)
            }
        })
        mBtnIsEnable.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                btn_login.isClickable = mBtnIsEnable.get()
                btn_login.isEnabled = mBtnIsEnable.get()
            }
        })
        mIsGetCode.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                tv_getCode.isEnabled = mIsGetCode.get()
            }
        })
    }

    /**
     * Called by the presenter once the number passes the availability check; focus moves to the
     * code field before the countdown starts.
     */
    fun onCodeSend() {
        et_verify_code.requestFocus()
        ToastUtil.showToast("验证码已发送，请注意查收")
        timeCount?.start()
    }

    /**
     * Post and note entries open their editors, login returns RESULT_OK to its caller, and splash
     * opens the main screen. Any other fromWay simply finishes. The refresh event is posted after
     * finish() in every case.
     */
    fun bindPhoneSuccess() {
        if (fromWay == AppConfig.FROMWAY_POST) {
            ARouter.getInstance().build("/community/invitation/edit").navigation()
        } else if (fromWay == AppConfig.FROMWAY_NOTE) {
            ARouter.getInstance().build("/native/tapeChatEdit").navigation()
        } else if (fromWay == AppConfig.FROMWAY_LOGIN) {
            setResult(Activity.RESULT_OK)
        }else if(fromWay == AppConfig.FROMWAY_SPLASH){
            ARouter.getInstance().build("/app/WSTMainActivity").navigation()
        }
        finish()
        EventBus.getDefault().post(Events.RefreshUserInfo())
    }


    /**
     * Both flags are recomputed from the current text of both fields, not from the edited one. For
     * example, an 11-character phone with an empty code disables bind but enables get-code.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable) {
            val mobile = et_phone.text.toString()
            val verifyCode = et_verify_code.text.toString()
            mBtnIsEnable.set(mobile.length == 11 && !TextUtils.isEmpty(verifyCode))
            // While tv_getCode's label contains the resend text, typing cannot re-enable the
            // button.
            mIsGetCode.set(mobile.length == 11 && !tv_getCode.text.toString().contains("重新发送"))
        }
    }


    override fun onDestroy() {
        timeCount?.cancel()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Reports RESULT_CANCELED so a caller waiting for a result sees that no binding happened.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun finish() {
        super.finish()
        // Applies the close animation on every finish path, including the finish() in
        // bindPhoneSuccess.
        overridePendingTransition(0, R.anim.activity_close)
    }

    override fun isOpenClipboard(): Boolean {
        return false
    }
}
