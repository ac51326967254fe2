package com.telrono.advlib.__remote__.__bootstrap__;

import com.telrono.advlib.core.f;

import ads.sdk.loader.SdkBootstrap;

/** The library's bootstrap entry: the versions of the bootstrap core and of this library. */
public class LibInit implements f {
    public static String aisdk_bootstrap_version = SdkBootstrap.coreVersion;
    public static String aisdk_lib_version = SdkBootstrap.pluginVersion;
}
