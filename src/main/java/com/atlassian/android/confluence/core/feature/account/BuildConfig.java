package com.atlassian.android.confluence.core.feature.account;

public final class BuildConfig {

  public static final String APP_VERSION_NAME = "1.88.13";
  public static final String BUILD_TYPE = "release";
  public static final String BUILD_YEAR = "2020";
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.atlassian.android.confluence.core.feature.account";
}
