/*
 * Base for full-screen, transparent, non-cancelable guide dialogs that subclasses customise
 * through hooks. The constructor runs initView, initData and initEvent in that order, so these
 * overrides execute before any subclass property initializers and must not rely on them. show()
 * wraps the real display between doBeforeShow and doAfterShow.
 */
package chicken.dandanjia.ui.main.home.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import chicken.dandanjia.R

abstract class Dialog4FirstGuideBase(context: Activity, themeResId: Int = R.style.guide_dialog) :
    Dialog(context, themeResId) {

    init {

        initView()

        initData()

        initEvent()

    }

    open fun initEvent() {
    }

    open fun initData() {
    }

    /**
     * Makes the window full screen with zero decor padding and a transparent background, and makes
     * the dialog non-cancelable. An override that skips super loses this layout and the
     * non-cancelable setting.
     */
    open fun initView() {

        window?.apply {
            val flag: Int = WindowManager.LayoutParams.FLAG_FULLSCREEN
            setFlags(flag, flag)
            val layoutParams = attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            decorView.setPadding(0, 0, 0, 0)
            // Cutout mode exists only from API 28 onward; short-edges lets the guide draw under a
            // display notch.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                layoutParams.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            }
            attributes = layoutParams
            setBackgroundDrawable(ColorDrawable(0x00000000))
        }

        setCancelable(false)

    }

    open fun doBeforeShow() {

    }

    open fun doAfterShow() {

    }

    override
    fun show() {
        doBeforeShow()
        super.show()
        doAfterShow()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning false for the first back press, together with setCancelable(false), keeps the
        // back key from closing the guide. Repeated presses still go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

}
