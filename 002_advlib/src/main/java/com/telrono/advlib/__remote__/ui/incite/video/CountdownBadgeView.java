/*
 * Draws a pill-shaped skip badge: a filled rounded rectangle sized to the countdown label, the
 * label text, and a close cross once the badge can be closed, with the countdown number optionally
 * redrawn in bold in a highlight color.
 */
package com.telrono.advlib.__remote__.ui.incite.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;

/**
 * 跳过按钮
 */
public class CountdownBadgeView extends CircleRewardCountdownView {
    private RectF bounds = new RectF();

    public CountdownBadgeView(Context context, AdsObject ad, int styleType) {
        super(context, ad, styleType);
    }

    @Override
    protected void initPaints(Context context) {
        super.initPaints(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(backgroundStyle == 1 ? Color.parseColor("#80000000") : Color.parseColor("#22FFFFFF"));
        String label = buildLabel(canvas, getContext());
        textWidth = textPaint.measureText(label);
        circlePaint.setStrokeWidth(strokeWidth);
        // While countdown is above 0, the badge is not finished and canClose() is true, the pill
        // is textWidth + buttonHeight wide and has no cross; otherwise it gets 5/8 of buttonHeight
        // more to fit the cross. Example: with buttonHeight 40 and textWidth 60, the width is 100
        // or 125.
        if (countdown > 0 && !finished && canClose()) {
            bounds.set(0, 0, textWidth + buttonHeight, buttonHeight);
        } else {
            bounds.set(0, 0, textWidth + buttonHeight * 13 / 8, buttonHeight);
        }
        // A corner radius of half the height makes both ends semicircular.
        canvas.drawRoundRect(bounds, buttonHeight / 2, buttonHeight / 2, circlePaint);
        if (!(countdown > 0 && !finished && canClose())) {
            drawCross((int) (textWidth + buttonHeight), buttonHeight / 2, crossRadius, canvas);
        }
        canvas.drawText(label, buttonHeight / 2, textBaseline, textPaint);

        if (highlightCountdown) {
            textPaint.setFakeBoldText(true);
            textPaint.setColor(HIGHLIGHT_COLOR);
            canvas.drawText("" + countdown, buttonHeight / 2, textBaseline, textPaint);
        }
    }


}
