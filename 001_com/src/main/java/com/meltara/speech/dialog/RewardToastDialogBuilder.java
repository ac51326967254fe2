package com.meltara.speech.dialog;

import android.content.Context;

/** The reward dialog as a page builds it. */
public class RewardToastDialogBuilder extends RewardToastDialog {
    public RewardToastDialogBuilder(Context context) {
        super(context);
    }
}
