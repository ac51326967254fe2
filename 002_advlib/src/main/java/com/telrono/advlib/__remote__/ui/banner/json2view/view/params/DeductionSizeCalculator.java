package com.telrono.advlib.__remote__.ui.banner.json2view.view.params;

import android.content.Context;
import android.text.TextUtils;

import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.UnitConverter;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.view.IView;

/** A node sized as the screen's width less its deduction number (e.g. "30dp" of side margins). */
class DeductionSizeCalculator {

    static Size calculate(Context context, IView view) {
        int width = context.getResources().getDisplayMetrics().widthPixels - UnitConverter.toPixels(context, view.getDeductionNumber());
        String height = TextUtils.isEmpty(view.getConfigH()) ? view.getHeight() : view.getConfigH();
        return width > 0 ? new Size(width, UnitConverter.toPixels(context, height)) : null;
    }

    static class Size {
        private final int width;
        private final int height;

        Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        int getWidth() {
            return width;
        }

        int getHeight() {
            return height;
        }
    }
}
