package com.meltara.speech.dialog;

import android.app.Dialog;
import android.content.Context;

/** Base of the module's dialogs, each drawn in the module's dialog theme. */
public class BaseDialog extends Dialog {
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
