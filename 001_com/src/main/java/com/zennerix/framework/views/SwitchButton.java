package com.zennerix.framework.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zennerix.framework.utils.DensityUtil;

/** An on/off switch: a tap flips it and tells the SlideListener. */
public class SwitchButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean open;
    private SlideListener slideListener;

    public interface SlideListener {
        void openState(boolean checkState, View view);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            changeOpenState(!open);
            if (slideListener != null) slideListener.openState(open, this);
        });
    }

    public void setSlideListener(SlideListener listener) {
        slideListener = listener;
    }

    /** Sets the state without telling the listener. */
    public void changeOpenState(boolean open) {
        this.open = open;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(DensityUtil.dp2px(getContext(), 48f), widthMeasureSpec),
                resolveSize(DensityUtil.dp2px(getContext(), 28f), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), w = getWidth(), r = h / 2;
        paint.setColor(open ? Color.parseColor("#FF5A28") : Color.parseColor("#DDDDDD"));
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(open ? w - r : r, r, r - 3, paint);
    }
}
