package com.telrono.advlib.__remote__.ui.elements;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Covers the landing page while it loads: a spinner and the word for it. */
public class LoadingView extends LinearLayout {
    public LoadingView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中…");
        text.setTextColor(Color.GRAY);
        addView(text);
    }
}
