package com.telrono.advlib.__remote__.framework.Ch4omeFw;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.util.DensityUtils;
import com.telrono.advlib.__remote__.framework.Ch4omeFw.webview.CpcWebView;
import com.telrono.advlib.__remote__.framework.Ch4omeFw.webview.LandingListener;
import com.telrono.advlib.__remote__.framework.Ch4omeFw.webview.WebViewApi;

/** The landing page of an ad: a bar with a close button and the page's title over the library's web view. */
public class Ch4omeManager implements Ch4omeHandler, LandingListener {
    protected final Context context;
    protected final AdsObject ad;
    protected LinearLayout content;
    private CpcWebView webView;
    private TextView title;

    public Ch4omeManager(Context context, AdsObject ad) {
        this.context = context;
        this.ad = ad;
    }

    @Override
    public void attach(final Activity activity) {
        content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(activity);
        bar.setBackgroundColor(Color.WHITE);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int padding = DensityUtils.dp2px(activity, 12);
        TextView close = new TextView(activity);
        close.setText("关闭");
        close.setTextColor(Color.DKGRAY);
        close.setPadding(padding, padding, padding, padding);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        title = new TextView(activity);
        title.setTextColor(Color.BLACK);
        title.setTextSize(17);
        title.setSingleLine();
        bar.addView(close);
        bar.addView(title);
        content.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        webView = new CpcWebView(activity);
        webView.setCallback(this);
        content.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
    }

    @Override
    public WebViewApi getWebView() {
        return webView;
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
        title.setText(text);
    }
}
