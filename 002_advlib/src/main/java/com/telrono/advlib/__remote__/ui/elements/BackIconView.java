package com.telrono.advlib.__remote__.ui.elements;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.telrono.advlib.__remote__.core.proto.util.DensityUtils;

/**
 * The back arrow of the ad browser's title bar: a grey chevron pointing left.
 */
public class BackIconView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public BackIconView(Context context) {
        super(context);
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtils.toPx(context, 2f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        path.reset();
        path.moveTo(w * 0.7f, h * 0.1f);
        path.lineTo(w * 0.3f, h * 0.5f);
        path.lineTo(w * 0.7f, h * 0.9f);
        canvas.drawPath(path, paint);
    }
}
