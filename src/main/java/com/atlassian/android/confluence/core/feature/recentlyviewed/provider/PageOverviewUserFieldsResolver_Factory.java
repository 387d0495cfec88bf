package com.atlassian.android.confluence.core.feature.recentlyviewed.provider;

import dagger.internal.Factory;

/**
 * The factory is one shared object, but every get still builds a fresh resolver, because the
 * resolver needs no dependencies.
 */
public final class PageOverviewUserFieldsResolver_Factory implements Factory<PageOverviewUserFieldsResolver> {
  @Override
  public PageOverviewUserFieldsResolver get() {
    return newInstance();
  }

  public static PageOverviewUserFieldsResolver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PageOverviewUserFieldsResolver newInstance() {
    return new PageOverviewUserFieldsResolver();
  }

  /**
   * The JVM initializes this holder class only on the first access to INSTANCE, so the shared
   * factory is created lazily and only once.
   */
  private static final class InstanceHolder {
    private static final PageOverviewUserFieldsResolver_Factory INSTANCE = new PageOverviewUserFieldsResolver_Factory();
  }
}
