package com.telrono.advlib.__remote__.core;

/** The library core, under whose name core-level errors are reported. */
public class SdkCore {
}
