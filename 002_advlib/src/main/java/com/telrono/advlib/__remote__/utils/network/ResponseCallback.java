package com.telrono.advlib.__remote__.utils.network;

/** A RequestCallback that gets the body and the error apart. */
public abstract class ResponseCallback implements RequestCallback {
    @Override
    public boolean onPreRequest(HttpRequest req) {
        return false;
    }

    @Override
    public void onResult(HttpRequest req, int resultCode, String result) {
        onResult(req, resultCode, resultCode == 1 ? result : null, resultCode == 1 ? null : result);
    }

    public abstract void onResult(HttpRequest request, int stateCode, String resultData, String errMsg);
}
