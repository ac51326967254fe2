package com.telrono.advlib.__remote__.core.proto.throwable;

/** An ad lacks the creative (material) that the caller asked of it. */
public class NoSuchMaterialException extends Exception {
    public NoSuchMaterialException(String message) {
        super(message);
    }
}
