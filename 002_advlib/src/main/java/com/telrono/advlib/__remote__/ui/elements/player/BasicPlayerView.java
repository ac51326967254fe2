package com.telrono.advlib.__remote__.ui.elements.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.telrono.advlib.__remote__.core.proto.util.DayChecker;
import com.telrono.advlib.__remote__.core.proto.util.DensityUtils;

/** The play icon over a video's preview: a white triangle on a dark disc, with the duration under it when set. */
public class BasicPlayerView extends View implements DurationAware {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected boolean drawDisc = true;
    protected int maxRadius = DensityUtils.dp2px(getContext(), 31);
    private int duration;

    public BasicPlayerView(Context context) {
        super(context);
    }

    @Override
    public void setDuration(int duration) {
        this.duration = duration;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(maxRadius, Math.min(cx, cy));
        if (drawDisc) {
            paint.setColor(0x99000000);
            canvas.drawCircle(cx, cy, r, paint);
        }
        paint.setColor(Color.WHITE);
        Path triangle = new Path();
        triangle.moveTo(cx - r / 3, cy - r / 2);
        triangle.lineTo(cx + r / 2, cy);
        triangle.lineTo(cx - r / 3, cy + r / 2);
        triangle.close();
        canvas.drawPath(triangle, paint);
        if (duration > 0) {
            paint.setTextSize(r / 2);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(DayChecker.formatMinutes(duration), cx, getHeight() - paint.descent(), paint);
        }
    }
}
