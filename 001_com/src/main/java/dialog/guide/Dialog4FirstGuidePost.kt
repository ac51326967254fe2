/*
 * Shows a full-screen, transparent, non-cancelable guide dialog over a caller's activity. The pass
 * button only closes it. The OK button closes it and, when hasPassBtn is true, bumps the in-memory
 * post counter and reports the first post for the selected city and user. Every close, from either
 * button, runs one dismiss listener that routes to the main activity's home tab and saves the
 * show_dialog_first_guide_vip_new flag, a key Dialog4FirstGuideVipV39 also writes.
 */
package dialog.guide

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.zennerix.framework.R
import com.zennerix.framework.data.network.CommonCallBack
import com.zennerix.framework.utils.SharedUtils

import location.LocationManage

import net.BaseApiServer
import net.NetManage

import pojo.FirstPostParam

import tool.ToolImageLoader

import user.UserManage

import utils.ScreenUtils
import utils.SingleClick

import views.MyImageView

/**
 * @desc 首次发帖引导弹窗
 *
 */
class Dialog4FirstGuidePost @JvmOverloads constructor(
    context: Activity,
    themeResId: Int = R.style.guide_dialog,
    hasPassBtn: Boolean = true
) :
    Dialog(context, themeResId) {

    init {
        setContentView(R.layout.dialog_post_first_guide)
// 设置window属性
        val dialogWindow = window
        if (dialogWindow != null) {
            // The full-screen flag, match-parent size and, from API 28, short-edge cutout mode
            // with stable fullscreen layout flags let the layout draw under the status bar and
            // notch.
            dialogWindow.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            val lp = dialogWindow.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT //设置宽度
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                val decorView = dialogWindow.decorView
                val uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                decorView.systemUiVisibility = uiOptions
            }
//各种属性如x，y，width，height，windowAnimations 的设置
            dialogWindow.attributes = lp
            // A transparent background means only the layout's own drawing shows over the
            // activity.
            dialogWindow.setBackgroundDrawable(ColorDrawable(0x00000000))
        }

        val ivCustomerService = findViewById<MyImageView>(R.id.iv_customer_service)
        ToolImageLoader.loadCircle(ivCustomerService, UserManage.getInstance().customerServiceAvatar)
        val tvPass = findViewById<TextView>(R.id.tv_pass)
        val layoutParams = tvPass.layoutParams as ConstraintLayout.LayoutParams
        // Pushes the pass button down by the status bar height, because the content is laid out
        // beneath the status bar.
        layoutParams.topMargin = ScreenUtils.getStatusBarHeight(context)
        tvPass.layoutParams = layoutParams
        findViewById<TextView>(R.id.tv_pass).setOnClickListener {
            if (SingleClick.clickSingle()) {
                dismiss()
            }
        }
        findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            if (SingleClick.clickSingle()) {
                dismiss()
                if (hasPassBtn) {
                    // 更改本地数值
                    val publishPostNum = LocationManage.getInstance().getLocationBean().publishPostNum
                    // Adds one to the publishPostNum held by LocationManage, so 0 becomes 1.
                    LocationManage.getInstance().getLocationBean().publishPostNum = publishPostNum + 1
                    val zoneCode = LocationManage.getInstance().selectCityCode

                    val userId = UserManage.getInstance().getUserId()
                    val firstPostParam = FirstPostParam(zoneCode, 1, userId)
                    // Queued with enqueue after dismiss() has already been called, so the dialog
                    // does not wait for the server.
                    NetManage.getInstance().getApiServer(BaseApiServer::class.java)
                        .firstPost(firstPostParam)
                        .enqueue(object : CommonCallBack<Any>() {
                            override fun onSuccess(data: Any?) {
                            }
                        })
                }
            }
        }
        // Runs on every dismissal, so both pass and OK route home and save the flag.
        setOnDismissListener {
            ARouter.getInstance().build("/app/WSTMainActivity").withString("tabName", "home")
                .navigation()
            SharedUtils.getInstance().saveValue("show_dialog_first_guide_vip_new", true)
        }
        // Non-cancelable, so back presses and outside taps do not close it.
        setCancelable(false)
    }

    /**
     * Returns false for the first back press instead of passing it to Dialog; repeated events
     * still go to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }
}
