package views;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/** Bottom menu of a media page: "report" and "cancel". */
public class MenuPopupWindow extends PopupWindow {
    public interface OnEventListener {
        void onReport();
    }

    private OnEventListener onEventListener;

    public MenuPopupWindow(Activity activity) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(item(activity, "举报", () -> {
            dismiss();
            if (onEventListener != null) onEventListener.onReport();
        }));
        root.addView(item(activity, "取消", this::dismiss));
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    private static TextView item(Activity activity, String text, Runnable action) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(0xFF333333);
        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * activity.getResources().getDisplayMetrics().density)));
        tv.setOnClickListener(v -> action.run());
        return tv;
    }

    public void setOnEventListener(OnEventListener listener) {
        onEventListener = listener;
    }

    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
