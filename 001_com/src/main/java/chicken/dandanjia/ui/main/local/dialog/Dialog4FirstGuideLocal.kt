/*
 * Shows a full-screen, transparent guide dialog for the local page that cannot be cancelled from
 * outside, and fills its title and body with the city name from LocationManage. It loads the
 * customer service avatar as a circle and offsets the bottom image by the caller's leftMargin.
 * Tapping the skip text only dismisses the dialog. Tapping the OK text or the root layout
 * dismisses it and, when hasPassBtn is true, posts a sticky showFirstGuidePostTabDialog event so a
 * later subscriber can open the next guide.
 */
package chicken.dandanjia.ui.main.local.dialog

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

import chicken.dandanjia.R

import constant.AppConfig

import location.LocationManage

import org.greenrobot.eventbus.EventBus

import pojo.Events

import tool.ToolCommon
import tool.ToolImageLoader

import user.UserManage

import utils.ScreenUtils
import utils.SingleClick

import views.MyImageView

/**
 * @className Dialog4FirstGuideLocal
 * @description 本地页首次引导弹窗
 **/
class Dialog4FirstGuideLocal @JvmOverloads constructor(
    context: Activity,
    themeResId: Int = R.style.guide_dialog,
    leftMargin: Int,
    hasPassBtn: Boolean = true
) : Dialog(context, themeResId) {

    /**
     * The content view must be set before the window tweaks and the findViewById calls below, or
     * those lookups find nothing.
     */
    init {
        setContentView(R.layout.dialog_local_first_guide)
        window?.apply {
            //设置页面全屏显示
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // Edits to this attributes object only take effect once it is assigned back to the
            // window further down.
            val layoutParams = attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            //适配刘海屏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On API 28+ the layout may extend into the cutout on short edges, and the
                // layout-fullscreen flags let content draw under the status bar, which is why the
                // skip text is pushed down by the status bar height below.
                layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                val decorView: View = window!!.decorView
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            //设置页面充满屏幕
            attributes = layoutParams
            //设置背景色透明
            setBackgroundDrawable(ColorDrawable(0))
        }

        val ivServer = findViewById<MyImageView>(R.id.iv_customer_service)
        ToolImageLoader.loadCircle(ivServer, UserManage.getInstance().customerServiceAvatar)

        val mLocationManage = LocationManage.getInstance()
        val cityName = mLocationManage.selectCityName
        val title = findViewById<TextView>(R.id.tv_title)
        title.text = cityName + "人的朋友圈"

        val content = findViewById<TextView>(R.id.tv_content)
        val contentStr = "趣味生活、相亲交友、新鲜八卦、看看" + cityName + "人今天都在聊些啥"
        content.text = contentStr

        val ivPass = findViewById<ImageView>(R.id.iv_bottom)
        val layoutParams = ivPass.layoutParams as ConstraintLayout.LayoutParams
        // The caller's pixel offset gets an extra 6dp; for example leftMargin 100px at density 3
        // gives 100 + 18 = 118px.
        layoutParams.leftMargin = leftMargin + ToolCommon.dp2px(6F)
        ivPass.layoutParams = layoutParams

        val tvPass = findViewById<TextView>(R.id.tv_pass)
        val layoutParamsTop = tvPass.layoutParams as ConstraintLayout.LayoutParams
        // Because the window draws under the status bar, this top margin keeps the skip text below
        // it.
        layoutParamsTop.topMargin = ScreenUtils.getStatusBarHeight(context)
        tvPass.layoutParams = layoutParamsTop

        // 跳过
        tvPass.setOnClickListener {
            // SingleClick.clickSingle() is checked first, and a false result ignores the tap.
            if (SingleClick.clickSingle()) {
                dismiss()
            }
        }

        // 打开吐槽框
        val tvOk = findViewById<TextView>(R.id.tv_ok)
        tvOk.setOnClickListener {
            if (SingleClick.clickSingle()) {
                dismiss()
                if (hasPassBtn) {
                    // Posted as sticky so a subscriber that registers after this dismiss still
                    // receives it.
                    EventBus.getDefault().postSticky(Events.showFirstGuidePostTabDialog())
                }
            }
        }

        val clRoot = findViewById<ConstraintLayout>(R.id.cl_local_dialog)
        // A tap anywhere on the root layout behaves exactly like the OK button.
        clRoot.setOnClickListener {
            if (SingleClick.clickSingle()) {
                dismiss()
                if (hasPassBtn) {
                    EventBus.getDefault().postSticky(Events.showFirstGuidePostTabDialog())
                }
            }
        }

        AppConfig.postTipsPop = true
        // Together with onKeyDown, this stops outside touches and the back key from closing the
        // dialog, so only the taps above dismiss it.
        setCancelable(false)

    }

    /**
     * Returning false for the first back key-down means the dialog never starts tracking the key,
     * so no back press follows on key-up; repeats and other keys fall through to the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 拦截back键
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            false
        } else super.onKeyDown(keyCode, event)
    }


}
