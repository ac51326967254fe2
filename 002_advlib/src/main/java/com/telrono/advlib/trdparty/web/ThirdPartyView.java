package com.telrono.advlib.trdparty.web;

import android.content.Context;
import android.webkit.WebView;

/** A third party's web page that plays a video ad in the library's deck. */
public class ThirdPartyView extends WebView {
    public ThirdPartyView(Context context) {
        super(context);
    }
}
