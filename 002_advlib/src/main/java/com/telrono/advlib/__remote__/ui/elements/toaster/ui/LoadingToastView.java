/*
 * Builds a toast-style vertical panel that shows a white ring-and-tick icon above a fixed download
 * message, on a semi-transparent black rounded background. Every constructor calls buildLayout,
 * which adds the icon and then the text, so the icon sits on top. LoadingIconView ignores the size
 * offered by its parent and draws its ring and tick with two preset paints.
 */
package com.telrono.advlib.__remote__.ui.elements.toaster.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.telrono.advlib.__remote__.core.proto.util.DensityUtils;

public class LoadingToastView extends LinearLayout {

    public LoadingToastView(Context context) {
        super(context);
        buildLayout();
    }

    public LoadingToastView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        buildLayout();
    }

    public LoadingToastView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buildLayout();
    }

    /**
     * Called once from each constructor, so each instance gets exactly two children, added in this
     * order.
     */
    private void buildLayout(){
        this.setOrientation(VERTICAL);
        this.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtils.dip2px(this.getContext(), 5);
        this.addView(new LoadingIconView(getContext()), layoutParams);

        ToastTextView tv = new ToastTextView(getContext());
        // ToastTextView sets its own dark rounded background. Making it transparent here leaves
        // only the panel's background visible behind the text.
        tv.setBackgroundColor(Color.TRANSPARENT);
        tv.setText("正在下载中，请耐心等待");
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtils.dip2px(this.getContext(), 15);
        layoutParams.leftMargin = DensityUtils.dip2px(this.getContext(), 5);
        layoutParams.rightMargin = DensityUtils.dip2px(this.getContext(), 5);
        this.addView(tv, layoutParams);

        // setBackground exists only from API 16, so older devices get a plain colour with square
        // corners. The corner radius of 8 is in raw pixels. An alpha of 187 out of 255 gives about
        // 73% opacity.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(8);
            drawable.setColor(Color.argb(187, 0, 0, 0));
            this.setBackground(drawable);
        }
        else {
            this.setBackgroundColor(Color.argb(187, 0, 0, 0));
        }
    }

    // Draws a ring with a tick mark inside
    static class LoadingIconView extends View {

        private final int mColor;
        /**
         * Field initialisers run after super(context), so getContext already returns the context
         * here.
         */
        private final int size = DensityUtils.dip2px(this.getContext(), 56);

        private Paint mTickPaint = null;
        private Paint mRingPaint = null;

        public LoadingIconView(Context context) {
            super(context);

            mColor = Color.WHITE;

            mTickPaint = new Paint();
            mTickPaint.setColor(Color.WHITE);
            // Both stroke widths are raw pixels, not converted from dip, so they look thinner on
            // denser screens.
            mTickPaint.setStrokeWidth(16);
            mTickPaint.setAntiAlias(true);
            mTickPaint.setStrokeCap(Paint.Cap.ROUND);

            mRingPaint = new Paint();
            mRingPaint.setColor(Color.WHITE);
            mRingPaint.setStrokeWidth(12);
            mRingPaint.setAntiAlias(true);
            mRingPaint.setStyle(Paint.Style.STROKE);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The measure specs are ignored, so the view is always 6dp wider than it is tall,
            // whatever its parent allows. The extra width gives room for the end of the tick.
            this.setMeasuredDimension(size + DensityUtils.dip2px(this.getContext(), 6), size);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            int margin = DensityUtils.dip2px(this.getContext(), 6);
            int contentSize = size - margin;

            // At density 1: size 56, margin 6, contentSize 50. The ring is centred at (28, 28)
            // with radius 25, leaving a 3px inset.
            canvas.drawCircle(margin / 2 + contentSize / 2, margin / 2 + contentSize / 2, contentSize / 2, mRingPaint);

            // At density 1 the tick runs from (12, 25) down to (28, 44), then up to (56, 6). The
            // last x of 56 falls inside the 62px measured width.
            canvas.drawLine(margin * 2, contentSize / 2, (contentSize + margin) / 2, contentSize - margin, mTickPaint);
            canvas.drawLine((contentSize + margin) / 2, contentSize - margin, contentSize + margin, margin, mTickPaint);
        }
    }
}
