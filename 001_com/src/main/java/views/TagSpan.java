package views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

/** A label drawn as a rounded tag: filled with bgColor, or outlined in borderColor when isSolid. */
public class TagSpan extends ReplacementSpan {
    private final int bgColor, textColor, borderColor, textSize, radius, padH, padV, marginRight;
    private final boolean isSolid;

    public TagSpan(TextView textView, int bgColor, int textColor, int borderColor, int textSize, int radius, int padH, int padV, int marginRight, boolean isSolid) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.borderColor = borderColor;
        this.textSize = textSize > 0 ? textSize : (int) textView.getTextSize();
        this.radius = radius;
        this.padH = padH;
        this.padV = padV;
        this.marginRight = marginRight;
        this.isSolid = isSolid;
    }

    private Paint tagPaint(Paint paint) {
        Paint p = new Paint(paint);
        p.setTextSize(textSize);
        return p;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(tagPaint(paint).measureText(text, start, end)) + 2 * padH + marginRight;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Paint p = tagPaint(paint);
        Paint.FontMetrics fm = p.getFontMetrics();
        float width = p.measureText(text, start, end) + 2 * padH;
        float textHeight = fm.descent - fm.ascent;
        float centerY = (top + bottom) / 2f;
        RectF rect = new RectF(x, centerY - textHeight / 2 - padV, x + width, centerY + textHeight / 2 + padV);
        p.setAntiAlias(true);
        p.setStyle(isSolid ? Paint.Style.STROKE : Paint.Style.FILL);
        p.setColor(isSolid ? borderColor : bgColor);
        canvas.drawRoundRect(rect, radius, radius, p);
        p.setStyle(Paint.Style.FILL);
        p.setColor(textColor);
        canvas.drawText(text, start, end, x + padH, centerY - (fm.ascent + fm.descent) / 2, p);
    }
}
