package com.telrono.advlib.__remote__.framework.ChromeFw;

/** A landing-page web view that the library's JS bridges serve. */
public interface IChromeLike {
}
