package com.melnonex.aliyunceng;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  @Deprecated
  public static final String APPLICATION_ID = "com.melnonex.aliyunceng";
  public static final String LIBRARY_PACKAGE_NAME = "com.melnonex.aliyunceng";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final String FOLDER = "localnews_prod";
  public static final String PIC_HOST = "https://pic.host.example/";
}
