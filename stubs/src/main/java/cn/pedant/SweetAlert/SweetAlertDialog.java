// Stand-in for the SweetAlert fork (cn.pedant.SweetAlert.SweetAlertDialog): an alert with a title, a message, a confirm
// button and an optional cancel button; a button without a listener closes the alert.
package cn.pedant.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SweetAlertDialog extends Dialog {
    private final TextView title, content, confirm, cancel;
    private cn.pedant.SweetAlert.OnSweetClickListener confirmListener, cancelListener;

    /** The same listener under its nested name. */
    public interface OnSweetClickListener extends cn.pedant.SweetAlert.OnSweetClickListener {
    }

    public SweetAlertDialog(Context context, SweetAlertType type) {
        super(context);
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (20 * d);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xffffffff);
        bg.setCornerRadius(8 * d);
        root.setBackground(bg);
        title = text(root, 19, 0xff575757);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        content = text(root, 15, 0xff797979);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setPadding(0, pad, 0, 0);
        root.addView(buttons);
        cancel = button(buttons, 0xffeeeeee, 0xff555555, d);
        confirm = button(buttons, 0xff3f8cff, 0xffffffff, d);
        cancel.setVisibility(View.GONE);
        confirm.setText("OK");
        confirm.setOnClickListener(v -> click(confirmListener));
        cancel.setOnClickListener(v -> click(cancelListener));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root, new ViewGroup.LayoutParams((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT));
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    private static TextView text(LinearLayout parent, int sp, int color) {
        TextView tv = new TextView(parent.getContext());
        tv.setTextSize(sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setVisibility(View.GONE);
        parent.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return tv;
    }

    private static TextView button(LinearLayout parent, int color, int textColor, float d) {
        TextView tv = new TextView(parent.getContext());
        tv.setTextSize(16);
        tv.setTextColor(textColor);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, (int) (10 * d), 0, (int) (10 * d));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(6 * d);
        tv.setBackground(bg);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        lp.setMargins((int) (6 * d), 0, (int) (6 * d), 0);
        parent.addView(tv, lp);
        return tv;
    }

    private void click(cn.pedant.SweetAlert.OnSweetClickListener listener) {
        if (listener != null) listener.onClick(this);
        else dismissWithAnimation();
    }

    private static void show(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public SweetAlertDialog setTitleText(String text) {
        show(title, text);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        show(content, text);
        return this;
    }

    /** Gravity of the message text (e.g. Gravity.LEFT). */
    public SweetAlertDialog setContentTextGray(int gravity) {
        content.setGravity(gravity);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirm.setText(text);
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        show(cancel, text);
        return this;
    }

    public SweetAlertDialog showCancelButton(boolean show) {
        cancel.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public SweetAlertDialog setCancelTextColor(int color) {
        cancel.setTextColor(color);
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(cn.pedant.SweetAlert.OnSweetClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(cn.pedant.SweetAlert.OnSweetClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public void dismissWithAnimation() {
        View root = getWindow() == null ? null : getWindow().getDecorView();
        if (root == null) {
            dismiss();
            return;
        }
        root.animate().alpha(0f).scaleX(0.9f).scaleY(0.9f).setDuration(150).withEndAction(this::dismiss).start();
    }
}
