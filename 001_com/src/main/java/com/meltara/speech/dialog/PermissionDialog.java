package com.meltara.speech.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.meltara.speech.voicereadsdk.R;

/** Asks for the microphone a reading needs. */
public class PermissionDialog extends BaseDialog {
    public TextView titleView;
    public TextView tipView;
    public TextView confirmButton;
    public TextView cancelButton;
    public View.OnClickListener confirmListener;
    public View.OnClickListener cancelListener;

    public PermissionDialog(Context context) {
        super(context, R.style.xlx_voice_dialog);
        setContentView(R.layout.xlx_voice_dialog_permission);
        titleView = findViewById(R.id.xlx_voice_tv_title);
        tipView = findViewById(R.id.xlx_voice_tv_content);
        confirmButton = findViewById(R.id.xlx_voice_tv_confirm);
        cancelButton = findViewById(R.id.xlx_voice_tv_exit);
        confirmButton.setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) confirmListener.onClick(v);
        });
        cancelButton.setOnClickListener(v -> {
            dismiss();
            if (cancelListener != null) cancelListener.onClick(v);
        });
    }
}
