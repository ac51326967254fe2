package com.telrono.advlib.__remote__.framework.Ch4omeFw.adapter;

import android.content.Context;

import com.telrono.advlib.__remote__.framework.Ch4omeFw.ICh4omeLike;
import com.telrono.advlib.__remote__.framework.Ch4omeFw.JSCallback;

import java.util.Map;

/** The JS callback handed to a host's own web view. */
public class JSCallbackAdapter extends JSCallback {
    public JSCallbackAdapter(Context context, Map<String, String> params, ICh4omeLike page) {
        super(context, params, page);
    }
}
