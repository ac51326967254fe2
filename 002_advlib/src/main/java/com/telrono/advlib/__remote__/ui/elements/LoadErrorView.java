package com.telrono.advlib.__remote__.ui.elements;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Shown when the landing page fails to load: the page may be loaded again, or the fallback page instead. */
public class LoadErrorView extends LinearLayout {
    private final Button reload;
    private final Button fallback;

    public LoadErrorView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        TextView text = new TextView(context);
        text.setText("页面加载失败");
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.DKGRAY);
        addView(text);
        reload = new Button(context);
        reload.setText("重新加载");
        addView(reload);
        fallback = new Button(context);
        fallback.setText("打开备用页");
        addView(fallback);
    }

    public void setOnReloadClickListener(OnClickListener listener) {
        reload.setOnClickListener(listener);
    }

    public void setOnFallbackClickListener(OnClickListener listener) {
        fallback.setOnClickListener(listener);
    }
}
