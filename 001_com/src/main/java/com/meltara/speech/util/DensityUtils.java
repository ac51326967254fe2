package com.meltara.speech.util;

import android.content.res.Resources;

/** dp to pixels on this screen. */
public class DensityUtils {
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
