/*
 * Styles a text view as a toast label: white 16sp text, padding of 5dp vertically and 10dp
 * horizontally, and a semi-transparent black background with rounded corners on API 16+. On API
 * 21+ it also gets an elevation. Each constructor applies the style after the parent has been set
 * up.
 */
package com.telrono.advlib.__remote__.ui.elements.toaster.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.telrono.advlib.__remote__.core.proto.util.DensityUtils;

public class ToastTextView extends AppCompatTextView {
    public ToastTextView(Context context) {
        super(context);
        applyStyle();
    }

    public ToastTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyStyle();
    }

    public ToastTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyle();
    }

    /**
     * Runs after the parent constructor, so it overrides any text size, colour, padding or
     * background given in XML attributes.
     */
    private void applyStyle(){
        this.setTextSize(16);
        int p = DensityUtils.dip2px(this.getContext(), 5);
        // Example at density 2: p is 10, giving 20px left and right padding and 10px top and
        // bottom.
        this.setPadding(p * 2, p, p * 2, p);
        this.setTextColor(Color.WHITE);

        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(8);
            drawable.setColor(Color.argb(187, 0, 0, 0));
            this.setBackground(drawable);
        }
        else {
            this.setBackgroundColor(Color.argb(187, 0, 0, 0));
        }

        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // setElevation is only available from API 21. The value is in pixels.
            this.setElevation(5);
        }
    }
}
