package utils

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import tool.ToolCommon

/** The bubble under the notice icon telling how many friends sent private letters. */
object PrivateChatPop {
    private var pop: PopupWindow? = null
    private var text: TextView? = null

    fun initPop(activity: Activity) {
        val tv = TextView(activity).apply {
            setTextColor(Color.WHITE)
            val pad = ToolCommon.dp2px(8f)
            setPadding(pad, pad / 2, pad, pad / 2)
            background = GradientDrawable().apply { setColor(Color.parseColor("#FF6A36")); cornerRadius = ToolCommon.dp2px(12f).toFloat() }
        }
        text = tv
        pop = PopupWindow(tv, -2, -2)
    }

    fun showPop(anchor: View, friendsNum: Int) {
        text?.text = "${friendsNum}位好友给你发了私信"
        pop?.showAsDropDown(anchor)
    }

    fun dismiss() {
        pop?.dismiss()
    }
}
