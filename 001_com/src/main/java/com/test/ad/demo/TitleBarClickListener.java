package com.test.ad.demo;

import android.view.View;

/**
 * Click listener
 *
 */

public interface TitleBarClickListener {
    /**
     * Back button click
     * @param backView
     */
    void onBackClick(View backView);
}
