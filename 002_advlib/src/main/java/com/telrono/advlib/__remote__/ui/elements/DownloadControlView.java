package com.telrono.advlib.__remote__.ui.elements;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * The small icon of a download trigger, one for each state (switchState): 0 and 5 a download arrow, 1 a pause sign
 * while running, 2 a play sign while paused, 3 a check mark when done, 4 an exclamation mark on failure.
 */
public class DownloadControlView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int state;
    /** 1: the icon sits in a ring. */
    private final int style;

    public DownloadControlView(Context context) {
        this(context, Color.parseColor("#00C882"));
    }

    public DownloadControlView(Context context, int color) {
        this(context, color, 0);
    }

    public DownloadControlView(Context context, int color, int style) {
        super(context);
        this.style = style;
        paint.setColor(color);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getColor() {
        return paint.getColor();
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void switchState(int state) {
        this.state = state;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), s = Math.min(w, h);
        paint.setStrokeWidth(Math.max(1f, s / 8));
        paint.setStyle(Paint.Style.STROKE);
        if (style == 1) {
            canvas.drawCircle(w / 2, h / 2, s / 2 - paint.getStrokeWidth(), paint);
            canvas.scale(0.6f, 0.6f, w / 2, h / 2);
        }
        path.reset();
        switch (state) {
            case 1:
                canvas.drawLine(w * 0.35f, h * 0.2f, w * 0.35f, h * 0.8f, paint);
                canvas.drawLine(w * 0.65f, h * 0.2f, w * 0.65f, h * 0.8f, paint);
                return;
            case 2:
                path.moveTo(w * 0.3f, h * 0.15f);
                path.lineTo(w * 0.85f, h * 0.5f);
                path.lineTo(w * 0.3f, h * 0.85f);
                path.close();
                paint.setStyle(Paint.Style.FILL);
                break;
            case 3:
                path.moveTo(w * 0.15f, h * 0.5f);
                path.lineTo(w * 0.4f, h * 0.75f);
                path.lineTo(w * 0.85f, h * 0.25f);
                break;
            case 4:
                canvas.drawLine(w / 2, h * 0.1f, w / 2, h * 0.6f, paint);
                canvas.drawPoint(w / 2, h * 0.85f, paint);
                return;
            default:
                path.moveTo(w / 2, h * 0.1f);
                path.lineTo(w / 2, h * 0.75f);
                path.moveTo(w * 0.2f, h * 0.5f);
                path.lineTo(w / 2, h * 0.8f);
                path.lineTo(w * 0.8f, h * 0.5f);
                break;
        }
        canvas.drawPath(path, paint);
    }
}
