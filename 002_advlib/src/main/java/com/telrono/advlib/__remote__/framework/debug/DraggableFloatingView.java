/*
 * Draws a 60dp circular bubble with a letter in it as its own overlay window, added at the right
 * screen edge at 70% of the screen height when constructed. Touch handling moves the window by raw
 * screen coordinates; a drag snaps to the nearer side edge on release, and a touch that never
 * moved far enough counts as a click for the listener from setClickListener. show and hide switch
 * alpha and window flags the same way the panel does, without removing the view.
 */
package com.telrono.advlib.__remote__.framework.debug;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.telrono.advlib.__remote__.core.proto.util.DensityUtils;

public class DraggableFloatingView  extends AppCompatTextView {


    private WindowManager.LayoutParams params;
    private WindowManager windowManager;
    private Context context;

    private Paint circlePaint;
    private Paint textPaint;

    /**
     * Read once in init and used for the start position and for edge snapping; it is not refreshed
     * later.
     */
    private int screenWidth;

    private int radius;
    /**
     * Raw position at which the window was last moved, not the first touch point, so each move
     * applies only the change since then.
     */
    private float downX;
    private float downY;
    private boolean dragged;

    private boolean shown;


    public DraggableFloatingView(Context context, WindowManager windowManager) {
        super(context);
        this.windowManager = windowManager;
        this.context = context;

        init();
    }

    private void init() {
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        int screenHeight = windowManager.getDefaultDisplay().getHeight();

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.parseColor("#00b44e"));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#FFFFFF"));
        textPaint.setTextSize(DensityUtils.dp2px(getContext(), 16));
        textPaint.setTextAlign(Paint.Align.CENTER);

        try {
            addToWindow(screenHeight);
        } catch (Exception exc) {
            // On failure the view has no parent, so show() will never bring it up.
            shown = false;
            exc.printStackTrace();
        }
    }

    private void addToWindow(int screenHeight) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params = new WindowManager.LayoutParams(2038);
        } else {
            params = new WindowManager.LayoutParams(2003);
        }

        params.width = DensityUtils.dp2px(context, 60);
        params.height = DensityUtils.dp2px(context, 60);
        params.format = PixelFormat.RGBA_8888;
        params.gravity = Gravity.TOP | Gravity.START;//左上
        // Places the bubble flush with the right edge; e.g. 1080px wide at 3x density gives a
        // width of 180px and x = 900.
        params.x = screenWidth - params.width;

        // 初始位置在屏幕高度的 70% 处
        params.y = (int) (screenHeight * 0.7f) ;

        // Not focusable, so keys keep going to the app beneath while touches on the bubble still
        // arrive.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.alpha = 1.0f;

        shown = true;

        // Half the window size in pixels, used as both the circle's center and its radius.
        radius = params.width / 2;

        windowManager.addView(this, params);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawCircle(radius, radius, radius, circlePaint);

        // Centers the text vertically; ascent is negative, so e.g. radius 90, ascent -45, descent
        // 12 gives 90 - (-33 / 2) = 90 + 16 = 106.
        int baseline = radius - (textPaint.getFontMetricsInt().descent + textPaint.getFontMetricsInt().ascent) / 2;
        canvas.drawText("Q", radius, baseline, textPaint);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                dragged = false;

                downX = event.getRawX();
                downY = event.getRawY();

                break;

            }
            case MotionEvent.ACTION_MOVE: {
                int offsetX = Math.round(event.getRawX() - downX);
                int offsetY = Math.round(event.getRawY() - downY);

                // Moves of 10px or less on both axes leave the anchor unchanged, so small jitter
                // builds up until it crosses the threshold and is then applied at once.
                if (Math.abs(offsetX) > 10 || Math.abs(offsetY) > 10) {
                    dragged = true;

                    downX = event.getRawX();
                    downY = event.getRawY();

                    // E.g. x 900 with a -40px offset moves the window to x 860.
                    params.x += offsetX;
                    params.y += offsetY;

                    windowManager.updateViewLayout(this, params);
                }


                break;

            }
            case MotionEvent.ACTION_UP: {
                // Any drag snaps instead of clicking, so a tap that slid more than 10px is not a
                // click.
                if (dragged) {
                    snapToEdge();
                } else {
                    performClick();
                }

                dragged = false;
                break;

            }

            default:
                break;
        }
        // Always consumes the event, so MOVE and UP keep arriving after DOWN.
        return true;
    }

    // 自动吸附在屏幕两边
    private void snapToEdge() {

        // Compares the bubble's center with the screen middle; with width 1080 and a 180px view, x
        // 400 gives 490 < 540 and snaps to 0, while x 500 gives 590 and snaps to 900.
        if ((params.x + getWidth() / 2) < screenWidth / 2) {
            params.x = 0;
        } else {
            params.x = screenWidth - getWidth();
        }

        windowManager.updateViewLayout(this, params);
    }


    public void show() {
        // Needs a parent, so a bubble whose addView failed stays hidden.
        if (!isShowing() && getParent() != null) {
            shown = true;

            params.alpha = 1.0f;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

            windowManager.updateViewLayout(this, params);
        }
    }

    public void hide() {
        if (isShowing()) {
            shown = false;

            params.alpha = 0.0f;
            // While hidden, touches pass through, so the invisible bubble cannot be dragged or
            // clicked.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;

            windowManager.updateViewLayout(this, params);
        }
    }


    public boolean isShowing() {
        return shown;
    }

    public void setClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }
}
