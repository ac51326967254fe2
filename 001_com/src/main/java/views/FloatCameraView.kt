package views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import chicken.dandanjia.R
import android.view.View

/** Floating publish button kept at the lower right (or left) of its parent, with a hint bubble; it tucks half away while the list scrolls. */
class FloatCameraView(context: Context?) : LinearLayout(context) {
    private val tvBubble = TextView(context)
    private val ivIcon = ImageView(context)
    private val tvLabel = TextView(context)
    private var alignRight = true
    private var baseX = 0f

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        tvBubble.setBackgroundResource(R.drawable.views_shape_level)
        tvBubble.setTextColor(0xFFFFFFFF.toInt())
        tvBubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        tvBubble.setPadding(dp(8), dp(4), dp(8), dp(4))
        tvBubble.visibility = GONE
        addView(tvBubble)
        val button = LinearLayout(context)
        button.orientation = VERTICAL
        button.gravity = Gravity.CENTER
        button.background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(0xFFFF6A36.toInt()) }
        ivIcon.setImageResource(R.drawable.views_ic_camera)
        button.addView(ivIcon, LayoutParams(dp(22), dp(22)))
        tvLabel.setTextColor(0xFFFFFFFF.toInt())
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        tvLabel.setText(R.string.views_publish)
        button.addView(tvLabel)
        addView(button, LayoutParams(dp(56), dp(56)).apply { topMargin = dp(4) })
    }

    private fun dp(v: Int) = (v * resources.displayMetrics.density + 0.5f).toInt()

    fun attach(parent: ViewGroup, alignRight: Boolean, listener: View.OnClickListener?): FloatCameraView {
        this.alignRight = alignRight
        getChildAt(1).setOnClickListener(listener)
        show(parent)
        return this
    }

    fun show(parent: ViewGroup) {
        if (this.parent == null) parent.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        visibility = VISIBLE
        post {
            baseX = if (alignRight) (parent.width - width - dp(16)).toFloat() else dp(16).toFloat()
            x = baseX
            y = (parent.height - height - dp(80)).toFloat()
        }
    }

    fun hide() {
        visibility = GONE
    }

    fun setFloatShow(iconRes: Int, text: String) {
        ivIcon.setImageResource(iconRes)
        tvLabel.text = text
    }

    fun isShowBubble(isShow: Boolean) {
        tvBubble.setText(R.string.views_publish_bubble)
        tvBubble.visibility = if (isShow) VISIBLE else GONE
    }

    fun isShowNativeBubble(isShow: Boolean) {
        tvBubble.setText(R.string.views_note_bubble)
        tvBubble.visibility = if (isShow) VISIBLE else GONE
    }

    fun hidebubble() {
        tvBubble.visibility = GONE
    }

    fun expand() {
        animate().x(baseX).alpha(1f).setDuration(200).start()
    }

    fun collapsing() {
        animate().x(baseX + (if (alignRight) width else -width) / 2f).alpha(0.5f).setDuration(200).start()
    }
}
