package com.telrono.advlib.__remote__.ui.banner.json2view.view.helper;

import com.telrono.advlib.trdparty.web.ThirdPartyView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** The third-party web views that play the shown video ads, held weakly. */
public class WebViewRegistry {
    private static final WebViewRegistry INSTANCE = new WebViewRegistry();
    private final List<WeakReference<ThirdPartyView>> webViews = new ArrayList<>();

    public static WebViewRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(ThirdPartyView webView) {
        webViews.add(new WeakReference<>(webView));
    }
}
