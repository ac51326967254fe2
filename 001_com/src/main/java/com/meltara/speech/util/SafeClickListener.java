package com.meltara.speech.util;

import android.view.View;

/** A click listener that ignores a second tap within half a second. */
public abstract class SafeClickListener implements View.OnClickListener {
    private long lastClick;

    public abstract void onSafeClick(View v);

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClick < 500) return;
        lastClick = now;
        onSafeClick(v);
    }
}
