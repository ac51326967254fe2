package com.telrono.advlib.__remote__.core.proto.response;

/** The creative of one ad as the ad server sends it. */
public class NativeMaterial {
}
