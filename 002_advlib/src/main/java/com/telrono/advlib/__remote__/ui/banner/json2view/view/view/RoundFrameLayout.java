/*
 * A FrameLayout that clips all of its drawing, children included, to a rounded rectangle with a
 * fixed corner radius. The clip path is rebuilt on every layout from the measured size, and draw
 * applies it before normal drawing only when the radius is positive.
 */
package com.telrono.advlib.__remote__.ui.banner.json2view.view.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;

public class RoundFrameLayout extends FrameLayout {
    private float radius;

    private Path roundPath;
    private RectF rectF;

    public RoundFrameLayout(@NonNull Context context, float radius) {
        super(context);

        this.radius = radius;

        init();
    }

    private void init() {
        // A ViewGroup that is marked as not drawing skips draw(), so the clip in draw would never
        // apply without this call.
        setWillNotDraw(false);

        roundPath = new Path();
        rectF = new RectF();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The rect is in local coordinates from the origin, so the clip follows the view's current
        // size after each layout.
        rectF.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        roundPath.reset();
        roundPath.addRoundRect(rectF,radius,radius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        // A zero or negative radius skips clipping and leaves drawing unchanged.
        if (radius > 0) {
            canvas.clipPath(roundPath);
        }

        super.draw(canvas);
    }
}
