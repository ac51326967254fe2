package com.telrono.advlib.trdparty.unionset.adapter.exception;

/** An ad request that cannot be made at all. */
public class AdRequestException extends RuntimeException {
    public AdRequestException(String message) {
        super(message);
    }
}
