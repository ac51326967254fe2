package com.telrono.advlib.__remote__.utils.network;

import java.util.HashMap;
import java.util.Map;

/** One HTTP call of the library: where, how, what it sends, and who gets the answer. */
public class HttpRequest {
    public String url;
    public String method = "GET";
    public Map<String, String> headers = new HashMap<>();
    public String body;
    /** NetUtils.FLAG_ENCODED: the answer's body is not read. */
    public int flags;
    /** The answer is encoded and is decoded before it is handed on. */
    public boolean secure;
    public boolean isV5;
    public RequestCallback callback;
    private final Map<String, Object> extras = new HashMap<>();

    public Object getExtra(String key) {
        return extras.get(key);
    }

    public void putExtra(String key, String value) {
        extras.put(key, value);
    }
}
