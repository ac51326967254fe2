/*
 * Builds a GradientDrawable from string settings. Builder collects four raw strings through
 * chained setters and parses nothing until buildGradientDrawable runs. That method parses the type
 * first, then the colors, then the orientation, and reads the radius only for a radial gradient.
 * It returns null instead of throwing when the type is missing or unknown or the color list cannot
 * be used. The Context is used only to turn the radius string into pixels through UnitConverter.
 */
package com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.UnitConverter;

public class Gradient {
    /**
     * Each call returns a fresh Builder tied to the given context; no settings are shared between
     * builders.
     */
    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /**
     * Setters may be called in any order or repeated, and the last value wins; any field left
     * unset stays null and is handled by the matching parse method.
     */
    public static class Builder {
        private Context context;
        private String gradientRadius;
        /**
         * Color entries separated by dashes, for example "#FF0000-#0000FF", which gives two color
         * ints.
         */
        private String colors;
        private String gradientType;
        private String orientation;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder gradientType(String gradientType) {
            this.gradientType = gradientType;
            return this;
        }

        public Builder orientation(String orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder gradientRadius(String gradientRadius) {
            this.gradientRadius = gradientRadius;
            return this;
        }

        public Builder colors(String colors) {
            this.colors = colors;
            return this;
        }

        /**
         * Checking the type first means the colors are never parsed when the type is invalid;
         * either failure ends the build with null.
         */
        public GradientDrawable buildGradientDrawable() {
            GradientDrawable gradientDrawable = null;
            int gradientType = parseGradientType(this.gradientType);
            if (gradientType == -1000) {
                return null;
            }

            // Null when the string is empty, has no dash, or any entry fails Color.parseColor; one
            // bad entry drops every color.
            int[] colors = parseColors(this.colors);
            if (colors == null) {
                return null;
            }

            // Null when the orientation is missing or not one of the eight names below; it then
            // falls back to TOP_BOTTOM, the platform default.
            GradientDrawable.Orientation orientation = parseOrientation(this.orientation);
            if (orientation == null) {
                orientation = GradientDrawable.Orientation.TOP_BOTTOM;
            }

            gradientDrawable = new GradientDrawable(orientation, colors);
            gradientDrawable.setGradientType(gradientType);
            // A radius is set only for radial gradients; a non-positive value keeps the drawable's
            // default radius, and so does the -1000 returned for an empty string.
            if (gradientType == GradientDrawable.RADIAL_GRADIENT) {
                float gradientRadius = parseGradientRadius(this.gradientRadius);
                if (gradientRadius > 0) {
                    gradientDrawable.setGradientRadius(gradientRadius);
                }
            }

            return gradientDrawable;
        }

        /**
         * Returns -1000 when the string is empty so that the caller's positive check skips
         * setGradientRadius.
         */
        private float parseGradientRadius(String gradientRadius) {
            if (TextUtils.isEmpty(gradientRadius)) {
                return -1000;
            }
            return UnitConverter.toPixels(context, gradientRadius);
        }

        private int[] parseColors(String colors) {
            int[] result = null;
            // Because a dash is required, a single color such as "#FF0000" yields null, and then
            // no drawable is built at all. A doubled dash such as "#F00--#0F0" splits into an
            // empty entry, which fails to parse and voids the list.
            if (!TextUtils.isEmpty(colors) && colors.contains("-")) {
                try {
                    String[] array = colors.split("-");
                    result = new int[array.length];
                    for (int i = 0; i < array.length; i++) {
                        result[i] = Color.parseColor(array[i]);
                    }
                } catch (Exception e) {
                    // any unparsable color invalidates the whole list
                    result = null;
                }
            }

            return result;
        }

        /**
         * Matches exactly and case-sensitively against the eight constant names; "top_bottom" or
         * any other text returns null.
         */
        private GradientDrawable.Orientation parseOrientation(String orientation) {
            GradientDrawable.Orientation o = null;

            if (TextUtils.isEmpty(orientation)) {
                return o;
            }

            if (orientation.equals("TOP_BOTTOM")) {
                o = GradientDrawable.Orientation.TOP_BOTTOM;
            } else if (orientation.equals("TR_BL")) {
                o = GradientDrawable.Orientation.TR_BL;
            } else if (orientation.equals("RIGHT_LEFT")) {
                o = GradientDrawable.Orientation.RIGHT_LEFT;
            } else if (orientation.equals("BR_TL")) {
                o = GradientDrawable.Orientation.BR_TL;
            } else if (orientation.equals("BOTTOM_TOP")) {
                o = GradientDrawable.Orientation.BOTTOM_TOP;
            } else if (orientation.equals("BL_TR")) {
                o = GradientDrawable.Orientation.BL_TR;
            } else if (orientation.equals("LEFT_RIGHT")) {
                o = GradientDrawable.Orientation.LEFT_RIGHT;
            } else if (orientation.equals("TL_BR")) {
                o = GradientDrawable.Orientation.TL_BR;
            }

            return o;
        }

        // -1000 marks a missing or unknown gradient type
        private int parseGradientType(String gradientType) {
            int t = -1000;
            if (TextUtils.isEmpty(gradientType)) {
                return t;
            }

            // The match is case-sensitive, so "linear_gradient" leaves -1000 and makes
            // buildGradientDrawable return null.
            if (gradientType.equals("LINEAR_GRADIENT")) {
                t = GradientDrawable.LINEAR_GRADIENT;
            } else if (gradientType.equals("RADIAL_GRADIENT")) {
                t = GradientDrawable.RADIAL_GRADIENT;
            } else if (gradientType.equals("SWEEP_GRADIENT")) {
                t = GradientDrawable.SWEEP_GRADIENT;
            }

            return t;
        }
    }
}
