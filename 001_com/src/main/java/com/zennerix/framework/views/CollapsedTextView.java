package com.zennerix.framework.views;

import android.content.Context;
import android.util.AttributeSet;

/** An ExpandableTextView that starts shrunk. */
public class CollapsedTextView extends ExpandableTextView {
    public CollapsedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowText(CharSequence text) {
        updateForRecyclerView(text, 0, 0);
    }
}
