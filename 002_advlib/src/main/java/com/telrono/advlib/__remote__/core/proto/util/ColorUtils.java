/*
 * Small color and drawable helpers: alpha arithmetic on packed ARGB ints, a bitmap filled with one
 * color, and a bottom-to-top two-color linear gradient that the sized variant builds on.
 */
package com.telrono.advlib.__remote__.core.proto.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class ColorUtils {
    public static final int COLOR_PRIMARY = 0xff51c10b;
    public static final int COLOR_ACCENT = 0xff1778ad;
    public static final int COLOR_SHADOW = 0xaa000000;

    /**
     * alpha is the fraction to fade by, not a new alpha: the color's own alpha is scaled by 1 -
     * alpha and truncated, so an alpha byte of 0xff with alpha 0.25 becomes 191 while RGB is kept.
     */
    public static int fadeColor(float alpha, int color) {
        int a = Color.alpha(color);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        int A = (int) (a * (1 - alpha));
        return Color.argb(A, r, g, b);
    }

    public static int withAlpha(int color, int alpha) {
        // Adds the alpha into the top byte, so color is expected to carry a zero alpha byte;
        // 0x51c10b with 0xff gives 0xff51c10b.
        return (alpha << 24) + color;
    }

    public static int opaque(int color) {
        return withAlpha(color, 0xff);
    }

    public static Bitmap createSolidBitmap(int width, int height, int color) {
        Bitmap solidBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(solidBitmap);
        canvas.drawColor(color);
        return solidBitmap;
    }

    public static Drawable gradientDrawable(int startColor, int endColor) {
        int[] colors = new int[]{startColor, endColor};
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        return gradientDrawable;
    }

    public static Drawable gradientDrawableSized(int startColor, int endColor, int h) {
        GradientDrawable drawable = (GradientDrawable) gradientDrawable(startColor, endColor);
        // Width is fixed at 20 px and height is h, so the drawable has an area to draw into
        // without being laid out.
        drawable.setBounds(0, 0, 20, h);
        return drawable;
    }

}
