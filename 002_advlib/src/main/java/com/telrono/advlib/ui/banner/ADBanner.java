package com.telrono.advlib.ui.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The container a banner ad is rendered into. */
public class ADBanner extends FrameLayout {
    public ADBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
