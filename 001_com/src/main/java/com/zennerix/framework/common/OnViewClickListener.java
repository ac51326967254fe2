/*
 * Filters out repeated view clicks in the same way, forwarding to onViewClick at most once per 500
 * ms per listener instance.
 */
package com.zennerix.framework.common;

import android.view.View;

public abstract class OnViewClickListener implements View.OnClickListener {

    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        // Taps every 200 ms starting at 0: 0 passes, 200 and 400 are dropped, 600 passes.
        if (currentTimeMillis - lastClickTime >= 500) {
            lastClickTime = currentTimeMillis;
            onViewClick(v);
        }
    }

    public abstract void onViewClick(View v);
}
