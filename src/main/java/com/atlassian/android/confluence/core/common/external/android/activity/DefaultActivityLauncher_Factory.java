/*
 * Supplies DefaultActivityLauncher objects to Dagger without dependencies: each get() builds a new
 * launcher, while create() always returns one shared factory.
 */
package com.atlassian.android.confluence.core.common.external.android.activity;

import dagger.internal.Factory;

public final class DefaultActivityLauncher_Factory implements Factory<DefaultActivityLauncher> {
  @Override
  public DefaultActivityLauncher get() {
    return newInstance();
  }

  public static DefaultActivityLauncher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultActivityLauncher newInstance() {
    return new DefaultActivityLauncher();
  }

  /**
   * Holder class defers building the shared factory until create() first runs, using JVM class
   * initialization for one-time setup.
   */
  private static final class InstanceHolder {
    private static final DefaultActivityLauncher_Factory INSTANCE = new DefaultActivityLauncher_Factory();
  }
}
