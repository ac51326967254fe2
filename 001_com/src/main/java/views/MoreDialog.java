package views;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Bottom list of text options from a MoreAdapter, with a cancel row. */
public class MoreDialog extends Dialog {

    /** The options: count, text, optional colour and size (sp); onClick gets the position. */
    public abstract static class MoreAdapter {
        private Dialog dialog;

        public abstract int getCount();

        public abstract String getText(int position);

        public abstract void onClick(int position);

        public int getColor(int position) {
            return 0xFF333333;
        }

        public int getTextSize(int position) {
            return 16;
        }

        public void dismiss() {
            if (dialog != null) dialog.dismiss();
        }
    }

    private MoreDialog(Activity activity, MoreAdapter adapter) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        adapter.dialog = this;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int height = (int) (50 * activity.getResources().getDisplayMetrics().density);
        for (int i = 0; i <= adapter.getCount(); i++) {
            final int position = i;
            TextView tv = new TextView(activity);
            tv.setGravity(Gravity.CENTER);
            if (i < adapter.getCount()) {
                tv.setText(adapter.getText(i));
                tv.setTextColor(adapter.getColor(i));
                tv.setTextSize(adapter.getTextSize(i));
                tv.setOnClickListener(v -> adapter.onClick(position));
            } else {
                tv.setText("取消");
                tv.setTextColor(0xFF999999);
                tv.setTextSize(16);
                tv.setOnClickListener(v -> dismiss());
            }
            root.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public static MoreDialog create(Activity activity, MoreAdapter adapter) {
        return new MoreDialog(activity, adapter);
    }
}
