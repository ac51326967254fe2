/*
 * Home-screen first guide dialog that builds its whole UI in the constructor: a full-screen
 * transparent window, a customer-service avatar, a greeting with the user's nickname and selected
 * city, and a top image placed at the caller's topMargin. The skip label only dismisses the
 * dialog. The OK label and a tap on the root layout both go to showLocal, which may open the local
 * tab and chain the next guide. The first back press is swallowed, and the dialog is not
 * cancelable.
 */
package chicken.dandanjia.ui.main.home.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import chicken.dandanjia.R
import com.alibaba.android.arouter.launcher.ARouter
import constant.AppConfig
import location.LocationManage
import org.greenrobot.eventbus.EventBus
import pojo.Events
import tool.ToolImageLoader
import user.UserManage
import utils.ScreenUtils
import utils.SingleClick
import views.MyImageView

/**
 * 首页引导
 *
 */
class Dialog4FirstGuideHome @JvmOverloads constructor(
    context: Activity,
    themeResId: Int = R.style.guide_dialog,
    topMargin: Int,
    val hasPassBtn: Boolean = true
) :
    Dialog(context, themeResId) {

    init {
        setContentView(R.layout.dialog_home_first_guide)

        window?.apply {
            val flag: Int = WindowManager.LayoutParams.FLAG_FULLSCREEN
            setFlags(flag, flag)
            val layoutParams = attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                layoutParams.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            }
            attributes = layoutParams
            setBackgroundDrawable(ColorDrawable(0x00000000))
        }

        val ivCustomerService = findViewById<MyImageView>(R.id.iv_customer_service)
        ToolImageLoader.loadCircle(
            ivCustomerService,
            UserManage.getInstance().customerServiceAvatar
        )

        val userNickName = UserManage.getInstance().userNickName
        val selectCityName = LocationManage.getInstance().selectCityName

        findViewById<TextView>(R.id.tv_title).text = "Hi，${userNickName}"
        // Html.fromHtml parses this string. The strong tags render the two quoted phrases in bold,
        // and br breaks the line: the city name and first phrase sit on one line, and the second
        // phrase starts the next.
        val msg =
            """${selectCityName}各类<strong>「 实时资讯 」</strong>、<br><strong>「 本地便民信息 」</strong>都在这哦！"""
        findViewById<TextView>(R.id.tv_content).text = Html.fromHtml(msg)
        findViewById<ImageView>(R.id.iv_top).apply {
            // The cast assumes the image's parent is a ConstraintLayout and throws
            // ClassCastException otherwise. Reassigning layoutParams applies the new margin.
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = topMargin
            this.layoutParams = layoutParams

        }

        findViewById<TextView>(R.id.tv_pass).apply {
            val titleLayoutParams = layoutParams as ConstraintLayout.LayoutParams
            // The top margin equals the status bar height, so the skip label is not drawn under
            // the status bar in full-screen mode.
            titleLayoutParams.topMargin = ScreenUtils.getStatusBarHeight(context)
            layoutParams = titleLayoutParams
        }

        findViewById<TextView>(R.id.tv_pass).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (SingleClick.clickSingle()) {
                    dismiss()
                }
            }
        })

        findViewById<TextView>(R.id.tv_ok).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (SingleClick.clickSingle()) {
                    showLocal()
                }
            }
        })

        // Tapping anywhere on the root layout does the same as the OK label.
        findViewById<ConstraintLayout>(R.id.cl_home_dialog).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                if (SingleClick.clickSingle()) {
                    showLocal()
                }
            }
        })

        setCancelable(false)


    }

    /**
     * Always dismisses the dialog. Only when hasPassBtn is true does it also clear
     * AppConfig.postTipsPop, route to /app/WSTMainActivity with tabName "local", and post a sticky
     * event. Because the event is sticky, a subscriber that registers after the tab switch still
     * receives the next-guide request.
     */
    private fun showLocal() {
        dismiss()
        if (hasPassBtn) {
            AppConfig.postTipsPop = false
            ARouter.getInstance()
                .build("/app/WSTMainActivity")
                .withString("tabName", "local")
                .navigation()

            EventBus.getDefault().postSticky(Events.showFirstGuideLocalDialog())
        }
    }

    /**
     * This matches the base class: the first back press is not passed on, so with
     * setCancelable(false) back never closes the guide.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

}
