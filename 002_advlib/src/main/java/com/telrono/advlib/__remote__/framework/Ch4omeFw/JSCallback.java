package com.telrono.advlib.__remote__.framework.Ch4omeFw;

import android.content.Context;

import java.util.Map;

/** The object that a landing page's script reaches as cpcAndroid: the page's context, its parameters and its web view. */
public class JSCallback {
    protected final Context context;
    protected final Map<String, String> params;
    protected final ICh4omeLike page;

    public JSCallback(Context context, ICh4omeLike page) {
        this(context, null, page);
    }

    public JSCallback(Context context, Map<String, String> params, ICh4omeLike page) {
        this.context = context;
        this.params = params;
        this.page = page;
    }
}
