/*
 * Draws the reward countdown as one round badge: a translucent filled circle with a light ring,
 * with the seconds left centred inside while counting and a white cross once the count ends or
 * finished is set. It reuses the base class's sizes, countdown and exit dialog, but replaces
 * canClose, onClick and handleClose with rules built on skipOffset.
 */
package com.telrono.advlib.__remote__.ui.incite.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.util.DensityUtils;

public class CircleRewardCountdownView extends RewardCountdownView {
    protected Paint whitePaint;

    public CircleRewardCountdownView(Context context, AdsObject ad, int totalDuration) {
        super(context, ad, totalDuration);
    }

    /**
     * This runs from the base constructor, so whitePaint exists before the first draw; its 1.5 dp
     * stroke width sets the thickness of the cross lines.
     */
    @Override
    protected void initPaints(Context context) {
        super.initPaints(context);
        whitePaint = new Paint();
        whitePaint.setAntiAlias(true);
        whitePaint.setColor(Color.parseColor("#FFFFFF"));
        whitePaint.setTextSize(DensityUtils.dp2px(context, 13));
        whitePaint.setStyle(Paint.Style.FILL);
        whitePaint.setTextAlign(Paint.Align.LEFT);
        whitePaint.setStrokeWidth(DensityUtils.dp2px(context, 1.5f));
    }

    /**
     * This ignores backgroundStyle and never calls buildLabel. Both circles use a radius of half
     * the height less one stroke, and the digit centring adds textX, which this class never
     * assigns.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        circlePaint.setStrokeWidth(strokeWidth);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(Color.parseColor("#80000000"));
        canvas.drawCircle(buttonHeight / 2, buttonHeight / 2, buttonHeight / 2 - strokeWidth, circlePaint);

        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(Color.parseColor("#DDFFFFFF"));
        canvas.drawCircle(buttonHeight / 2, buttonHeight / 2, buttonHeight / 2 - strokeWidth, circlePaint);

        if (countdown > 0 && !finished) {
            textWidth = whitePaint.measureText(countdown + "");
            canvas.drawText(countdown + "", textX + (buttonHeight - textWidth) / 2, textBaseline, whitePaint);
        } else {
            drawCross(buttonHeight / 2, buttonHeight / 2, crossRadius, canvas);
        }
    }

    /**
     * This draws the same four half-diagonals as the base cross but with whitePaint, so
     * circlePaint's colour is left unchanged.
     */
    @Override
    public void drawCross(int x, int y, int radius, Canvas canvas) {
        canvas.save();
        canvas.translate(x, y);
        canvas.drawLine(0, 0, radius, radius, whitePaint);
        canvas.drawLine(0, 0, radius, -radius, whitePaint);
        canvas.drawLine(0, 0, -radius, -radius, whitePaint);
        canvas.drawLine(0, 0, -radius, radius, whitePaint);
        canvas.restore();
    }

    /**
     * While time remains and canClose() is true, a tap does nothing.
     */
    @Override
    public void onClick(View view) {
        if (countdown <= 0 || finished || !canClose()) {
            // While time remains the dialog opens when skipOffset is set; a countdown of 0 or
            // below finishes directly.
            if (skipOffset > 0 && countdown > 0) {
                showExitDialog();
            } else {
                Context context = view.getContext();
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        }
    }

    /**
     * Unlike the base version, this never opens the dialog; with time left and finished false, it
     * does nothing.
     */
    @Override
    public void handleClose(Activity activity) {
        if ((countdown <= 0 || finished) && activity != null) {
            activity.finish();
        }
    }

    /**
     * With totalDuration 30 and skipOffset 5, a countdown of 25 gives true and 24 gives false.
     */
    @Override
    protected boolean canClose() {
        return skipOffset == 0 || totalDuration - skipOffset <= countdown;
    }
}
