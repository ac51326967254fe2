package views;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import glide.ImageLoader;

/** Small option list popped up where the user pressed (e.g. a long press on a row). */
public class ListPopView {

    /** One option: an icon resource or icon URL (either may be absent) and its text. */
    public static class OptionEntity {
        final int iconRes;
        final String iconUrl;
        final String text;

        public OptionEntity(int iconRes, String iconUrl, String text) {
            this.iconRes = iconRes;
            this.iconUrl = iconUrl;
            this.text = text;
        }
    }

    public interface OnOptionClickListener {
        void onClick(View v, int index);
    }

    public void showListPop(Activity activity, float rawX, float rawY, List<OptionEntity> options, OnOptionClickListener listener) {
        float d = activity.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setElevation(4 * d);
        PopupWindow pop = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (int i = 0; i < options.size(); i++) {
            OptionEntity option = options.get(i);
            final int index = i;
            LinearLayout row = new LinearLayout(activity);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding((int) (16 * d), (int) (12 * d), (int) (24 * d), (int) (12 * d));
            if (option.iconRes != 0 || option.iconUrl != null) {
                android.widget.ImageView iv = new android.widget.ImageView(activity);
                if (option.iconRes != 0) iv.setImageResource(option.iconRes);
                else ImageLoader.loadImgNormal(iv, option.iconUrl);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (20 * d), (int) (20 * d));
                lp.rightMargin = (int) (8 * d);
                row.addView(iv, lp);
            }
            TextView tv = new TextView(activity);
            tv.setText(option.text);
            tv.setTextColor(0xFF333333);
            tv.setTextSize(15);
            row.addView(tv);
            row.setOnClickListener(v -> {
                pop.dismiss();
                listener.onClick(v, index);
            });
            root.addView(row);
        }
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setOutsideTouchable(true);
        pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.START, (int) rawX, (int) rawY);
    }
}
