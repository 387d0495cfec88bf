/*
 * Supplies PageChildrenCacheToModelConverter objects, which take no dependencies: get() and
 * newInstance() build a new converter per call, while create() hands out one shared factory.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree;

import dagger.internal.Factory;

public final class PageChildrenCacheToModelConverter_Factory implements Factory<PageChildrenCacheToModelConverter> {
  @Override
  public PageChildrenCacheToModelConverter get() {
    return newInstance();
  }

  public static PageChildrenCacheToModelConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PageChildrenCacheToModelConverter newInstance() {
    return new PageChildrenCacheToModelConverter();
  }

  /**
   * Holder idiom: INSTANCE is created when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final PageChildrenCacheToModelConverter_Factory INSTANCE = new PageChildrenCacheToModelConverter_Factory();
  }
}
