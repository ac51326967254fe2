package com.telrono.advlib.__remote__.utils.network;

import java.io.IOException;

/** Gets the answer of an HttpRequest: resultCode 1 with the body, or 0 with the error. */
public interface RequestCallback {
    /** True skips the request. */
    boolean onPreRequest(HttpRequest req) throws IOException;

    void onResult(HttpRequest req, int resultCode, String result);
}
