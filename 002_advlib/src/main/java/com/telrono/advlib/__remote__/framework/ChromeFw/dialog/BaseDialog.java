package com.telrono.advlib.__remote__.framework.ChromeFw.dialog;

import android.app.Dialog;
import android.content.Context;

/** The base of the library's dialogs. */
public class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context);
    }
}
