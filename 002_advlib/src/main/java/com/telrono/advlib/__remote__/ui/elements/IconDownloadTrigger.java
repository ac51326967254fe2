package com.telrono.advlib.__remote__.ui.elements;

import android.content.Context;
import android.view.View;

/** A download trigger shown as an icon and a label for each state (the style's source and indicator maps), without a bar. */
public class IconDownloadTrigger extends DownloadProgressTrigger {
    public IconDownloadTrigger(Context context) {
        super(context);
    }

    @Override
    protected View createIndicator(Context context) {
        triggerStyle.setIndicatorMap(labels());
        return new IconTextProgressView(context, triggerStyle);
    }
}
