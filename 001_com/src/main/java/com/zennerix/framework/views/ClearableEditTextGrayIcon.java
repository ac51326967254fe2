/*
 * An edit field that shows a clear icon as its right compound drawable only while it has focus and
 * holds text. Text and focus changes both recompute the icon's visibility. A touch that ends on
 * the icon's area empties the field, and that change hides the icon again.
 */
package com.zennerix.framework.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.zennerix.framework.R;
import com.zennerix.framework.utils.DensityUtil;

public class ClearableEditTextGrayIcon extends AppCompatEditText {

    /**
     * Indices into the array from getCompoundDrawables, which lists drawables in left, top, right,
     * bottom order.
     */
    private static final int DRAWABLE_LEFT = 0;
    private static final int DRAWABLE_TOP = 1;
    private static final int DRAWABLE_RIGHT = 2;
    private static final int DRAWABLE_BOTTOM = 3;
    private WrappedDrawable mClearDrawable;

    public ClearableEditTextGrayIcon(Context context) {
        super(context);
        init();
    }

    public ClearableEditTextGrayIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditTextGrayIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Drawable drawableRight = getResources().getDrawable(
                R.drawable.icon_clear);
        mClearDrawable = new WrappedDrawable(drawableRight);
        // Bounds are set to a 14 dp square converted to pixels.
        int px = DensityUtil.dp2px(getContext(), 14);
        mClearDrawable.setBounds(0, 0, px, px);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        setClearIconVisible(hasFocus() && text.length() > 0);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
    }

    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Only the release is checked, and the event still goes to super, so normal cursor and
        // focus handling keeps working.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // This slot is non-null only while the icon is shown, so taps on a hidden icon clear
            // nothing.
            Drawable drawableRight = getCompoundDrawables()[DRAWABLE_RIGHT];
            // The hit band is measured from the right padding inward by the icon's width: with
            // width 400, right padding 20 and icon width 28, x from 352 to 380 clears the text.
            if (drawableRight != null && event.getX() <= (getWidth() - getPaddingRight())
                    && event.getX() >= (getWidth() - getPaddingRight() - drawableRight.getBounds().width())) {
                // Emptying the text runs onTextChanged with length 0, which removes the icon.
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        // The left, top and bottom drawables are passed back unchanged, so only the right slot
        // changes.
        setCompoundDrawablesWithIntrinsicBounds(
                getCompoundDrawables()[DRAWABLE_LEFT],
                getCompoundDrawables()[DRAWABLE_TOP],
                visible ? mClearDrawable : null,
                getCompoundDrawables()[DRAWABLE_BOTTOM]);
    }
}
