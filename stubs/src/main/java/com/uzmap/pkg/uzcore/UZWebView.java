// Stand-in for the APICloud engine's page window: the container a page's modules put views into.
package com.uzmap.pkg.uzcore;

import android.content.Context;
import android.widget.FrameLayout;

public class UZWebView extends FrameLayout {
    public UZWebView(Context context) {
        super(context);
    }
}
