/*
 * Hands out HomeNavControllerHandler objects through one shared factory that the holder class
 * builds lazily; get builds a fresh handler on every call, since nothing here caches it.
 */
package com.atlassian.android.confluence.core.feature.home;

import dagger.internal.Factory;

public final class HomeNavControllerHandler_Factory implements Factory<HomeNavControllerHandler> {
  @Override
  public HomeNavControllerHandler get() {
    return newInstance();
  }

  public static HomeNavControllerHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeNavControllerHandler newInstance() {
    return new HomeNavControllerHandler();
  }

  private static final class InstanceHolder {
    private static final HomeNavControllerHandler_Factory INSTANCE = new HomeNavControllerHandler_Factory();
  }
}
