package com.telrono.advlib.__remote__.framework.image;

/** Receives a loaded image. */
public interface Callback<T> {
    void onResourceReady(T resource);
}
