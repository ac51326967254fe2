// Stand-in for IndicatorSeekBar (com.warkiz.widget.IndicatorSeekBar): a seek bar that shows its current value above the
// thumb.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public class IndicatorSeekBar extends AppCompatSeekBar {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(0xff333333);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setPadding(getPaddingLeft(), getPaddingTop() + (int) (textPaint.getTextSize() * 1.5f), getPaddingRight(), getPaddingBottom());
    }

    public void setProgress(float progress) {
        setProgress(Math.round(progress));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int span = getWidth() - getPaddingLeft() - getPaddingRight(), range = getMax() - getMin();
        float x = getPaddingLeft() + (range == 0 ? 0 : span * (getProgress() - getMin()) / (float) range);
        canvas.drawText(String.valueOf(getProgress()), x, textPaint.getTextSize(), textPaint);
    }
}
