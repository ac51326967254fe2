package com.meltara.speech.voice;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

public class DimOverlayDrawable extends DrawableWrapper {

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);

    public int width;
    public int height;

    public int alphaPercent = 50;

    /**
     * Wraps {@code drawable} such that when drawing, the part of the drawable to the right of
     * {@code alphaPercent} percent of {@code width} is dimmed out.
     *
     * @param drawable The drawable to be dimmed
     * @param width    width used for the dimmed area
     * @param height   height of the dimmed area
     */
    public DimOverlayDrawable(Drawable drawable, int width, int height) {
        super(drawable);

        paint.setColor(Color.parseColor("#4D000000"));
        this.width = width;
        this.height = height;
    }

    @Override
    public void draw(Canvas canvas) {
        int count = canvas.saveLayer(null,
                null,
                Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
                        | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                        | Canvas.CLIP_TO_LAYER_SAVE_FLAG);

        super.draw(canvas);

        paint.setXfermode(xfermode);
        canvas.drawRect(width * (alphaPercent / 100f), 0, width, height, paint);
        paint.setXfermode(null);

        canvas.restoreToCount(count);
    }

}
