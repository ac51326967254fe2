/*
 * Shows a full-screen, non-cancelable dialog for a granted medal, built from a UserGrantMedalDTO.
 * The constructor does all the work. It lays the window out edge to edge, fills in the name, image
 * and date, and wires the two buttons. After the first layout pass it plays a one-second scale and
 * 3D-rotation entrance on the medal image, while a ribbon image shows for that same second.
 */
package dialog.mine

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zennerix.framework.R
import pojo.UserGrantMedalDTO
import tool.ToolCommon
import tool.ToolImageLoader
import tool.ToolNavigator
import tool.ToolView
import utils.Rotate3dAnimation

/**
 * 我的-勋章
 */
class DialogMedal @JvmOverloads constructor(context: Activity, userGrantMedal : UserGrantMedalDTO,dialogId:Int , pageType:Int, themeResId: Int = R.style.guide_dialog) : Dialog(context, themeResId) {

    init {
        setContentView(R.layout.dialog_medal)

        val window = window
        if (window != null) {
            // FLAG_FULLSCREEN plus MATCH_PARENT on both axes makes the dialog cover the whole
            // screen; the edited attributes only take effect once written back through
            // window.attributes below.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            val layoutParams = window.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            //填充刘海屏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                layoutParams.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                val decorView = window.decorView;
                val option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                decorView.systemUiVisibility = option;
            }
            window.attributes = layoutParams
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //透明背景
        }
        // Posting defers the animation until the image view has been laid out. outerRadius is 140
        // dp in pixels: if that is 420 px, centerX is 210 and centerY is 105.
        findViewById<ImageView>(R.id.iv_medal_logo).post {
            val outerRadius: Int = ToolCommon.dp2px(140f)
            val centerX = (outerRadius / 2).toFloat()
            val centerY = (outerRadius / 4).toFloat()
            // The shared set scales the view from 0 to full size around its centre while rotating,
            // all over 1000 ms with one interpolator that dips back before overshooting.
            val animationSet = AnimationSet(true)
            val rotate3dAnimation =
                Rotate3dAnimation(context, 360.0f, 0.0f, centerX, centerX, centerY, false)
            animationSet.addAnimation(
                ScaleAnimation(
                    0.0f,
                    1.0f,
                    0.0f,
                    1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                )
            )
            animationSet.addAnimation(rotate3dAnimation)
            animationSet.duration = 1000
            animationSet.interpolator = AnticipateOvershootInterpolator()
            findViewById<ImageView>(R.id.iv_medal_logo).startAnimation(animationSet)

            //加载本地asset图片
            Glide.with(findViewById<ImageView>(R.id.iv_ribbon)).load("file:///android_asset/bg_medal_ribbon.png").into(findViewById<ImageView>(R.id.iv_ribbon))
            // The ribbon is hidden after 1000 ms, which matches the length of the medal animation.
            findViewById<ImageView>(R.id.iv_ribbon).postDelayed({
               ToolView.gone(findViewById<ImageView>(R.id.iv_ribbon))
            },1000)
        }
        findViewById<TextView>(R.id.tv_medal_name).text = "【${userGrantMedal.medalName}】勋章"
        ToolImageLoader.loadImgWithCorners(findViewById<ImageView>(R.id.iv_medal_logo), userGrantMedal.medalImgUrl)
        findViewById<TextView>(R.id.tv_medal_time).text = "${userGrantMedal.grantDate}获得"
        // SingleClick drops repeated taps. The H5 page opens with the medal's jumpUrl before the
        // dialog closes.
        findViewById<TextView>(R.id.tv_look_medal).setOnClickListener {
            if (utils.SingleClick.clickSingle()) {
              ToolNavigator.goH5(context,userGrantMedal.jumpUrl)
              dismiss()
            }
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        setOnDismissListener { }
        setCancelable(false)
    }

    /**
     * The first back press returns false without reaching Dialog's own handling, so it neither
     * cancels nor dismisses. Other keys and repeats go to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }
}
