/*
 * Draws a grey two-line chevron with round caps, pointing right when orientation is 0 and left for
 * any other value. setOrientation triggers a redraw.
 */
package com.telrono.advlib.__remote__.ui.banner.json2view.view.view.overrideview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class ArrowView extends View {

    int orientation = 0;
    Paint paint;

    public ArrowView(Context context) {
        super(context);
        init();
    }

    public ArrowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        invalidate();
    }

    private void init() {
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#A4ABA9"));
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //arrow pointing right
        if (orientation == 0) {
            // Both strokes start one third of the way across and meet at a tip 2 px from the right
            // edge, at mid-height. For a 30x30 view the strokes are (10,2)-(28,15) and
            // (10,28)-(28,15). The 2 px inset keeps the 3 px round caps inside the view.
            canvas.drawLine(getWidth() / 3, 2, getWidth() - 2, getHeight() / 2, paint);
            canvas.drawLine(getWidth() / 3, getHeight() - 2, getWidth() - 2, getHeight() / 2, paint);
        } else {
            //arrow pointing left
            canvas.drawLine(getWidth() * 2 / 3, 2, 2, getHeight() / 2, paint);
            // This branch mirrors the right arrow: the strokes start two thirds of the way across
            // and meet 2 px from the left edge. For a 30x30 view this stroke runs from (20,28) to
            // (2,15).
            canvas.drawLine(getWidth() * 2 / 3, getHeight() - 2, 2, getHeight() / 2, paint);
        }
    }

}
