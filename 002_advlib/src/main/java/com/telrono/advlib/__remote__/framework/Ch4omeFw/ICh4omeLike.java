package com.telrono.advlib.__remote__.framework.Ch4omeFw;

/** A landing-page web view that the library's JS bridges serve. */
public interface ICh4omeLike {
}
