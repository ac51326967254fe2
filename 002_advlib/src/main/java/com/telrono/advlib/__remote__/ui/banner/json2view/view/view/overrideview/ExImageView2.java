package com.telrono.advlib.__remote__.ui.banner.json2view.view.view.overrideview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

import com.telrono.advlib.__remote__.core.proto.util.DensityUtils;

/**
 * An ImageView whose corners are rounded by the radius given in dp.
 */
public class ExImageView2 extends ImageView {
    private final Path path = new Path();
    private int radius;

    public ExImageView2(Context context) {
        super(context);
    }

    public void setRadius(int radius) {
        this.radius = DensityUtils.dp2px(getContext(), radius);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (radius > 0) {
            path.reset();
            path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
