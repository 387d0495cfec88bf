/*
 * Hands out PageTreePageCacheToModelConverter objects, which take no constructor arguments. Each
 * get() or newInstance call builds a new converter. create() always returns one shared factory
 * from InstanceHolder, whose field the JVM initializes on first access.
 */
package com.atlassian.android.confluence.core.feature.tree;

import dagger.internal.Factory;

public final class PageTreePageCacheToModelConverter_Factory implements Factory<PageTreePageCacheToModelConverter> {
  @Override
  public PageTreePageCacheToModelConverter get() {
    return newInstance();
  }

  public static PageTreePageCacheToModelConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PageTreePageCacheToModelConverter newInstance() {
    return new PageTreePageCacheToModelConverter();
  }

  private static final class InstanceHolder {
    private static final PageTreePageCacheToModelConverter_Factory INSTANCE = new PageTreePageCacheToModelConverter_Factory();
  }
}
