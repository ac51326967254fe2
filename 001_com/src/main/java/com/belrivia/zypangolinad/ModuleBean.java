package com.belrivia.zypangolinad;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

/** One banner, feed or draw feed on the page: its view, its express ad, its tag and the call that showed it. */
public class ModuleBean {
    private View view;
    private TTNativeExpressAd expressAd;
    private String tag;
    private UZModuleContext context;

    /** The container, or once rendered the express ad's own view, which is a view group too. */
    public ViewGroup getView() { return (ViewGroup) view; }

    public void setView(View view) { this.view = view; }

    public TTNativeExpressAd getExpressAd() { return expressAd; }

    public void setExpressAd(TTNativeExpressAd expressAd) { this.expressAd = expressAd; }

    public String getTag() { return tag; }

    public void setTag(String tag) { this.tag = tag; }

    public UZModuleContext getContext() { return context; }

    public void setContext(UZModuleContext context) { this.context = context; }
}
