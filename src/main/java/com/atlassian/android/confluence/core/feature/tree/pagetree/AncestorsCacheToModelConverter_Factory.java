/*
 * Supplies AncestorsCacheToModelConverter objects, which take no dependencies; get() constructs a
 * new converter on every call.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree;

import dagger.internal.Factory;

public final class AncestorsCacheToModelConverter_Factory implements Factory<AncestorsCacheToModelConverter> {
  @Override
  public AncestorsCacheToModelConverter get() {
    return newInstance();
  }

  public static AncestorsCacheToModelConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AncestorsCacheToModelConverter newInstance() {
    return new AncestorsCacheToModelConverter();
  }

  /**
   * One factory instance is shared through this holder and made on first use by create().
   */
  private static final class InstanceHolder {
    private static final AncestorsCacheToModelConverter_Factory INSTANCE = new AncestorsCacheToModelConverter_Factory();
  }
}
