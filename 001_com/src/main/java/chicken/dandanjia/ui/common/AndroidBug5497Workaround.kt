/*
 * Keeps the activity's content from being covered by the soft keyboard. Each global layout pass
 * measures the window's visible frame. Only when that height has changed does it shrink the
 * content root to end at the keyboard's top, or restore it to full screen height. assistActivity
 * is the only entry point, and the instance stays reachable through the layout listener it
 * registers.
 */
package chicken.dandanjia.ui.common

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import kotlin.jvm.JvmStatic
import utils.ScreenUtils

/**
 * Android 软键盘弹出会遮挡住edittext解决方案
 */
class AndroidBug5497Workaround private constructor(activity: Activity) {
    val activity: Activity

    /**
     * First child of android.R.id.content, which is the root set by setContentView, so that layout
     * must already exist when assistActivity runs.
     */
    private val mChildOfContent: View

    private val frameLayoutParams: FrameLayout.LayoutParams

    init {
        this.activity = activity
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        mChildOfContent = content.getChildAt(0)
        mChildOfContent.viewTreeObserver
                .addOnGlobalLayoutListener { possiblyResizeChildOfContent() }
        frameLayoutParams = mChildOfContent.layoutParams as FrameLayout.LayoutParams
    }

    private var usableHeightPrevious: Int = 0

    /**
     * 根据可见区域调整contentview高度
     */
    private fun possiblyResizeChildOfContent() {

        val usableHeightNow = this.computeUsableHeight()
        if (usableHeightNow != usableHeightPrevious) {
            /// getScreen
            val screenHeight = activity.windowManager.defaultDisplay.height
            // 被软键盘遮挡的高度
            val heightDiffernece = screenHeight - usableHeightNow
            // Only a drop larger than a quarter of the screen counts as a keyboard. With a 1920
            // screen and 1100 usable, the gap is 820, which is more than 480, so the height
            // becomes 1100; a gap of 100 keeps 1920.
            if (heightDiffernece > screenHeight / 4) {
                // 让contentview 只是被软键盘居上，不是整个高度被居上
                frameLayoutParams.height = screenHeight - heightDiffernece
            } else {
                frameLayoutParams.height = screenHeight
            }
            mChildOfContent.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }

    private fun computeUsableHeight(): Int {
        val r = Rect()
        mChildOfContent.getWindowVisibleDisplayFrame(r)
        //计算出可见屏幕的高度
        return r.bottom - r.top + ScreenUtils.getStatusBarHeight(activity)
    }


    companion object {

         @JvmStatic
         fun assistActivity(activity: Activity) {
            AndroidBug5497Workaround(activity)
        }
    }


}
