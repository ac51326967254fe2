package com.telrono.advlib.__remote__.framework.ChromeFw.adapter;

import android.content.Context;

import com.telrono.advlib.__remote__.framework.ChromeFw.IChromeLike;
import com.telrono.advlib.__remote__.framework.ChromeFw.JSCallback;

import java.util.Map;

/** The JS callback handed to a host's own web view. */
public class JSCallbackAdapter extends JSCallback {
    public JSCallbackAdapter(Context context, Map<String, String> params, IChromeLike page) {
        super(context, params, page);
    }
}
