/*
 * Draws a span's text on a filled rounded rectangle, padded by the corner radius on both sides.
 * getSize measures the text and stores the padded width in mSize. draw then uses mSize as the
 * rectangle width, so draw relies on getSize having run first for the same text.
 */
package com.zennerix.module_news.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RadiusBackgroundSpan extends ReplacementSpan {

    private int mSize;
    private int mRadius;
    private int mColor;

    public RadiusBackgroundSpan(int color, int radius) {
        this.mColor = color;
        this.mRadius = radius;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Text 40px wide with radius 6 gives a width of 52.
        return mSize = (int)(paint.measureText(text, start, end) + (mRadius * 2));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int oriColor = paint.getColor();
        paint.setColor(mColor);
        paint.setAntiAlias(true);
        RectF rect = new RectF(x, y + paint.ascent(), x + mSize, y + paint.descent());
        canvas.drawRoundRect(rect, mRadius, mRadius, paint);
        // The original colour is restored before the text is drawn, so the text keeps the paint's
        // own colour and the paint is left as it was found.
        paint.setColor(oriColor);
        canvas.drawText(text, start, end, x+mRadius, y, paint);
    }
}
