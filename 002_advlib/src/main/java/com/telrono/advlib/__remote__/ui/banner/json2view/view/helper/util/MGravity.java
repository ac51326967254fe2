package com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.util;

import android.text.TextUtils;
import android.view.Gravity;

import com.telrono.advlib.__remote__.ui.banner.json2view.view.view.IView;

/** Reads a style's gravity ("center_vertical|right") and layout weight. */
public class MGravity {

    public static int getGravityInt(String gravity) {
        int result = Gravity.NO_GRAVITY;
        for (String g : gravity.split("\\|")) {
            switch (g.trim()) {
                case "center":
                    result |= Gravity.CENTER;
                    break;
                case "center_horizontal":
                    result |= Gravity.CENTER_HORIZONTAL;
                    break;
                case "center_vertical":
                    result |= Gravity.CENTER_VERTICAL;
                    break;
                case "left":
                    result |= Gravity.LEFT;
                    break;
                case "right":
                    result |= Gravity.RIGHT;
                    break;
                case "top":
                    result |= Gravity.TOP;
                    break;
                case "bottom":
                    result |= Gravity.BOTTOM;
                    break;
                case "start":
                    result |= Gravity.START;
                    break;
                case "end":
                    result |= Gravity.END;
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    /** The node's layout_weight, 0 when absent or not a number. */
    public static float getWeightFloat(IView view) {
        try {
            return TextUtils.isEmpty(view.getLayout_weight()) ? 0 : Float.parseFloat(view.getLayout_weight());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
