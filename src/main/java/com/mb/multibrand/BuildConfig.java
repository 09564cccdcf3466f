package com.mb.multibrand;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.casinojt.jet";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "jetSite";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "5.7";
  public static final String FLAVOR_apk = "jet";
  public static final String FLAVOR_store = "site";
  public static final String HTTP_PROJECT_LOGIN = "dev";
  public static final String HTTP_PROJECT_PASS = "<HTTP_PROJECT_PASS>";
  public static final String PARTNER_DEEPLINK_VALUE = "partjet5749";
  public static final String SERVER_VERSION = "serverv7_url";
}
