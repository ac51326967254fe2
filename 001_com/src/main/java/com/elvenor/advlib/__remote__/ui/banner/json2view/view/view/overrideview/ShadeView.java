/*
 * Draws a finger trail as a white, round-capped, 30-pixel stroke and records whether the last
 * gesture travelled far enough to count as a fling. Touch-down starts a new path point and dims
 * the background, moves extend the path with smoothed curves, and up or cancel clear the
 * background and the path. While enabled, touch events are also passed to the parent view's
 * onTouchEvent, and the path is drawn only while enabled.
 */
package com.elvenor.advlib.__remote__.ui.banner.json2view.view.view.overrideview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ShadeView extends View {
    private Path mPath = new Path();
    private boolean enable = true;
    private Paint paint = new Paint();
    private float mPreX;
    private float mPreY;
    /**
     * Start point of the gesture, kept to measure the straight distance to the release point.
     */
    private float downx;
    private float downy;
    /**
     * Set on each up event and cleared on down; callers read it through isFling after the gesture
     * ends.
     */
    private boolean isFling = false;
    public ShadeView(Context context) {
        super(context);
        init();
    }

    public ShadeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    private void init() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFFFFFFF);
        paint.setStrokeWidth(30);
        paint.setDither(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isFling() {
        return isFling;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEnable()) {
            canvas.drawPath(mPath, paint);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isEnable()) {
            final int action = ev.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                mPath.moveTo(ev.getX(), ev.getY());
                mPreX = ev.getX();
                mPreY = ev.getY();
                downx = ev.getX();
                downy = ev.getY();
                ((View)this.getParent()).onTouchEvent(ev);
                getParent().requestDisallowInterceptTouchEvent(true);
                isFling = false;
                // Black with alpha 0x32 gives a light dim while the finger is down.
                setBackgroundColor(Color.parseColor("#32000000"));
                return true;
            } else if (action == MotionEvent.ACTION_UP) {
                float upx = ev.getX();
                float upy = ev.getY();
                double distance = Math.sqrt((upx - downx) * (upx - downx) + (upy - downy) * (upy - downy));
                // The straight distance must exceed 100 pixels: a release 60 right and 80 down
                // from the start is exactly 100 and does not count as a fling.
                if(distance>100){
                    isFling = true;
                }else{
                    isFling = false;
                }
                setBackgroundColor(Color.parseColor("#00000000"));
                reset();
            } else if (action == MotionEvent.ACTION_MOVE) {
                // Each curve ends at the midpoint of the previous and current points, with the
                // previous point as control; moving from (0,0) to (10,20) ends the segment at
                // (5,10), which smooths the trail.
                float x = (mPreX + ev.getX()) / 2;
                float y = (mPreY + ev.getY()) / 2;
                mPath.quadTo(mPreX, mPreY, x, y);
                mPreX = ev.getX();
                mPreY = ev.getY();
                invalidate();
            } else if(action == MotionEvent.ACTION_CANCEL){
                setBackgroundColor(Color.parseColor("#00000000"));
                reset();
            }
            ((View)this.getParent()).onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Clears the drawn trail and queues a redraw through postInvalidate, which may be called off
     * the UI thread.
     */
    public void reset() {
        mPath.reset();
        this.postInvalidate();
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
