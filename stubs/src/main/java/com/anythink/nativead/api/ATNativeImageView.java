// Stand-in for the AnyThink (TopOn) image view used in native ad layouts.
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ATNativeImageView extends ImageView {
    public ATNativeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
