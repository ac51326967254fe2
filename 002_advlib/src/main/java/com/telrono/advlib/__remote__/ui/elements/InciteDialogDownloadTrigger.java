package com.telrono.advlib.__remote__.ui.elements;

import android.content.Context;
import android.view.View;

/** The download trigger of a reward's download dialog: a progress button with the coin of the reward. */
public class InciteDialogDownloadTrigger extends DownloadProgressTrigger {
    public InciteDialogDownloadTrigger(Context context) {
        super(context);
    }

    @Override
    protected View createIndicator(Context context) {
        CoinProgressView view = new CoinProgressView(context);
        view.setShowCoin(true);
        return styled(view);
    }
}
