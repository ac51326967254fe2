package com.belrivia.zybaiduad;

import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdView;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

/** One banner or feed on the page: its view, its SDK object, its tag and the call that showed it. */
public class ModuleBean {
    private ViewGroup view;
    private AdView adView;
    private NativeResponse nativeExpressADView;
    private String tag;
    private UZModuleContext context;

    public ViewGroup getView() { return view; }

    public void setView(ViewGroup view) { this.view = view; }

    public AdView getAdView() { return adView; }

    public void setAdView(AdView adView) { this.adView = adView; }

    public void setNativeExpressADView(NativeResponse nativeExpressADView) { this.nativeExpressADView = nativeExpressADView; }

    public String getTag() { return tag; }

    public void setTag(String tag) { this.tag = tag; }

    public UZModuleContext getContext() { return context; }

    public void setContext(UZModuleContext context) { this.context = context; }
}
