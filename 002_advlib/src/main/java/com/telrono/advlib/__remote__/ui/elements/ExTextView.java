package com.telrono.advlib.__remote__.ui.elements;

import android.content.Context;
import android.widget.TextView;

/** The library's text view. */
public class ExTextView extends TextView {
    public ExTextView(Context context) {
        super(context);
    }
}
