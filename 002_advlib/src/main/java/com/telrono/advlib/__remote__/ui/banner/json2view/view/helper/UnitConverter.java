package com.telrono.advlib.__remote__.ui.banner.json2view.view.helper;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;

import java.util.Random;

/**
 * Turns style sizes such as "12dp", "14sp", "3px" (a bare number counts as dp; "match_parent" and "wrap_content" their
 * layout values) into pixels, and reads a style's flags, numbers and view ids.
 */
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
        if ("match_parent".equals(value) || "fill_parent".equals(value)) return ViewGroup.LayoutParams.MATCH_PARENT;
        if ("wrap_content".equals(value)) return ViewGroup.LayoutParams.WRAP_CONTENT;
        try {
            return (int) parseDimension(context, value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static float dpToPixel(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float dpToPx(Context context, float dp) {
        return dpToPixel(context, dp);
    }

    public static float toPx(Context context, float dp) {
        return dpToPixel(context, dp);
    }

    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static float dipToPixel(Context context, float dip) {
        return dpToPixel(context, dip);
    }

    /** "true" in any case. */
    public static boolean isTrue(String value) {
        return "true".equalsIgnoreCase(value == null ? null : value.trim());
    }

    public static boolean parseBoolean(String value) {
        return isTrue(value);
    }

    public static boolean toBoolean(String value) {
        return isTrue(value);
    }

    /** The number at the start of a size such as "6dp", 0 when there is none. */
    public static float toFloat(String value) {
        try {
            return TextUtils.isEmpty(value) ? 0 : Float.parseFloat(value.trim().replaceAll("[a-zA-Z]+$", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A random number from min up to, not including, max. */
    public static int randomInt(int min, int max) {
        return min + new Random().nextInt(Math.max(1, max - min));
    }

    /** The view id of a style's "@+id/name" reference, 0 for none. */
    public static int resolveId(String value) {
        if (TextUtils.isEmpty(value)) return 0;
        return IdConfig.getInstance().idOf(value.replace("@+id/", "").replace("@id/", ""));
    }

    /** A size that the style names by its config key: the video picture's height follows its content. */
    public static String resolveConfigValue(String key) {
        return "QuKanStyleConfig.Size.VIDEO_IMAGE_HEIGHT".equals(key) ? "wrap_content" : key;
    }
}
