package com.telrono.advlib.__remote__.ui.banner.json2view.view.helper;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;

/** Turns style sizes such as "12dp", "14sp", "3px" (a bare number counts as dp) into pixels. */
public class UnitConverter {

    public static float parseDimension(Context context, String value) {
        if (TextUtils.isEmpty(value)) return 0;
        String v = value.trim().toLowerCase();
        int unit = TypedValue.COMPLEX_UNIT_DIP;
        if (v.endsWith("px")) {
            unit = TypedValue.COMPLEX_UNIT_PX;
        } else if (v.endsWith("sp")) {
            unit = TypedValue.COMPLEX_UNIT_SP;
        }
        v = v.replaceAll("[a-z]+$", "");
        return TypedValue.applyDimension(unit, Float.parseFloat(v), context.getResources().getDisplayMetrics());
    }

    public static int toPixels(Context context, String value) {
        return (int) parseDimension(context, value);
    }
}
