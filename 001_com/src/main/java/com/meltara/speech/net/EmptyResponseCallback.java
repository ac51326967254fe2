package com.meltara.speech.net;

/** For reports whose answer nobody reads. */
public class EmptyResponseCallback<T> extends BaseCallback<T> {
    @Override
    public void onSuccess(T result) {
    }
}
