/*
 * Extension functions on View and TextView for common UI chores: hit-testing a screen point,
 * adding and removing global layout listeners, starting animations with callbacks, finding an
 * ancestor by type, showing a popup menu, toggling visibility, setting click listeners, copying
 * text to the clipboard and striking through or underlining text. None of them keeps state of its
 * own. Each acts directly on the receiver view. The ToolViews object forwards five of them for
 * callers who call through an object.
 */
package com.melnonex.framework.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.view.MenuItem
import android.view.View
import android.view.ViewParent
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.PopupMenu
import android.widget.TextView

// -- Touch ------------------------------------------------------------------------

/**
 * 检验触摸点是否落在view上
 *
 * @param xAxis 触摸点X坐标
 * @param yAxis 触摸点Y坐标
 * @return 触摸点是否在view范围内
 */
fun View.isTouchPointInView(xAxis: Int, yAxis: Int): Boolean {
    // getLocationOnScreen fills [x, y] with the top-left corner in screen coordinates, so xAxis
    // and yAxis must be screen coordinates too. Both ends are inclusive: with left 100 and width
    // 50, x from 100 to 150 counts as inside.
    val location = IntArray(2)
    this.getLocationOnScreen(location)
    val left = location[0]
    val top = location[1]
    // This uses the measured size. Before the view is measured, both sizes are 0, so only the
    // exact top-left point matches.
    val right = left + this.measuredWidth
    val bottom = top + this.measuredHeight
    return yAxis in top..bottom && xAxis in left..right
}

// -- Listener ---------------------------------------------------------------------

fun View.addGlobalLayoutListener(l: ViewTreeObserver.OnGlobalLayoutListener) {
    this.viewTreeObserver?.addOnGlobalLayoutListener(l)
}

fun View.removeGlobalLayoutListener(l: ViewTreeObserver.OnGlobalLayoutListener) {
    // API 16 and later use the renamed removeOnGlobalLayoutListener, and older versions have only
    // removeGlobalOnLayoutListener. The listener must be the same instance that was added.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        this.viewTreeObserver?.removeOnGlobalLayoutListener(l)
    } else {
        this.viewTreeObserver?.removeGlobalOnLayoutListener(l)
    }
}

// -- Animate ----------------------------------------------------------------------

/**
 * Load an animation resource and pass it straight into [View.startAnimation].
 */
fun View.animate(animationResId: Int) =
    startAnimation(AnimationUtils.loadAnimation(context, animationResId))

/**
 * Load an animation from a resource_id and pass it straight into [View.startAnimation]. The start and
 * end of the animation can provide callbacks for hooking into any event.
 */
fun View.animate(
    animationResId: Int,
    butFirst: (Animation, View) -> Unit = { _, _ -> },
    andThen: (Animation, View) -> Unit = { _, _ -> },
    onRepeat: (Animation, View) -> Unit = { _, _ -> }
) = animate(
    AnimationUtils.loadAnimation(context, animationResId),
    butFirst, andThen, onRepeat
)

/**
 * Pass an animation into [View.startAnimation] and hook callbacks into the start and end of its
 * event cycle.
 */
fun View.animate(
    animation: Animation,
    butFirst: (Animation, View) -> Unit = { _, _ -> },
    andThen: (Animation, View) -> Unit = { _, _ -> },
    onRepeat: (Animation, View) -> Unit = { _, _ -> }
) {
    // This replaces any listener already set on the Animation.
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(current: Animation) {
            onRepeat(current, this@animate)
        }

        override fun onAnimationStart(current: Animation) {
            butFirst(current, this@animate)
        }

        override fun onAnimationEnd(current: Animation) {
            andThen(current, this@animate)
            // The listener is cleared after the end callback, so a reused Animation stops calling
            // these lambdas and stops holding this view.
            current.setAnimationListener(null)
        }
    })
    startAnimation(animation)
}

// -- Util -------------------------------------------------------------------------

/**
 * 查找指定的父控件
 */
inline fun <reified T> View.findParent(): T? {
    // The search starts at the direct parent, so the view itself is never returned. It walks up
    // until a match, or returns null once the root's parent is reached.
    var pView: ViewParent? = parent
    while (pView != null) {
        if (pView is T) {
            return pView
        }
        pView = pView.parent
    }
    return null
}

/**
 * 显示popup
 */
fun View.showPopup(
    menuResourceId: Int,
    onInit: (PopupMenu) -> Unit = {},
    onClick: (MenuItem) -> Boolean
) {
    val menu = PopupMenu(context, this)
    menu.menuInflater.inflate(menuResourceId, menu.menu)
    // onInit runs after inflation and before show, so it can change items first.
    onInit.invoke(menu)
    // The Boolean from onClick tells PopupMenu whether the click was handled.
    menu.setOnMenuItemClickListener { onClick.invoke(it) }
    menu.show()
}

/**
 * View 显示隐藏
 */
fun View.showIf(value: Boolean) {
    // showIf keeps the layout space (INVISIBLE), while expandIf removes it (GONE). hideIf and
    // collapseIf are their inverses.
    visibility = if (value) View.VISIBLE else View.INVISIBLE
}

fun View.expandIf(value: Boolean = false) {
    visibility = if (value) View.VISIBLE else View.GONE
}

fun View.hideIf(value: Boolean) {
    visibility = if (value) View.INVISIBLE else View.VISIBLE
}

fun View.collapseIf(value: Boolean) {
    visibility = if (value) View.GONE else View.VISIBLE
}

/**
 * click事件
 */
fun View?.click(l: (View) -> Unit = {}) {
    // A null receiver does nothing. The default empty lambda still installs a listener, which
    // makes the view clickable.
    this?.setOnClickListener { l(it) }
}

/**
 * 拷贝文本到剪切板
 *
 * @param text 要拷贝的文本
 */
fun View.copy(text: String) {
    val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    cm.setPrimaryClip(
        ClipData.newPlainText(
            "sample.appname.clipboard.label", text
        )
    )
}

/**
 * 删除线
 */
fun TextView.deleteLine() {
    // OR adds the flag and keeps the existing ones, so a repeated call changes nothing.
    paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
    paint.isAntiAlias = true
}

/**
 * 下划线
 */
fun TextView.underline() {
    paint.flags = paint.flags or Paint.UNDERLINE_TEXT_FLAG
    paint.isAntiAlias = true
}

/** The same helpers for callers that name them through ToolViews. */
object ToolViews {
    /**
     * Each method passes the view as the receiver of the extension with the same name.
     */
    fun expandIf(view: View, value: Boolean) = view.expandIf(value)
    fun isTouchPointInView(view: View, xAxis: Int, yAxis: Int) = view.isTouchPointInView(xAxis, yAxis)
    fun copy(view: View, text: String) = view.copy(text)
    fun deleteLine(view: TextView) = view.deleteLine()
    fun underline(view: TextView) = view.underline()
}
