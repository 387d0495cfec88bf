/*
 * Supplies SpaceRootLevelPagesCacheToModelConverter objects, which need no dependencies: get() and
 * newInstance() create a new converter on every call, while create() always returns the same
 * factory.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree;

import dagger.internal.Factory;

public final class SpaceRootLevelPagesCacheToModelConverter_Factory implements Factory<SpaceRootLevelPagesCacheToModelConverter> {
  @Override
  public SpaceRootLevelPagesCacheToModelConverter get() {
    return newInstance();
  }

  public static SpaceRootLevelPagesCacheToModelConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SpaceRootLevelPagesCacheToModelConverter newInstance() {
    return new SpaceRootLevelPagesCacheToModelConverter();
  }

  /**
   * Lazily holds the single factory; the JVM initialises it once, on first use in create().
   */
  private static final class InstanceHolder {
    private static final SpaceRootLevelPagesCacheToModelConverter_Factory INSTANCE = new SpaceRootLevelPagesCacheToModelConverter_Factory();
  }
}
