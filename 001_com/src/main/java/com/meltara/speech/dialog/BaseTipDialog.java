package com.meltara.speech.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meltara.speech.voicereadsdk.R;

/** A tip dialog with a title and exit/confirm choices; backing out of it counts as cancel. */
public abstract class BaseTipDialog extends BaseDialog {
    public final String title;
    public View.OnClickListener exitListener;
    public View.OnClickListener confirmListener;
    public View.OnClickListener cancelListener;

    public BaseTipDialog(Context context, String title) {
        super(context, R.style.xlx_voice_dialog);
        this.title = title;
        setContentView(getLayoutId());
        initViews();
        initListeners();
        TextView titleView = findViewById(R.id.xz_voice_dialog_title);
        if (titleView != null) titleView.setText(title);
        setOnCancelListener(d -> {
            if (cancelListener != null) cancelListener.onClick(titleView);
        });
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initListeners();
}
