package com.telrono.advlib.__remote__.framework.ChromeFw;

import android.content.Context;

import java.util.Map;

/** Keeps the page that the middle-stage JS bridge (CpcJsBridge) serves. */
public class CpcJsBridgeManager {
    private static final CpcJsBridgeManager instance = new CpcJsBridgeManager();
    JSCallback callback;

    public static CpcJsBridgeManager getInstance() {
        return instance;
    }

    public void init(Context context, Map<String, String> params, IChromeLike page) {
        callback = new JSCallback(context, params, page);
    }
}
