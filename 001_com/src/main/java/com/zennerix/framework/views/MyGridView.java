package com.zennerix.framework.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** A GridView that shows all its cells (for use inside a scrolling parent). */
public class MyGridView extends GridView {
    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
