package com.meltara.speech.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.meltara.speech.voicereadsdk.R;

/** A spinner shown over a page while a request runs. */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context, R.style.xlx_voice_dialog);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }
}
