package com.telrono.advlib.__remote__.framework.ChromeFw;

import android.content.Context;

import java.util.Map;

/** The object that a landing page's script reaches as cpcAndroid: the page's context, its parameters and its web view. */
public class JSCallback {
    protected final Context context;
    protected final Map<String, String> params;
    protected final IChromeLike page;

    public JSCallback(Context context, IChromeLike page) {
        this(context, null, page);
    }

    public JSCallback(Context context, Map<String, String> params, IChromeLike page) {
        this.context = context;
        this.params = params;
        this.page = page;
    }
}
