/*
 * Draws a white outlined circle with four diagonal strokes meeting at its centre, forming an X, in
 * a square whose side is set in dp and defaults to 36.
 */
package com.telrono.advlib.__remote__.ui.incite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.telrono.advlib.__remote__.core.proto.util.DensityUtils;

public class CrosshairView extends View {

    private int sizePx = DensityUtils.dip2px(getContext(), 36.0F);

    public CrosshairView(Context context) {
        super(context);
    }

    public CrosshairView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CrosshairView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSizeDp(int sizeDp) {
        sizePx = DensityUtils.dip2px(getContext(), sizeDp);
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored, so the view is always sizePx square.
        setMeasuredDimension(sizePx, sizePx);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        int width = getWidth();
        int strokeWidth = DensityUtils.dip2px(getContext(), 1.0F);
        // For example, at density 2 the default 72 px width gives 14 px strokes and, with a 2 px
        // stroke, a circle radius of 36 - 4 = 32 px.
        int sideLen = width / 5;

        // Moving the origin to the centre lets each stroke start at (0,0); the radius is inset by
        // two stroke widths so the outline stays inside the view.
        canvas.translate(width / 2, width / 2);
        final Paint mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);//设置空心
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setColor(Color.WHITE);
        mPaint.setAntiAlias(true);

        canvas.drawCircle(0, 0, (width / 2) - (strokeWidth * 2), mPaint);

        canvas.drawLine(0, 0, sideLen, sideLen, mPaint);
        canvas.drawLine(0, 0, sideLen, -sideLen, mPaint);
        canvas.drawLine(0, 0, -sideLen, -sideLen, mPaint);
        canvas.drawLine(0, 0, -sideLen, sideLen, mPaint);

    }
}
