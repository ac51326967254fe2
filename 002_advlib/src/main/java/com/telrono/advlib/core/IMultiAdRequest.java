package com.telrono.advlib.core;

/** Starts ad requests; the result reaches the param's ADLoadListener. */
public interface IMultiAdRequest {
    void invokeADV(AdRequestParam param);
}
