/*
 * Shares one factory that builds dependency-free LocationActivityLauncher objects, with a new
 * launcher for each get.
 */
package com.atlassian.android.confluence.core.common.ui.location;

import dagger.internal.Factory;

public final class LocationActivityLauncher_Factory implements Factory<LocationActivityLauncher> {
  @Override
  public LocationActivityLauncher get() {
    return newInstance();
  }

  public static LocationActivityLauncher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationActivityLauncher newInstance() {
    return new LocationActivityLauncher();
  }

  /**
   * The JVM loads this holder on the first create call, so INSTANCE is built once and every create
   * returns it.
   */
  private static final class InstanceHolder {
    private static final LocationActivityLauncher_Factory INSTANCE = new LocationActivityLauncher_Factory();
  }
}
