/*
 * create always returns the same factory, held in InstanceHolder. get and newInstance build a new
 * ViewPageActivityPageOpener on every call.
 */
package com.atlassian.android.confluence.core.feature.tree.page;

import dagger.internal.Factory;

public final class ViewPageActivityPageOpener_Factory implements Factory<ViewPageActivityPageOpener> {
  @Override
  public ViewPageActivityPageOpener get() {
    return newInstance();
  }

  public static ViewPageActivityPageOpener_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ViewPageActivityPageOpener newInstance() {
    return new ViewPageActivityPageOpener();
  }

  /**
   * The holder class is only initialised when INSTANCE is first read, so the shared factory is
   * built lazily, once per class loader, under the JVM's class-initialisation locking.
   */
  private static final class InstanceHolder {
    private static final ViewPageActivityPageOpener_Factory INSTANCE = new ViewPageActivityPageOpener_Factory();
  }
}
