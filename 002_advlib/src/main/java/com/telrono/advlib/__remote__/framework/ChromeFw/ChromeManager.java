package com.telrono.advlib.__remote__.framework.ChromeFw;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.framework.ChromeFw.webview.CpcWebView;
import com.telrono.advlib.__remote__.framework.ChromeFw.webview.LandingListener;
import com.telrono.advlib.__remote__.framework.ChromeFw.webview.LandingPageView;
import com.telrono.advlib.__remote__.framework.ChromeFw.webview.WebViewApi;
import com.telrono.advlib.__remote__.framework.debug.DebugOverlayManager;
import com.telrono.advlib.__remote__.ui.elements.navibar.NaviBar;
import com.telrono.advlib.__remote__.utils.JsonParser;

import java.util.Collections;
import java.util.Map;

/** The landing page of an ad: the library's title bar (back, close, the page's title) over its landing page view. */
public class ChromeManager implements LandPage, LandingListener {
    protected final Context context;
    protected final AdsObject ad;
    protected LinearLayout content;
    private CpcWebView webView;
    private NaviBar naviBar;
    private View.OnClickListener closeListener;

    public ChromeManager(Context context, AdsObject ad) {
        this.context = context;
        this.ad = ad;
    }

    /** A page inside another screen: leaving it (back with no page before, or close) calls closeListener instead of finishing the activity. */
    public ChromeManager(Context context, AdsObject ad, View.OnClickListener closeListener) {
        this(context, ad);
        this.closeListener = closeListener;
    }

    /** The same page, opened by a click on the ad (fromClick) rather than where its video ends. */
    public ChromeManager(Context context, AdsObject ad, View.OnClickListener closeListener, boolean fromClick) {
        this(context, ad, closeListener);
    }

    @Override
    public void attach(final Activity activity) {
        content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        naviBar = NaviBar.create(activity);
        naviBar.setBackgroundColor(Color.WHITE);
        naviBar.setOnBackPressListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!handleBack()) {
                    leave(activity, v);
                }
            }
        });
        naviBar.setOnForceClosePressListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leave(activity, v);
            }
        });
        naviBar.setOnNaviGoToListener(new NaviBar.NaviBarListener() {
            @Override
            public void onNaviGoto(NaviBar bar, String targetURL) {
                webView.load(targetURL);
            }

            @Override
            public Map<String, String> onEasterEggTriggered(NaviBar bar) {
                return Collections.singletonMap(DebugOverlayManager.AD_OBJECT_KEY, JsonParser.toJsonString(ad));
            }
        });
        content.addView(naviBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The page with its progress, loading and error views, and its app's download dialog.
        LandingPageView page = new LandingPageView(activity, ad);
        page.setupWebView(0, this);
        page.initViews();
        webView = (CpcWebView) page.getWebContainer();
        content.addView(page, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
    }

    private void leave(Activity activity, View v) {
        if (closeListener != null) {
            closeListener.onClick(v);
        } else {
            activity.finish();
        }
    }

    @Override
    public WebViewApi getWebView() {
        return webView;
    }

    @Override
    public WebViewApi getWebViewApi() {
        return webView;
    }

    @Override
    public void setArguments(Bundle args) {
        webView.load(args.getString("weburl"));
        setData(args);
    }

    @Override
    public View getContentView() {
        return content;
    }

    @Override
    public void setData(Bundle data) {
    }

    @Override
    public boolean handleBack() {
        return webView.handleBack();
    }

    @Override
    public void onTitleAvailable(String text) {
        naviBar.setNaviBarTitle(text);
    }
}
