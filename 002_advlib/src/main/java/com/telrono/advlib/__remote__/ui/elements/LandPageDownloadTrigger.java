package com.telrono.advlib.__remote__.ui.elements;

import android.content.Context;

/** The download trigger at the bottom of an ad's landing page: a progress button across the page. */
public class LandPageDownloadTrigger extends DownloadProgressTrigger {
    public LandPageDownloadTrigger(Context context) {
        super(context);
    }
}
