package com.telrono.advlib.__remote__.framework.ChromeFw;

import android.content.Context;

import com.telrono.advlib.__remote__.framework.ChromeFw.webview.CpcWebView;
import com.telrono.advlib.__remote__.framework.ChromeFw.webview.WebViewApi;

/** Makes the library's landing-page web view. */
public class WebViewFactory {
    public static WebViewApi create(Context context) {
        return new CpcWebView(context);
    }
}
