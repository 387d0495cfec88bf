/*
 * Supplies DefaultSpaceKeyGenerator objects to Dagger; create hands out one shared factory, and
 * each get call builds a new generator.
 */
package com.atlassian.android.confluence.core.feature.spacecreate;

import dagger.internal.Factory;

public final class DefaultSpaceKeyGenerator_Factory implements Factory<DefaultSpaceKeyGenerator> {
  @Override
  public DefaultSpaceKeyGenerator get() {
    return newInstance();
  }

  public static DefaultSpaceKeyGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultSpaceKeyGenerator newInstance() {
    return new DefaultSpaceKeyGenerator();
  }

  /**
   * Lazy holder: INSTANCE is made once, on first create call.
   */
  private static final class InstanceHolder {
    private static final DefaultSpaceKeyGenerator_Factory INSTANCE = new DefaultSpaceKeyGenerator_Factory();
  }
}
