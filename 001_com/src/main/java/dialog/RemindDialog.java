package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;


import chicken.dandanjia.R;

/** Two-button reminder; confirm runs the given action. Without setContent it tells that WeChat is bound and offers to invite friends. */
public class RemindDialog extends Dialog {
    private final TextView tvTitle, tvContent, tvCancel, tvConfirm;

    public RemindDialog(@NonNull Context context, View.OnClickListener confirmListener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_views_remind);
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tvTitle = findViewById(R.id.tv_remind_title);
        tvContent = findViewById(R.id.tv_remind_content);
        tvCancel = findViewById(R.id.tv_remind_cancel);
        tvConfirm = findViewById(R.id.tv_remind_confirm);
        tvCancel.setOnClickListener(v -> dismiss());
        tvConfirm.setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) confirmListener.onClick(v);
        });
    }

    public void setContent(String title, String content, String cancel, String confirm) {
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvContent.setText(content);
        tvCancel.setText(cancel);
        tvConfirm.setText(confirm);
    }
}
