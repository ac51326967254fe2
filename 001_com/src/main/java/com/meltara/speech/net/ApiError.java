package com.meltara.speech.net;

/** A failed request: the backend's code and message (code -1 for a network failure). */
public class ApiError {
    public final int code;
    public final String message;

    public ApiError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
