/*
 * Builds DefaultNavigationSoftInputModeBinder objects for Dagger; having no dependencies, it
 * exposes one shared factory, while each get() returns a new binder.
 */
package com.atlassian.android.confluence.core.feature.home;

import dagger.internal.Factory;

public final class DefaultNavigationSoftInputModeBinder_Factory implements Factory<DefaultNavigationSoftInputModeBinder> {
  @Override
  public DefaultNavigationSoftInputModeBinder get() {
    return newInstance();
  }

  public static DefaultNavigationSoftInputModeBinder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultNavigationSoftInputModeBinder newInstance() {
    return new DefaultNavigationSoftInputModeBinder();
  }

  /**
   * This class is loaded only when create() first runs, so the shared factory is made lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final DefaultNavigationSoftInputModeBinder_Factory INSTANCE = new DefaultNavigationSoftInputModeBinder_Factory();
  }
}
