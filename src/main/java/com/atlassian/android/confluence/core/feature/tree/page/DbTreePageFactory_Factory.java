/*
 * Supplies DbTreePageFactory objects that need no dependencies; every get() constructs a new one.
 */
package com.atlassian.android.confluence.core.feature.tree.page;

import dagger.internal.Factory;

public final class DbTreePageFactory_Factory implements Factory<DbTreePageFactory> {
  @Override
  public DbTreePageFactory get() {
    return newInstance();
  }

  public static DbTreePageFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DbTreePageFactory newInstance() {
    return new DbTreePageFactory();
  }

  /**
   * Holder class keeps one shared factory, created the first time create() touches it.
   */
  private static final class InstanceHolder {
    private static final DbTreePageFactory_Factory INSTANCE = new DbTreePageFactory_Factory();
  }
}
