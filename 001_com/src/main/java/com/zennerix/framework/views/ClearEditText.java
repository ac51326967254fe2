package com.zennerix.framework.views;

import android.content.Context;
import android.util.AttributeSet;

/** The same field as ClearableEditTextGrayIcon, under the name some layouts use. */
public class ClearEditText extends ClearableEditTextGrayIcon {
    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
