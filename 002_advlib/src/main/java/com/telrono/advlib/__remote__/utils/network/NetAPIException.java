package com.telrono.advlib.__remote__.utils.network;

import java.net.HttpURLConnection;

/** An API call that failed: a status other than those the caller handles, a timeout, or another error. */
public class NetAPIException extends Exception {
    public NetAPIException(String message) {
        super(message);
    }

    public NetAPIException(String message, HttpURLConnection connection) {
        super(message);
    }
}
