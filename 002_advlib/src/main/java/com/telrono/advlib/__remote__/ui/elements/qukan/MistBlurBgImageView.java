/*
 * Blurs only the middle of the source image and, when a positive radius is set, clips the view's
 * drawing to a rounded rectangle. setSide and setRadius only store values; draw reads them on
 * every pass. draw clips first, then lets the parent draw, then restores the canvas only if a clip
 * was applied, so each save is paired with exactly one restore.
 */
package com.telrono.advlib.__remote__.ui.elements.qukan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.telrono.advlib.__remote__.core.proto.util.DensityUtils;

public class MistBlurBgImageView extends BlurBgImageView {

    /**
     * Chooses the side whose corners stay square: 0 left, 1 right, 2 bottom, 3 top. The default
     * -1, or any other value, rounds all four corners.
     */
    private int mSide = -1;

    /**
     * Corner radius in dip, converted to pixels on each draw. Zero or less turns clipping off.
     */
    private float mRadius = 0;

    public MistBlurBgImageView(Context context) {
        super(context);
    }

    public void setSide(int side){
        mSide = side;
    }

    public void setRadius(float radius){
        mRadius = radius;
    }

    // Blurs only the central half of the source bitmap
    @Override
    public Bitmap blurBitmap(Bitmap b, int radius, boolean useRs) {
        // Example: a 400x300 bitmap is cropped to the 200x150 region starting at (100, 75), and
        // only that crop is passed on to be blurred.
        return super.blurBitmap(Bitmap.createBitmap(b, b.getWidth() / 4, b.getHeight() / 4, b.getWidth() / 2, b.getHeight() / 2), radius, useRs);
    }

    @Override
    public void draw(Canvas canvas) {
        boolean clipped = clipRoundRect(canvas);
        super.draw(canvas);

        if(clipped){
            canvas.restore();
        }
    }

    // Rounds the corners; the side chosen by mSide is pushed outside the view so its corners stay square
    private boolean clipRoundRect(Canvas canvas){
        Path path = new Path();
        float realRadius = DensityUtils.dip2px(this.getContext(), mRadius);
        if(realRadius <= 0){
            return  false;
        }
        float offsetLeft = mSide == 0 ? realRadius:0;
        float offsetRight = mSide == 1 ? realRadius:0;
        float offsetBottom = mSide == 2 ? realRadius:0;
        float offsetTop = mSide == 3 ?realRadius:0;
        // Example with side 0, a 10px radius and a width of 100: the rectangle runs from -10 to
        // 100. The rounded left corners fall outside the view, so only the right corners show as
        // rounded. The left and right edges are cast to int, which truncates fractional pixels.
        RectF rect = new RectF((int)(0 - offsetLeft), 0 - offsetTop, (int)(getWidth() + offsetRight), getHeight() + offsetBottom);
        path.addRoundRect(rect, realRadius, realRadius, Path.Direction.CW);

        // Saving before the clip lets draw undo it with restore once the parent has drawn.
        canvas.save();
        canvas.clipPath(path);
        return true;
    }

}
