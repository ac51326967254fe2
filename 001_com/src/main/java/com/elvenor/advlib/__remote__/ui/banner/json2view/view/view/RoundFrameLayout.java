/*
 * FrameLayout that clips itself and its children to a rounded rectangle of a fixed corner radius,
 * rebuilding the clip path on each layout.
 */
package com.elvenor.advlib.__remote__.ui.banner.json2view.view.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

public class RoundFrameLayout extends FrameLayout {


    private float radius = 0;
    private Path roundPath;
    private RectF rectF;


    public RoundFrameLayout(Context context, float radius) {
        super(context);
        this.radius = radius;
        init();
    }

    private void init() {
        // ViewGroups without a background may skip draw(Canvas) and go straight to dispatchDraw;
        // clearing willNotDraw keeps the clipping override below in the drawing path.
        setWillNotDraw(false);
        roundPath = new Path();
        rectF = new RectF();
    }

    @Override
    public void draw(Canvas canvas) {
        // A radius of zero or less skips clipping entirely, so the layout draws like a plain
        // FrameLayout.
        if (radius > 0) {
            canvas.clipPath(roundPath);
        }
        super.draw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The path is rebuilt on every layout pass as a single rounded rect matching the measured
        // size.
        rectF.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        roundPath.reset();
        roundPath.addRoundRect(rectF, radius, radius, Path.Direction.CW);
    }
}
