package com.telrono.advlib.__remote__.ui.incite.style;

import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;

/** Gives a view a rounded background and a coloured shadow (its elevation's shadow, in the shadow's colour). */
public class ViewStyler {

    public static void applyShadowWithBackground(View view, int backgroundColor, int radius, int shadowColor, int shadowRadius) {
        setShadowBackground(view, backgroundColor, radius, shadowColor, shadowRadius, 0, 0);
    }

    /** The shadow follows the view's own background; an elevation's shadow has no offset, so dx and dy are not drawn. */
    public static void setShadowBackground(View view, int backgroundColor, int radius, int shadowColor, int shadowRadius, int dx, int dy) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(radius);
        view.setBackground(background);
        applyShadow(view, radius, shadowColor, shadowRadius);
    }

    public static void applyShadow(View view, int radius, int shadowColor, int shadowRadius) {
        view.setElevation(shadowRadius);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view.setOutlineAmbientShadowColor(shadowColor);
            view.setOutlineSpotShadowColor(shadowColor);
        }
    }
}
