package com.meltara.speech.dialog;

import android.content.Context;

/** A dialog shown when the user leaves a reward page, guiding back to the task. */
public abstract class ExitGuideDialog extends BaseTipDialog {
    public ExitGuideDialog(Context context, String title) {
        super(context, title);
    }
}
