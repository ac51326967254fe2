package com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.util;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/** Builds a view's background: colour or gradient, corner radii, stroke, and a pressed colour. */
public class Background {

    public static Build build() {
        return new Build();
    }

    public static class Build {
        private GradientDrawable gradient;
        private float radius;
        private float topLeftRadius;
        private float topRightRadius;
        private float bottomLeftRadius;
        private float bottomRightRadius;
        private float strokeWidth;
        private int strokeColor;
        private int color;
        private int pressedBgColor;

        public Build gradient(GradientDrawable gradient) {
            this.gradient = gradient;
            return this;
        }

        public Build radius(float radius) {
            this.radius = radius;
            return this;
        }

        public Build topLeftRadius(float radius) {
            topLeftRadius = radius;
            return this;
        }

        public Build topRightRadius(float radius) {
            topRightRadius = radius;
            return this;
        }

        public Build bottomLeftRadius(float radius) {
            bottomLeftRadius = radius;
            return this;
        }

        public Build bottomRightRadius(float radius) {
            bottomRightRadius = radius;
            return this;
        }

        public Build strokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        public Build strokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        public Build color(int color) {
            this.color = color;
            return this;
        }

        public Build pressedBgColor(int pressedBgColor) {
            this.pressedBgColor = pressedBgColor;
            return this;
        }

        /** A gradient, when one is given, wins over the plain colour. */
        public GradientDrawable createBackground() {
            return create(color, true);
        }

        public StateListDrawable createStateListDrawable() {
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_pressed}, create(pressedBgColor, false));
            states.addState(new int[0], createBackground());
            return states;
        }

        private GradientDrawable create(int fill, boolean withGradient) {
            GradientDrawable d = withGradient && gradient != null ? gradient : new GradientDrawable();
            if (d != gradient && fill != 0) {
                d.setColor(fill);
            }
            if (radius > 0) {
                d.setCornerRadius(radius);
            } else {
                d.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                        bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
            }
            if (strokeWidth > 0) {
                d.setStroke((int) strokeWidth, strokeColor);
            }
            return d;
        }
    }
}
