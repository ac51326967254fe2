package com.zennerix.localnews.module_push;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.zennerix.localnews.module_push";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2340;
  public static final String VERSION_NAME = "2.3.4";
  public static final String XIAOMI_APP_ID = "YOUR_XIAOMI_APP_ID";
  public static final String XIAOMI_APP_KEY = "YOUR_XIAOMI_APP_KEY";
  public static final String OPPO_APP_SECRET = "YOUR_OPPO_APP_SECRET";
  public static final String OPPO_APP_KEY = "YOUR_OPPO_APP_KEY";
  public static final String LIBRARY_PACKAGE_NAME = "com.zennerix.localnews.module_push";
}
