// Stand-in for BackgroundLibrary (com.noober.background.BackgroundLibrary): hooks an activity's layout inflation so that
// a view written with bl_shape / bl_solid_color / bl_corners_radius attributes gets that shape as its background.
package com.noober.background;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.noober.background.drawable.DrawableCreator;

import java.lang.reflect.Field;

public class BackgroundLibrary {

    public static void inject(Activity activity) {
        LayoutInflater inflater = activity.getLayoutInflater();
        LayoutInflater.Factory2 previous = inflater.getFactory2();
        LayoutInflater.Factory2 factory = new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                View view = previous != null ? previous.onCreateView(parent, name, context, attrs) : null;
                if (view == null) view = createView(inflater, name, context, attrs);
                if (view != null) applyBackground(view, attrs);
                return view;
            }

            @Override
            public View onCreateView(String name, Context context, AttributeSet attrs) {
                return onCreateView(null, name, context, attrs);
            }
        };
        if (previous == null) {
            inflater.setFactory2(factory);
            return;
        }
        try { // an AppCompat activity has set its factory already; this one wraps it
            for (String field : new String[]{"mFactory", "mFactory2"}) {
                Field f = LayoutInflater.class.getDeclaredField(field);
                f.setAccessible(true);
                f.set(inflater, factory);
            }
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    private static View createView(LayoutInflater inflater, String name, Context context, AttributeSet attrs) {
        if (!hasBackgroundAttrs(attrs)) return null;
        try {
            LayoutInflater li = inflater.cloneInContext(context);
            return name.indexOf('.') > 0 ? li.createView(name, null, attrs)
                    : name.equals("View") || name.equals("ViewStub") ? li.createView(name, "android.view.", attrs)
                    : li.createView(name, "android.widget.", attrs);
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean hasBackgroundAttrs(AttributeSet attrs) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) if (attrs.getAttributeName(i).startsWith("bl_")) return true;
        return false;
    }

    private static void applyBackground(View view, AttributeSet attrs) {
        if (!hasBackgroundAttrs(attrs)) return;
        DrawableCreator.Builder builder = new DrawableCreator.Builder();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String value = attrs.getAttributeValue(i);
            int ref = attrs.getAttributeResourceValue(i, 0);
            switch (attrs.getAttributeName(i)) {
                case "bl_shape":
                    builder.setShape("oval".equals(value) || "1".equals(value) ? DrawableCreator.Shape.Oval : DrawableCreator.Shape.Rectangle);
                    break;
                case "bl_solid_color":
                    builder.setSolidColor(ref != 0 ? view.getContext().getColor(ref) : Color.parseColor(value));
                    break;
                case "bl_corners_radius":
                    builder.setCornersRadius(ref != 0 ? view.getResources().getDimensionPixelSize(ref) : Math.round(TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, Float.parseFloat(value.replaceAll("[^0-9.]", "")), view.getResources().getDisplayMetrics())));
                    break;
                default:
                    break;
            }
        }
        view.setBackground(builder.build());
    }
}
