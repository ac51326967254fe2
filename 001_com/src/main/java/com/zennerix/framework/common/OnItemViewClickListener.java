/*
 * Filters out repeated list-item clicks: onItemClick passes a click on to onItemViewClick only if
 * at least 500 ms have passed since the last click that was passed on, tracked per listener
 * instance.
 */
package com.zennerix.framework.common;

import android.view.View;
import android.widget.AdapterView;

public abstract class OnItemViewClickListener implements AdapterView.OnItemClickListener {

    /**
     * Time of the last forwarded click; starting at 0 lets the first click through.
     */
    private long lastClickTime = 0;

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: clicks at 1000 and 1300 ms, the second is dropped because 300 < 500; a dropped
        // click does not restart the window.
        if (currentTimeMillis - lastClickTime >= 500) {
            lastClickTime = currentTimeMillis;
            onItemViewClick(adapterView, view, i, l);
        }
    }

    public abstract void onItemViewClick(AdapterView<?> adapterView, View view, int i, long l);
}
