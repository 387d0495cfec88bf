/*
 * Hands out PageRestrictionsInputFactory objects, which need no dependencies. create() always
 * returns one shared factory held in a lazily initialised nested class, while get() and
 * newInstance() build a fresh PageRestrictionsInputFactory on every call.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions.provider;

import dagger.internal.Factory;

public final class PageRestrictionsInputFactory_Factory implements Factory<PageRestrictionsInputFactory> {
  @Override
  public PageRestrictionsInputFactory get() {
    return newInstance();
  }

  public static PageRestrictionsInputFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PageRestrictionsInputFactory newInstance() {
    return new PageRestrictionsInputFactory();
  }

  private static final class InstanceHolder {
    private static final PageRestrictionsInputFactory_Factory INSTANCE = new PageRestrictionsInputFactory_Factory();
  }
}
