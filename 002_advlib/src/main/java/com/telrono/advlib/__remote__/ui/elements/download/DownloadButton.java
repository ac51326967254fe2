package com.telrono.advlib.__remote__.ui.elements.download;

import android.content.Context;
import android.view.View;

import com.telrono.advlib.__remote__.ui.elements.DownloadProgressTrigger;
import com.telrono.advlib.__remote__.ui.elements.RingIconProgressView;

/** The download button of a banner: a progress button with a download icon before its label. */
public class DownloadButton extends DownloadProgressTrigger {
    public DownloadButton(Context context) {
        super(context);
    }

    @Override
    protected View createIndicator(Context context) {
        return styled(new RingIconProgressView(context));
    }
}
