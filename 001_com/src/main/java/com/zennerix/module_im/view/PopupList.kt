package com.zennerix.module_im.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A dark row of actions shown above an anchor view; a tap on an action reports its position and
 * closes the row.
 */
class PopupList(private val context: Context) {
    interface PopupListListener {
        fun showPopupList(adapterView: View, contextView: View, contextPosition: Int): Boolean
        fun onPopupListClick(contextView: View, contextPosition: Int, position: Int)
    }

    /** Shows the actions for anchor now, and again on each later long press of it. */
    fun bind(anchor: View, items: List<String>, listener: PopupListListener) {
        anchor.setOnLongClickListener { show(anchor, items, listener) }
        show(anchor, items, listener)
    }

    private fun show(anchor: View, items: List<String>, listener: PopupListListener): Boolean {
        if (items.isEmpty() || !listener.showPopupList(anchor, anchor, 0)) return false
        val row = LinearLayout(context)
        row.setBackgroundColor(Color.parseColor("#E6333333"))
        val popup = PopupWindow(row, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
        items.forEachIndexed { position, item ->
            val tv = TextView(context)
            tv.text = item
            tv.setTextColor(Color.WHITE)
            tv.gravity = Gravity.CENTER
            tv.setPadding(32, 20, 32, 20)
            tv.setOnClickListener {
                popup.dismiss()
                listener.onPopupListClick(anchor, 0, position)
            }
            row.addView(tv)
        }
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        popup.showAsDropDown(anchor, (anchor.width - row.measuredWidth) / 2, -anchor.height - row.measuredHeight)
        return true
    }
}
