// Stand-in for the ZJ ad SDK (com.zj): its WebView with the Android 5 context fix.
package com.zj.zjsdk.js;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {
    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(fixed(context), attrs);
    }

    /** Android 5.0/5.1 WebViews crash on some app resource contexts; they get a plain configuration context. */
    private static Context fixed(Context context) {
        int sdk = Build.VERSION.SDK_INT;
        return sdk == 21 || sdk == 22 ? context.createConfigurationContext(new Configuration()) : context;
    }
}
