/*
 * Hands out PageTreePagingListIdProvider objects, which need no dependencies. get() and
 * newInstance construct a new one each time, while create() returns one factory kept in
 * InstanceHolder and initialized lazily by the JVM.
 */
package com.atlassian.android.confluence.core.feature.tree;

import dagger.internal.Factory;

public final class PageTreePagingListIdProvider_Factory implements Factory<PageTreePagingListIdProvider> {
  @Override
  public PageTreePagingListIdProvider get() {
    return newInstance();
  }

  public static PageTreePagingListIdProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PageTreePagingListIdProvider newInstance() {
    return new PageTreePagingListIdProvider();
  }

  private static final class InstanceHolder {
    private static final PageTreePagingListIdProvider_Factory INSTANCE = new PageTreePagingListIdProvider_Factory();
  }
}
