package com.melnonex.module_natives.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

/** Two-thumb slider over the ages 18–60; reports the chosen range while a thumb is dragged. */
class RangeSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    interface OnRangeChangedListener {
        fun onRangeChanged(minValue: Float, maxValue: Float)
    }

    private val minLimit = 18f
    private val maxLimit = 60f
    private var minValue = minLimit
    private var maxValue = maxLimit
    private var dragMin = true
    private var listener: OnRangeChangedListener? = null
    private val radius = 10 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 4 * resources.displayMetrics.density }

    fun setOnRangeChangedListener(l: OnRangeChangedListener) {
        listener = l
    }

    private fun xOf(value: Float) = radius + (width - 2 * radius) * (value - minLimit) / (maxLimit - minLimit)

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        paint.color = Color.parseColor("#E5E5E5")
        canvas.drawLine(radius, y, width - radius, y, paint)
        paint.color = Color.parseColor("#FFC036")
        canvas.drawLine(xOf(minValue), y, xOf(maxValue), y, paint)
        canvas.drawCircle(xOf(minValue), y, radius, paint)
        canvas.drawCircle(xOf(maxValue), y, radius, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (width <= 2 * radius) return false
        val value = (minLimit + (event.x - radius) / (width - 2 * radius) * (maxLimit - minLimit))
            .coerceIn(minLimit, maxLimit).roundToInt().toFloat()
        if (event.action == MotionEvent.ACTION_DOWN) {
            dragMin = abs(value - minValue) < abs(value - maxValue) || (value == minValue && value < maxLimit)
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        if (dragMin) minValue = value.coerceAtMost(maxValue) else maxValue = value.coerceAtLeast(minValue)
        invalidate()
        listener?.onRangeChanged(minValue, maxValue)
        return true
    }
}
