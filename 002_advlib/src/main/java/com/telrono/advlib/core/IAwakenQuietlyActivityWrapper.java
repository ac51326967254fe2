package com.telrono.advlib.core;

/** Key under which the bootstrap registers its remote implementation. */
public interface IAwakenQuietlyActivityWrapper {
}
