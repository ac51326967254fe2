package tool

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat

fun View.gone() = ToolView.gone(this)

fun View.visible() = ToolView.visible(this)

fun setOnClickListener(listener: View.OnClickListener, vararg views: View?) = ToolView.setOnClickListener(listener, *views)

fun dp2px(dp: Int): Int = ToolCommon.dp2px(dp.toFloat())

/**
 * Status bar look: goldenWhite = dark icons for a light bar; colours are resource ids, 0 leaves the
 * status bar (resp. navigation bar) colour as it is.
 */
fun statusBarMode(activity: Activity, goldenWhite: Boolean = true, statusBarColor: Int = 0, navigationBarColor: Int = 0) {
    val window = activity.window
    if (statusBarColor != 0) window.statusBarColor = ContextCompat.getColor(activity, statusBarColor)
    if (navigationBarColor != 0) window.navigationBarColor = ContextCompat.getColor(activity, navigationBarColor)
    val decor = window.decorView
    decor.systemUiVisibility = if (goldenWhite) decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    else decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
}

@JvmName("statusBarModeOf")
fun Activity.statusBarMode(goldenWhite: Boolean = true, statusBarColor: Int = 0, navigationBarColor: Int = 0) =
    statusBarMode(this, goldenWhite, statusBarColor, navigationBarColor)
