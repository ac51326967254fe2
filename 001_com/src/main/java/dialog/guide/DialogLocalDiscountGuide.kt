/*
 * Shows a full-screen, transparent guide dialog whose top text and bottom image are placed using
 * pixel margins from the caller; tapping the container dismisses it.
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

import com.zennerix.framework.R

import tool.ToolCommon

class DialogLocalDiscountGuide @JvmOverloads constructor(context: Activity, topMargin: Int, topLeftMargin: Int,leftMargin: Int,
                                                         themeResId: Int = R.style.guide_dialog) :
    Dialog(context, themeResId) {

    init {
        setContentView(R.layout.dialog_local_discount_guide)
// 设置window属性
        val dialogWindow = window
        // Same window setup as the other guide dialogs: full-screen, match-parent, cutout-aware
        // and laid out under the status bar.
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

        val tvTop = findViewById<TextView>(R.id.tv_top)
        var params = tvTop.layoutParams as ConstraintLayout.LayoutParams
        // tv_top takes the caller's topMargin and topLeftMargin directly, with no dp conversion.
        params.topMargin = topMargin
        params.leftMargin = topLeftMargin
        tvTop.layoutParams = params

        var ivBottom = findViewById<ImageView>(R.id.iv_bottom)
        // params is reassigned to the image's own layout params before editing, so tvTop's values
        // stay as set.
        params = ivBottom.layoutParams as ConstraintLayout.LayoutParams
        // The image's left margin is leftMargin plus ToolCommon.dp2px(6f), matching
        // Dialog4FirstGuideVipV39.
        params.leftMargin = leftMargin + ToolCommon.dp2px(6f)
        ivBottom.layoutParams = params
        // Any tap on the container closes the dialog; unlike the other guides, no flag is saved
        // and setCancelable is not called.
        findViewById<ConstraintLayout>(R.id.cl_local_discount_dialog).setOnClickListener {
           dismiss()
        }
    }

    /**
     * The first back press bypasses Dialog's handling; later repeats still reach super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

}
