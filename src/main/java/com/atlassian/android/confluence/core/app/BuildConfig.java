package com.atlassian.android.confluence.core.app;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.atlassian.android.confluence.core";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 209130;
  public static final String VERSION_NAME = "2.9.13";
  public static final String FORCE_LOGIN_INSTANCE = "";
  public static final String FORCE_LOGIN_USER_NAME = "";
  public static final String FORCED_LOGIN_USER_PASSWORD = "";
}
