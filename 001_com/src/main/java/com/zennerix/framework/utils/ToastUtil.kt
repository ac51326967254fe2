package com.zennerix.framework.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast

/** Toasts, posted to the main thread; empty messages are not shown. */
object ToastUtil {
    private val main = Handler(Looper.getMainLooper())

    private fun show(context: Context?, msg: CharSequence?, custom: Boolean) {
        if (TextUtils.isEmpty(msg)) return
        val ctx = (context ?: ContextHolder.getContext()).applicationContext
        main.post {
            if (!custom) return@post Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show()
            val pad = DensityUtil.dp2px(ctx, 14f)
            val tv = TextView(ctx).apply {
                text = msg
                setTextColor(Color.WHITE)
                setPadding(pad, pad / 2, pad, pad / 2)
                background = GradientDrawable().apply { setColor(0xCC000000.toInt()); cornerRadius = pad / 2f }
            }
            Toast(ctx).apply { view = tv; duration = Toast.LENGTH_SHORT; setGravity(Gravity.CENTER, 0, 0) }.show()
        }
    }

    @JvmStatic
    fun showToast(msg: String?) = show(null, msg, false)

    @JvmStatic
    fun toast(msg: String?) = show(null, msg, false)

    @JvmStatic
    fun showCustom(msg: String?) = show(null, msg, true)

    @JvmStatic
    fun showToastSuccess(msg: String?) = show(null, "✓ ${msg ?: ""}", true)

    /** Shown only in debug builds. */
    @JvmStatic
    fun d(msg: String?) {
        if (LogUtil.isDebug) show(null, msg, false)
    }

    /** A flowers reward: a number (with an optional title) or a ready-made text. */
    @JvmStatic
    @JvmOverloads
    fun showCustomFlowersToast(context: Context?, gold: Any?, title: String? = null) {
        if (gold == null) return
        show(context, if (gold is Number || title != null) "${title ?: ""} +${gold}小红花".trim() else gold.toString(), true)
    }
}

fun String.showToast() = ToastUtil.showToast(this)
