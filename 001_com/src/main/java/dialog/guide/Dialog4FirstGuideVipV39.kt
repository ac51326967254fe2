/*
 * Shows a full-screen, transparent, non-cancelable VIP guide dialog whose bottom image is shifted
 * by a caller-supplied margin. The pass button just closes it. The OK button and a tap anywhere on
 * the save-money container both go through handleDismissAfter, which closes it and routes to the
 * main activity's home tab only when hasPassBtn is true. Any close saves the
 * show_dialog_first_guide_vip_new flag.
 */
package dialog.guide

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.zennerix.framework.R
import com.zennerix.framework.utils.SharedUtils

import tool.ToolCommon
import tool.ToolImageLoader

import user.UserManage

import utils.ScreenUtils
import utils.SingleClick

import views.MyImageView

class Dialog4FirstGuideVipV39 @JvmOverloads constructor(
    context: Activity,
    themeResId: Int = R.style.guide_dialog,
    leftMargin : Int ,
    hasPassBtn: Boolean = true
) :
    Dialog(context, themeResId) {

    /**
     * Kept as a property because handleDismissAfter, unlike init, cannot see constructor
     * parameters.
     */
    val hasPassBtn = hasPassBtn

    init {
        setContentView(R.layout.dialog_vip_v3_9_first_guide)
// 设置window属性
        val dialogWindow = window
        if (dialogWindow != null) {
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
            dialogWindow.setBackgroundDrawable(ColorDrawable(0x00000000))
        }


        val ivBottom = findViewById<ImageView>(R.id.iv_bottom)
        var params = ivBottom.layoutParams as ConstraintLayout.LayoutParams
        // The left margin is the caller's value plus ToolCommon.dp2px(6f); if that returns 18, a
        // leftMargin of 100 gives 118.
        params.leftMargin = leftMargin + ToolCommon.dp2px(6f)
        ivBottom.layoutParams = params

        val ivCustomerService = findViewById<MyImageView>(R.id.iv_customer_service)
        ToolImageLoader.loadCircle(ivCustomerService, UserManage.getInstance().customerServiceAvatar)
        val tvPass = findViewById<TextView>(R.id.tv_pass)
        val layoutParams = tvPass.layoutParams as ConstraintLayout.LayoutParams
        // A top margin equal to the status bar height keeps the pass button clear of the status
        // bar that the content is laid out under.
        layoutParams.topMargin = ScreenUtils.getStatusBarHeight(context)
        tvPass.layoutParams = layoutParams
        findViewById<TextView>(R.id.tv_pass).setOnClickListener {
            if (SingleClick.clickSingle()) {
                dismiss()
            }
        }
        findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            handleDismissAfter()
        }
        findViewById<ConstraintLayout>(R.id.cl_save_money_dialog).setOnClickListener {
            handleDismissAfter()
        }
        setCancelable(false)
        // Only saves the flag; navigation home comes from handleDismissAfter, so the pass button
        // does not navigate.
        setOnDismissListener {
            SharedUtils.getInstance().saveValue("show_dialog_first_guide_vip_new", true)
        }
    }

    /**
     * Closes the dialog first, then routes home only when hasPassBtn is true.
     */
    private fun handleDismissAfter() {
        if (SingleClick.clickSingle()) {
            dismiss()
            if (hasPassBtn) {
                ARouter.getInstance().build("/app/WSTMainActivity").withString("tabName", "home")
                    .navigation()
            }
        }
    }

    /**
     * The first back press is kept from Dialog's handling, and with setCancelable(false) back does
     * not close the dialog.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }


}
