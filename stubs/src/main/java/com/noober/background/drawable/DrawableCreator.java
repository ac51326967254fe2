// Stand-in for BackgroundLibrary (com.noober.background.drawable.DrawableCreator): builds a shape drawable from a
// shape, a fill colour and a corner radius.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {
    public enum Shape { Rectangle, Oval }

    public static class Builder {
        private final GradientDrawable drawable = new GradientDrawable();

        public Builder setShape(Shape shape) {
            drawable.setShape(shape == Shape.Oval ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
            return this;
        }

        public Builder setSolidColor(int color) {
            drawable.setColor(color);
            return this;
        }

        /** Corner radius in px. */
        public Builder setCornersRadius(int radius) {
            drawable.setCornerRadius(radius);
            return this;
        }

        public Drawable build() {
            return drawable;
        }
    }
}
