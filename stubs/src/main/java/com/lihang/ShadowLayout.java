// Stand-in for ShadowLayout (com.lihang.ShadowLayout): a FrameLayout that draws a soft shadow of a given colour around
// its content.
package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 5 * getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        int pad = (int) radius;
        setPadding(getPaddingLeft() + pad, getPaddingTop() + pad, getPaddingRight() + pad, getPaddingBottom() + pad);
        setmShadowColor(0x2a000000);
    }

    public void setmShadowColor(int color) {
        paint.setShadowLayer(radius, 0, 0, color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF r = new RectF(radius, radius, getWidth() - radius, getHeight() - radius);
        paint.setColor(0xffffffff);
        canvas.drawRoundRect(r, radius, radius, paint);
        super.onDraw(canvas);
    }
}
