/*
 * Fills the bar with the background color, prints the state text in the text color (with the
 * percentage added while Running), and draws a small line icon for the state to the left of the
 * text. It replaces the base paint setup and state rules: the bar starts full, and
 * setProgressAndState fills it for Pending, Finished and Installed. buildIconPath turns the
 * current state into a path sized from the text height, or null for states without an icon, and
 * then the text is centered alone.
 */
package com.telrono.advlib.__remote__.ui.elements;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.UnitConverter;

/**
 * ring icon progress view implement
 */
public class RingIconProgressView extends BaseProgressView {

    public RingIconProgressView(Context context) {
        super(context);
        // Set after the base constructor, so the bar is full before any state arrives.
        progress = 100;
    }

    protected Paint ringPaint;

    @Override
    protected void initPaints() {
        // super.initPaints is not called here, so the border takes the background color instead of
        // the text color.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(style.getStrokeWidth());
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(style.getBgColor());
        textPaint.setTextSize(style.getTextSize());
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setColor(style.getTextColor());
        // The base constructor calls this before any subclass field is assigned, so ringPaint is
        // still null at that point.
        if (ringPaint == null) {
            ringPaint = new Paint();
        }
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setStrokeJoin(Paint.Join.ROUND);
        ringPaint.setStrokeWidth(UnitConverter.parseDimension(getContext(), "1.5dp"));
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(style.getTextColor());
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void drawLabel(Canvas canvas) {
        int height = canvas.getHeight();
        int width = canvas.getWidth();
        CharSequence text = indicatorTexts.get(state);
        if (text == null) {
            text = "";
        }
        if (state == ProgressIndicatorState.Running) {
            // Appends the integer percent: a label X at 37.9 becomes "X 37%".
            text = text + " " + (int) progress + "%";
        }
        // One paint serves both the bar and the text, so its color is switched before each use.
        textPaint.setColor(style.getBgColor());
        canvas.saveLayer(new RectF(0, 0, width, height), textPaint, Canvas.ALL_SAVE_FLAG);
        Rect textBounds = new Rect();
        canvas.drawRect(0, 0, width * (progress / 100), height, textPaint);
        textPaint.setColor(style.getTextColor());
        textPaint.getTextBounds(text.toString(), 0, text.length(), textBounds);
        if (style.isForceBold()) {
            textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        // The icon's side is three quarters of the text height in integer math, so 20 px of text
        // gives 15. Icon, a half-icon gap and text are centered as a group: width 200 and text
        // right 80 give ix = (200 - 80 - 22.5) / 2 = 48.75, and the text starts at 71.25.
        float iconSize = (textBounds.height() * 3) / 4;
        float ix = (getWidth() - textBounds.right - iconSize * 3 / 2) / 2;
        Path iconPath = buildIconPath(ix, (getHeight() - iconSize) / 2F + 1, iconSize, iconSize);
        if (iconPath != null) {
            canvas.drawPath(iconPath, ringPaint);
            canvas.drawText(text, 0, text.length(), (iconSize * 3 / 2 + (getWidth() - textBounds.right)) / 2, (getHeight() - textBounds.height()) / 2 + textBounds.height() - 3, textPaint);
        } else {
            // This state has no icon, so the text is centered alone, as in the base class.
            canvas.drawText(text, 0, text.length(), (getWidth() - textBounds.right) / 2, (getHeight() - textBounds.height()) / 2 + textBounds.height() - 3, textPaint);
        }
        canvas.restore();
    }

    @Override
    public void setProgressAndState(ProgressIndicatorState state, final float progress) {
        this.state = state;
        // Unlike the base class, Pending also forces 100 and Error does not call onError. Pause
        // and Error keep the last value.
        switch (state) {
            case Pause:
                break;
            case Installed:
            case Finished:
            case Pending:
                this.progress = 100;
                break;
            case Error:
                break;
            default:
                this.progress = progress;
        }
        // invalidate requires the UI thread; callers on other threads use the inherited async
        // methods.
        invalidate();
    }

    public Path buildIconPath(float padding, float top, float w, float h) {
        Path path = null;
        switch (state) {
            // Draws a downward arrow: a shaft from the top to 7/8 height, two barbs going back up
            // 3/8 height and out 5/12 width, and a base line along the bottom. Pause and Error
            // reuse this shape.
            case Pending: {
                path = new Path();
                path.moveTo(padding + w / 2, top);
                path.lineTo(padding + w / 2, top + h * 7 / 8);
                path.rLineTo(-w * 5 / 12, -h * 3 / 8);
                path.moveTo(padding + w / 2, top + h * 7 / 8);
                path.rLineTo(w * 5 / 12, -h * 3 / 8);
                path.moveTo(padding, top + h);
                path.rLineTo(w, 0);
            }
            break;
            // Draws a short top edge 3/5 wide above a box from 1/4 height to the bottom, with a
            // bar 1/5 wide centered at 5/8 height.
            case Finished: {
                path = new Path();
                path.moveTo(padding, top);
                path.rLineTo(w * 3 / 5, 0);
                path.moveTo(padding, top + h / 4);
                path.rLineTo(w, 0);
                path.lineTo(padding + w, top + h);
                path.rLineTo(-w, 0);
                path.lineTo(padding, top + h / 4);
                path.moveTo(padding + w * 2 / 5, top + h * 5 / 8);
                path.rLineTo(w / 5, 0);
            }
            break;
            case Installed: {
                // Draws an open frame from 3/8 height up the left side, across the top, down the
                // right side and back 3/8 of the height, plus a right-pointing arrow at 3/4 height
                // with its tip at half width.
                path = new Path();
                path.moveTo(padding, top + h * 3 / 8);
                path.lineTo(padding, top);
                path.rLineTo(w, 0);
                path.rLineTo(0, h);
                path.rLineTo(-h * 3 / 8, 0);

                path.moveTo(padding, top + h * 3 / 4);
                path.lineTo(padding + w / 2, top + h * 3 / 4);
                path.rLineTo(-w / 4, -h / 4);

                path.moveTo(padding + w / 2, top + h * 3 / 4);
                path.rLineTo(-w / 4, h / 4);
            }
            break;
            case Pause:
            case Error:
                path = new Path();
                path.moveTo(padding + w / 2, top);
                path.lineTo(padding + w / 2, top + h * 7 / 8);
                path.rLineTo(-w * 5 / 12, -h * 3 / 8);
                path.moveTo(padding + w / 2, top + h * 7 / 8);
                path.rLineTo(w * 5 / 12, -h * 3 / 8);
                path.moveTo(padding, top + h);
                path.rLineTo(w, 0);
                break;
            default:
                // Running and any other state get no icon and return null.
                break;
        }
        return path;
    }
}
