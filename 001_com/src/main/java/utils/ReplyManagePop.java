package utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import tool.ToolCommon;

/** Small menu of up to two reply-management actions, shown above the reply; an empty label hides its item. */
public class ReplyManagePop {
    private static PopupWindow pop;

    public static void initPop(Context context, String first, String second, View.OnClickListener onFirst, View.OnClickListener onSecond) {
        LinearLayout layout = new LinearLayout(context);
        layout.setBackgroundColor(Color.parseColor("#CC000000"));
        addItem(layout, first, onFirst);
        addItem(layout, second, onSecond);
        pop = new PopupWindow(layout, -2, -2, true);
    }

    private static void addItem(LinearLayout layout, String label, View.OnClickListener listener) {
        if (TextUtils.isEmpty(label)) return;
        TextView tv = new TextView(layout.getContext());
        tv.setText(label);
        tv.setTextColor(Color.WHITE);
        int pad = ToolCommon.dp2px(10f);
        tv.setPadding(pad, pad / 2, pad, pad / 2);
        tv.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onClick(v);
        });
        layout.addView(tv);
    }

    public static void showPop(View anchor) {
        pop.getContentView().measure(0, 0);
        pop.showAsDropDown(anchor, 0, -anchor.getHeight() - pop.getContentView().getMeasuredHeight());
    }

    public static void dismiss() {
        if (pop != null) pop.dismiss();
    }
}
