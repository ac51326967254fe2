package com.telrono.advlib.__remote__.ui.elements;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;

/**
 * A text button on a rounded rectangle: filled, outlined or both. An outlined button (style STROKE) is filled once
 * selected, and tells its select listener.
 */
public class RoundRectButton extends ExTextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /** Corner radius as a part of the height: 0.5 gives round ends. */
    private float radius;
    private int fillColor;
    private int strokenColor;
    private int strokenWidth;
    private Paint.Style style = Paint.Style.FILL;
    private float tagScale = 1f;
    private OnSelectListener onSelectListener;

    public interface OnSelectListener {
        void selected(boolean isSelected);
    }

    public RoundRectButton(Context context) {
        super(context);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    public void setSelected(boolean selected) {
        boolean changed = selected != isSelected();
        super.setSelected(selected);
        invalidate();
        if (changed && onSelectListener != null) {
            onSelectListener.selected(selected);
        }
    }

    /** 1: a tag, one line of text. */
    public void setTagMode(int tagMode) {
        setSingleLine(tagMode == 1);
    }

    /** Scales the text of a tag. */
    public void setTagScale(float scale) {
        setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getTextSize() / tagScale * scale);
        tagScale = scale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = strokenWidth / 2f;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        float r = getHeight() * radius;
        if (fillColor != 0 && (style != Paint.Style.STROKE || isSelected())) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor);
            canvas.drawRoundRect(rect, r, r, paint);
        }
        if (strokenWidth > 0 || style == Paint.Style.STROKE) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(Math.max(strokenWidth, 1));
            paint.setColor(strokenColor != 0 ? strokenColor : getCurrentTextColor());
            canvas.drawRoundRect(rect, r, r, paint);
        }
        super.onDraw(canvas);
    }

    public static class Builder {
        private final RoundRectButton button;

        public Builder(Context context) {
            button = new RoundRectButton(context);
        }

        /** The ad the button labels: its source mark is the text until another is set. */
        public Builder adObject(AdsObject adsObject) {
            if (adsObject != null && adsObject.native_material != null && !TextUtils.isEmpty(adsObject.getSourceMark())) {
                button.setText(adsObject.getSourceMark());
            }
            return this;
        }

        public Builder text(String text) {
            button.setText(text);
            return this;
        }

        public Builder textColor(int color) {
            button.setTextColor(color);
            return this;
        }

        /** In sp. */
        public Builder textSize(float size) {
            button.setTextSize(size);
            return this;
        }

        public Builder radius(float radius) {
            button.radius = radius;
            return this;
        }

        public Builder fillColor(int color) {
            button.fillColor = color;
            return this;
        }

        public Builder strokenColor(int color) {
            button.strokenColor = color;
            return this;
        }

        /** The outline's colour, as strokenColor. */
        public Builder boardColor(int color) {
            return strokenColor(color);
        }

        /** In pixels. */
        public Builder strokenWidth(int width) {
            button.strokenWidth = width;
            return this;
        }

        public Builder style(Paint.Style style) {
            button.style = style;
            return this;
        }

        public Builder padding(int left, int top, int right, int bottom) {
            button.setPadding(left, top, right, bottom);
            return this;
        }

        public RoundRectButton build() {
            return button;
        }
    }
}
