// Stand-in for the APICloud engine's module base: a module lives in a page window (UZWebView) and
// may show its own views over that window.
package com.uzmap.pkg.uzcore.uzmodule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.uzmap.pkg.uzcore.UZWebView;

public abstract class UZModule {
    protected final UZWebView mWebView;

    public UZModule(UZWebView webView) {
        this.mWebView = webView;
    }

    public Context context() { return mWebView.getContext(); }

    public Context getContext() { return mWebView.getContext(); }

    public Activity activity() { return (Activity) mWebView.getContext(); }

    public void startActivity(Intent intent) { activity().startActivity(intent); }

    public void startActivityForResult(Intent intent, int requestCode) { activity().startActivityForResult(intent, requestCode); }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Called by the engine when the page closes, for the module to drop what it holds. */
    protected void onClean() {
    }

    public void insertViewToCurWindow(View view, ViewGroup.LayoutParams params) {
        mWebView.addView(view, params);
    }

    /** fixedOn names a frame of the page; this host has one window, so views go there. */
    public void insertViewToCurWindow(View view, ViewGroup.LayoutParams params, String fixedOn, boolean fixed) {
        insertViewToCurWindow(view, params);
    }

    public void insertViewToCurWindow(View view, ViewGroup.LayoutParams params, String fixedOn, boolean fixed, boolean needVerScroll) {
        insertViewToCurWindow(view, params);
    }

    public void removeViewFromCurWindow(View view) {
        mWebView.removeView(view);
    }
}
