/*
 * Dagger factory for VersionUtils: create() returns one shared instance, while get() and
 * newInstance() each construct a new VersionUtils without arguments.
 */
package com.atlassian.mobilekit.module.mediaservices.common.util;

import dagger.internal.Factory;

public final class VersionUtils_Factory implements Factory<VersionUtils> {
  private static final VersionUtils_Factory INSTANCE = new VersionUtils_Factory();

  @Override
  public VersionUtils get() {
    return new VersionUtils();
  }

  public static VersionUtils_Factory create() {
    return INSTANCE;
  }

  public static VersionUtils newInstance() {
    return new VersionUtils();
  }
}
